/*
 * Loads discovery data (brands, video types, lecturers, courses, catalogs, course types and beauty
 * lists) and reports view counts and course updates. Each method takes an observable from model,
 * registers the subscription with repository.addSubscription, runs the request on an io thread and
 * observes the answer on the Android main thread. The list and detail requests share one callback
 * order: showMessage("") on subscribe, then showLoading on any answer. On success, showData or
 * hideLoading follows. On failure, release follows for a NoNetworkException and showError for
 * anything else. The view, model, repository and context are inherited from
 * DiscoverContract.Presenter.
 */
package com.obnevio.module.discover;

import android.content.Context;

import com.google.gson.Gson;
import com.obnevio.longteng.utils.LogUtil;
import com.obnevio.module.bean.KnowledgeData;
import com.obnevio.module.bean.LecturerEntity;
import com.obnevio.module.bean.responsebean.BaseSimpleEntity;
import com.obnevio.module.bean.responsebean.BeautyListEntity;
import com.obnevio.module.bean.responsebean.CourseIntroduceEntity;
import com.obnevio.module.bean.responsebean.CoursecatalogEntity;
import com.obnevio.module.bean.responsebean.GetBarndEntity;
import com.obnevio.module.bean.responsebean.GetappcoursetypeEntity;
import com.obnevio.shared.api.network.NoNetworkException;
import com.obnevio.shared.util.LogUtils;

/**
 * Every success branch hands its result to view.showData, so the attached view must implement
 * it.
 */
public class DiscoverPresenter extends DiscoverContract.Presenter{

    /**
     * Tag for every LogUtil.warn call below and for the updateCourse failure log. The updateCourse
     * success log uses a literal tag instead.
     */
    private static final String TAG = DiscoverPresenter.class.getSimpleName();

    /**
     * Passes the response to showData when its flag is set. Unlike the list requests below, it
     * does not check the data for null or emptiness.
     */
    public void getBarnd(String homeId) {

        // Of the two subscribeOn calls, the io one sits nearest the source and decides where the
        // request runs. The later main-thread one only decides where the doOnSubscribe action
        // runs, so showMessage("") is called on the main thread. observeOn then delivers both
        // callbacks on the main thread.
        repository.addSubscription(model.getBarnd(context,homeId)
                .subscribeOn(rx.schedulers.Schedulers.io()).doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        // Called with an empty string once the subscription is made, before the
                        // request has answered.
                        view.showMessage("");
                    }
         })
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<GetBarndEntity>() {
                    @Override
                    public void call(GetBarndEntity getBarndEntity) {
                        // A fresh Gson serializes the whole response only for the warning log,
                        // before any view callback.
                        Gson gson = new Gson(); LogUtil.warn(TAG,"getbarnd:"+gson.toJson(getBarndEntity));
                        // showLoading is the first view call on every answer, success or failure,
                        // so the view always gets it before showData or hideLoading.
                        view.showLoading();
                        // Exactly one of showData or hideLoading follows showLoading for each
                        // successful answer, chosen only by the flag.
                        if(getBarndEntity.isFlag()){
                            view.showData(getBarndEntity);
                        } else {
                            view.hideLoading();
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Failures also begin with showLoading, so the view gets the same first
                        // call as on success.
                        view.showLoading();
                        LogUtil.warn(TAG,"getbarnd throwable:"+throwable.toString());
                        // Only NoNetworkException goes to release. Every other Throwable shows the
                        // same fixed message, so the view cannot tell those failures apart.
                        if (throwable instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Same flow as getBarnd: only the flag is checked before showData.
     */
    public void getVideoType(String type) {
        repository.addSubscription(model.getVideoType(context,type).subscribeOn(rx.schedulers.Schedulers.io()).doOnSubscribe(new rx.functions.Action0() {
            @Override
            public void call() {
                view.showMessage("");
            }
        }).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<KnowledgeData>() {

                    @Override
                    public void call(KnowledgeData knowledgeData) {
                        Gson gson = new Gson(); LogUtil.warn(TAG,"getvideType:"+gson.toJson(knowledgeData));
                        view.showLoading();
                        if(knowledgeData.isFlag()){
                            view.showData(knowledgeData);
                        } else {
                            view.hideLoading();
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.showLoading();
                        LogUtil.warn(TAG,"getvideType throwable:"+throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Reports a view of the item with this id. There is no doOnSubscribe step and no showData: a
     * successful answer is only logged, whatever its flag.
     */
    public void updateLookCount(String id) {
        repository.addSubscription(model.updateLookCount(context,id).subscribeOn(rx.schedulers.Schedulers.io()).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1<BaseSimpleEntity>() {
                    @Override
                    public void call(BaseSimpleEntity baseEntity) {
                        Gson gson = new Gson(); LogUtil.warn(TAG,"updatelookcnt:"+gson.toJson(baseEntity));
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure only showLoading is called. Neither release nor showError
                        // follows, so a failed count update shows no error.
                        view.showLoading();
                        LogUtil.warn(TAG,"updatelookcnt throwable:"+throwable.toString());
                    }
                }));
    }

    /**
     * Image counterpart of updateLookCount, with the same log-only success and showLoading-only
     * failure.
     */
    public void updateImgLookCount(String id) {
        repository.addSubscription(model.updateImgLookCount(context,id).subscribeOn(rx.schedulers.Schedulers.io()).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1<BaseSimpleEntity>() {
                    @Override
                    public void call(BaseSimpleEntity baseEntity) {
                        Gson gson = new Gson(); LogUtil.warn(TAG,"updateimglookcnt:"+gson.toJson(baseEntity));
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.showLoading();
                        LogUtil.warn(TAG,"updateimglookcnt throwable:"+throwable.toString());
                    }
                }));
    }

    /**1. 获取讲师信息
     *
     */
    public void getLecturer() {
        // Takes no argument. The model gets only the presenter's context for this request.
        repository.addSubscription(model.getLecturer(context).subscribeOn(rx.schedulers.Schedulers.io()).doOnSubscribe(new rx.functions.Action0() {
            @Override
            public void call() {
                view.showMessage("");
            }
        }).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<LecturerEntity>() {

                    @Override
                    public void call(LecturerEntity lecturerEntity) {
                        Gson gson = new Gson(); LogUtil.warn(TAG,"getlecturer:"+gson.toJson(lecturerEntity));
                        view.showLoading();
                        // An empty or null data list is handled like a false flag, so showData
                        // never gets an empty list.
                        if(lecturerEntity.isFlag()&&lecturerEntity.getData()!=null&&lecturerEntity.getData().size()>0){
                            view.showData(lecturerEntity);
                        } else {
                            view.hideLoading();
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.showLoading();
                        LogUtil.warn(TAG,"getlecturer throwable:"+throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                }));
    }

    /**2. 获取课程信息
     * @param lecturerId
     */
    public void getCourse(String itemId, String status , String lecturerId) {
        // itemId, status and lecturerId are forwarded unchanged to the course-introduce request.
        // None of them is checked here.
        repository.addSubscription(model.getCourseIntroduce(context,itemId,status,lecturerId).subscribeOn(rx.schedulers.Schedulers.io()).doOnSubscribe(new rx.functions.Action0() {
            @Override
            public void call() {
                view.showMessage("");
            }
        }).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<CourseIntroduceEntity>() {

                    @Override
                    public void call(CourseIntroduceEntity upadteCourseInfoEntity) {
                        Gson gson = new Gson(); LogUtil.warn(TAG,"getcourse:"+gson.toJson(upadteCourseInfoEntity));
                        view.showLoading();
                        // Needs flag true and at least one data entry. Otherwise loading is hidden
                        // and showData is not called.
                        if(upadteCourseInfoEntity.isFlag()&&upadteCourseInfoEntity.getData()!=null&&upadteCourseInfoEntity.getData().size()>0){
                            view.showData(upadteCourseInfoEntity);
                        } else {
                            view.hideLoading();
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.showLoading();
                        LogUtil.warn(TAG,"getcourse throwable:"+throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                }));
    }

    /**3. 获取课程目录
     * @param courseId
     */
    public void getCourseLog(String courseId) {
        // Catalog request for one course id. Its success and error handling match getCourse.
        repository.addSubscription(model.getCourseCatalog(context,courseId).subscribeOn(rx.schedulers.Schedulers.io()).doOnSubscribe(new rx.functions.Action0() {
            @Override
            public void call() {
                view.showMessage("");
            }
        }).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<CoursecatalogEntity>() {

                    @Override
                    public void call(CoursecatalogEntity coursecatalogEntity) {
                        Gson gson = new Gson(); LogUtil.warn(TAG,"getcourselog:"+gson.toJson(coursecatalogEntity));
                        view.showLoading();
                        // An empty catalog is not passed to showData. It ends in hideLoading.
                        if(coursecatalogEntity.isFlag()&&coursecatalogEntity.getData()!=null&&coursecatalogEntity.getData().size()>0){
                           view.showData(coursecatalogEntity);
                        } else {
                            view.hideLoading();
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.showLoading();
                        LogUtil.warn(TAG,"getcourselog throwable:"+throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                }));
    }

    /**4. 获取课程类型
     */
    public void getCourseType() {
        // Only the context is passed. On success the whole entity, not its list, goes to showData.
        repository.addSubscription(model.getCourseType(context).subscribeOn(rx.schedulers.Schedulers.io()).doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        view.showMessage("");
                    }
                }).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<GetappcoursetypeEntity>() {

                    @Override
                    public void call(GetappcoursetypeEntity getappcourseintroduceEntity) {
                        Gson gson = new Gson(); LogUtil.warn(TAG,"gettype:"+gson.toJson(getappcourseintroduceEntity));
                        view.showLoading();
                        // showData is called only for a non-empty type list.
                        if(getappcourseintroduceEntity.isFlag()&&getappcourseintroduceEntity.getData()!=null&&getappcourseintroduceEntity.getData().size()>0){
                            view.showData(getappcourseintroduceEntity);
                        } else {
                            view.hideLoading();
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.showLoading();
                        LogUtil.warn(TAG,"gettype throwable:"+throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                }));
    }

    /**5. 更新课程
     * @param homeshopId
     * @param courseId
     */
    public void updateCourse(Context context, String courseId, String homeshopId) {
        // Uses the context parameter rather than the presenter's own context field that the other
        // requests pass, so the caller chooses which Context the model gets. Like the count
        // updates, it has no doOnSubscribe step.
        repository.addSubscription(model.updateCourse(context,courseId,homeshopId)
                .subscribeOn(rx.schedulers.Schedulers.io()).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<BaseSimpleEntity>() {
                    @Override
                    public void call(BaseSimpleEntity baseEntity) {
                        LogUtils.log("updatecourse","updatecourse call:"+baseEntity.getMsg());
                        // Only the message string reaches showData, so a view's showData receives
                        // a String for this request. A false flag is only logged.
                        if(baseEntity.isFlag()){
                            view.showData(baseEntity.getMsg());
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Failure calls showLoading and logs through LogUtils, with no release or
                        // showError.
                        view.showLoading();
                        LogUtils.log(TAG,"updatecourse throwable:"+throwable.toString());
                    }
                }));
    }

    /**
     * Requests one page of a category. pageIndex is passed through as given, so the caller keeps
     * track of pages.
     */
    public void getBeautyList(String categoryId, int pageIndex) {
        repository.addSubscription(model.getBeautyList(context,categoryId, pageIndex).subscribeOn(rx.schedulers.Schedulers.io()).doOnSubscribe(new rx.functions.Action0() {
            @Override
            public void call() {
                view.showMessage("");
            }
        }).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<BeautyListEntity>() {
                    @Override
                    public void call(BeautyListEntity beautyListEntity) {
                        Gson gson = new Gson(); LogUtil.warn(TAG,"getBeautyList:"+gson.toJson(beautyListEntity));
                        view.showLoading();
                        // An empty page ends in hideLoading instead of showData. A caller
                        // that pages can use this to detect the end of the data.
                        if(beautyListEntity.isFlag()&&beautyListEntity.getData()!=null&&beautyListEntity.getData().size()>0){
                            view.showData(beautyListEntity);
                        } else {
                            view.hideLoading();
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.showLoading();
                        LogUtil.warn(TAG,"getBeautyList throwable:"+throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                }));
    }
}
