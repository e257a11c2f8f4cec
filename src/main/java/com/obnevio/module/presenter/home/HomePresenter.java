/*
 * Loads the content of a home screen: each public method asks mModel for one kind of data, runs
 * the request off the main thread and hands the parsed response to mView on the main thread. Every
 * method builds the same RxJava 1 chain and adds its subscription to mRxSubscriptions, so requests
 * run on their own and can finish in any order. They differ mainly in the test inside the success
 * callback, which chooses showData, showItemData, showError with the entity, showError with a
 * message, or no view call. loadHomeData starts ten of these requests at once, and the other
 * methods are not called from this file.
 */
package com.obnevio.module.presenter.home;

import android.content.Context;

import com.google.gson.Gson;
import com.obnevio.longteng.utils.LogUtil;
import com.obnevio.module.bean.FindKnowledgeHomeListEntity;
import com.obnevio.module.bean.FindKnowledgeSeltypeEntity;
import com.obnevio.module.bean.FindTalenterHomeListEntity;
import com.obnevio.module.bean.MsgActivityEntity;
import com.obnevio.module.bean.MsgNoticeCashRentEntity2;
import com.obnevio.module.bean.VersionEntity;
import com.obnevio.module.bean.responsebean.BannerEntity;
import com.obnevio.module.bean.responsebean.FindInstrumentEntity;
import com.obnevio.module.bean.responsebean.HomeEverydayBean2;
import com.obnevio.module.bean.responsebean.HomeLessionEntity;
import com.obnevio.module.bean.responsebean.HomeNewsBean;
import com.obnevio.module.bean.responsebean.MorningtextEntity;
import com.obnevio.module.bean.responsebean.SubscribeEntity;
import com.obnevio.module.bean.responsebean.UserInfoEntity;
import com.obnevio.module.discover.HomeContract;
import com.obnevio.shared.api.network.NoNetworkException;
import com.obnevio.shared.util.LogUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Every request method here follows one pattern. The Action0 callback shows the loading indicator.
 * The first Action1 receives the parsed response and picks showData, showError(Object) or showError(String). The
 * Throwable handler maps failures to showNoNetwork or a fixed error text. Each subscription is
 * added to mRxSubscriptions alongside the others.
 */
public class HomePresenter extends HomeContract.Presenter{
    /**
     * Log label taken from the simple class name and shared by every log call in this class.
     */
    private static final String TAG = HomePresenter.class.getSimpleName();

    @Override
    public void getBanner(Context context) {
        // The two subscribeOn calls do different jobs. In RxJava 1 the one nearest the source
        // decides where the request runs, so mModel.getBanner runs on the io scheduler. The
        // doOnSubscribe action sits above the later subscribeOn(mainThread), so showLoading runs
        // on the main thread. observeOn(mainThread) then brings both callbacks back to the main
        // thread. Reordering these operators would move either the request or the loading call
        // onto the wrong thread.
        mRxSubscriptions.add(mModel.getBanner(context)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Runs when the chain is subscribed and before the model request starts,
                        // so the indicator is up even if the response comes back at once.
                        mView.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BannerEntity>() {
                    @Override
                    public void call(BannerEntity bannerEntity) {
                        // A new Gson for each response, used only to turn the entity into text for
                        // the log line below; it has no effect on what reaches the view.
                        Gson gson = new Gson();
                        LogUtils.debug(TAG, "getBanner:" + gson.toJson(bannerEntity));
                        // Cleared before the branch, so the indicator goes away whichever outcome
                        // follows.
                        mView.hideLoading();
                        // A false flag is reported through showError with the server's own message
                        // rather than through showError. Cleared or blank messages are passed on
                        // as they are.
                        if (bannerEntity.isFlag()) {
                            mView.showData(bannerEntity);
                        } else {
                            mView.showError(bannerEntity.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Clears the indicator first, as the success path does, and then sorts the
                        // failure into one of only two view states.
                        mView.hideLoading();
                        LogUtils.debug(TAG, "getBanner throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            // The test uses instanceof, so subclasses of NoNetworkException also
                            // land here rather than in the generic message.
                            mView.showNoNetwork();
                        } else {
                            // This fixed text is the same in every method of the class, so the
                            // view cannot tell from it which request failed; the cause is kept
                            // only in the log line above.
                            mView.showError("数据访问异常");
                        }
                    }
                })
        );
    }


    @Override
    public void getNews(Context context) {
        // Same chain as getBanner, but success needs a non-empty list as well as the flag, and
        // failure passes the whole bean to showError instead of its message. It is not among the
        // requests loadHomeData starts.
        mRxSubscriptions.add(mModel.getNews(context)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<HomeNewsBean>() {
                    @Override
                    public void call(HomeNewsBean homeNewsBean) {
                        Gson gson = new Gson();
                        // Logged at warn level through LogUtil, as in getEverydayGoods, while the
                        // other methods use LogUtils.
                        LogUtil.warn(TAG, "getNews:" + gson.toJson(homeNewsBean));
                        mView.hideLoading();
                        // All three conditions must hold for showData. For example, flag true with
                        // a 0-item list goes to showError with the whole bean, so the view can
                        // still read its other fields.
                        if (homeNewsBean.isFlag() && homeNewsBean.getData() != null && homeNewsBean.getData().size() > 0) {
                            mView.showData(homeNewsBean);
                        } else {
                            mView.showError(homeNewsBean);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.hideLoading();
                        LogUtil.warn(TAG, "getNews throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.showNoNetwork();
                        } else {
                            mView.showError("数据访问异常");
                        }
                    }
                })
        );
    }

    @Override
    public void checkVersion(Context context) {
        // Requests mModel.getVersion. It is not among the requests loadHomeData starts, so the
        // version is checked only when something calls this method directly.
        mRxSubscriptions.add(mModel.getVersion(context)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<VersionEntity>() {
                    @Override
                    public void call(VersionEntity versionEntity) {
                        Gson gson = new Gson();
                        LogUtils.info(TAG, "check:" + gson.toJson(versionEntity));
                        mView.hideLoading();
                        // Flag-only test, as in getBanner: a flagged response reaches showData
                        // whatever it holds, and any other reaches showError with the server's
                        // message string.
                        if (versionEntity.isFlag()) {
                            mView.showData(versionEntity);
                        } else {
                            mView.showError(versionEntity.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.hideLoading();
                        LogUtils.info(TAG, "check throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.showNoNetwork();
                        } else {
                            mView.showError("数据访问异常");
                        }
                    }
                })
        );
    }

    @Override
    public void getEverydayGoods(Context context) {
        mRxSubscriptions.add(mModel.getEveryday(context)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<HomeEverydayBean2>() {
                    @Override
                    public void call(HomeEverydayBean2 bean) {
                        Gson gson = new Gson();
                        LogUtil.warn(TAG, "getEverydayGoods:" + gson.toJson(bean));
                        mView.hideLoading();
                        // Same rule as getNews: flag true and at least one item, otherwise
                        // showError with the bean.
                        if (bean.isFlag() && bean.getData() != null && bean.getData().size() > 0) {
                            mView.showData(bean);
                        } else {
                            mView.showError(bean);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.hideLoading();
                        LogUtil.warn(TAG, "getEverydayGoods throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.showNoNetwork();
                        } else {
                            mView.showError("数据访问异常");
                        }
                    }
                })
        );
    }

    @Override
    public void getUserInfo() {
        // Takes no Context parameter and passes the context field to the model instead, so the
        // request uses whatever that field holds when the call is made.
        mRxSubscriptions.add(mModel.getUserInfo(context)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UserInfoEntity>() {
                    @Override
                    public void call(UserInfoEntity userInfoEntity) {
                        Gson gson = new Gson();
                        LogUtils.info(TAG, "getUserInfo:" + gson.toJson(userInfoEntity));
                        mView.hideLoading();
                        // Success is judged by the list alone, not by isFlag. A null entity, a
                        // null list or 0 items all go to showError, which may then receive null.
                        if (userInfoEntity != null && userInfoEntity.getData() != null && userInfoEntity.getData().size() > 0) {
                            mView.showData(userInfoEntity);
                        } else {
                            mView.showError(userInfoEntity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.hideLoading();
                        LogUtils.info(TAG, "getUserInfo throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.showNoNetwork();
                        } else {
                            mView.showError("数据访问异常");
                        }
                    }
                })
        );
    }

    @Override
    public void getLession(Context context) {
        // Unlike getBanner, a false flag here sends the whole entity to showError rather than its
        // message, so the view gets the Object overload for this request and the String overload
        // for a banner failure.
        mRxSubscriptions.add(mModel.getLession(context)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<HomeLessionEntity>() {
                    @Override
                    public void call(HomeLessionEntity entity) {
                        Gson gson = new Gson();
                        LogUtils.info(TAG, "getLession:" + gson.toJson(entity));
                        mView.hideLoading();
                        // Only the flag decides, and the data contents are never examined. A null
                        // entity goes to showError as null.
                        if (entity != null && entity.isFlag()) {
                            mView.showData(entity);
                        } else {
                            mView.showError(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.hideLoading();
                        LogUtils.info(TAG, "getLession throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.showNoNetwork();
                        } else {
                            mView.showError("数据访问异常");
                        }
                    }
                })
        );
    }

    @Override
    public void getCashRentNotice(Context context) {
        // Requests mModel.getNoticeCashRent. Unlike most methods in this class, it never raises
        // the loading indicator, yet both callbacks still call hideLoading.
        mRxSubscriptions.add(mModel.getNoticeCashRent(context)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new Action0() {
                    // The action body is empty, so subscribing shows nothing; it keeps the same
                    // chain shape as the other methods.
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MsgNoticeCashRentEntity2>() {
                    @Override
                    public void call(MsgNoticeCashRentEntity2 entity) {
                        Gson gson = new Gson();
                        // The label "getmes" is also used by getActivityMessage and
                        // getActivityMessageType, so the log alone does not show which of the
                        // three produced a line.
                        LogUtils.info(TAG, "getmes:" + gson.toJson(entity));
                        mView.hideLoading();
                        // There is no else branch. A false flag or null data gives the view no
                        // call beyond hideLoading. Unlike getNews, a non-null but empty list still
                        // passes and reaches showData.
                        if (entity.isFlag() && entity.getData() != null) {
                            mView.showData(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.hideLoading();
                        LogUtils.info(TAG, "getmes throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.showNoNetwork();
                        } else {
                            mView.showError("数据访问异常");
                        }
                    }
                })
        );
    }


    @Override
    public void getActivityMessage(Context context) {
        // Requests mModel.getActivity with no loading indicator, as in getCashRentNotice. It is
        // not among the requests loadHomeData starts.
        mRxSubscriptions.add(mModel.getActivity(context)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MsgActivityEntity>() {
                    @Override
                    public void call(MsgActivityEntity entity) {
                        Gson gson = new Gson();
                        LogUtils.info(TAG, "getmes:" + gson.toJson(entity));
                        mView.hideLoading();
                        // Flag true and at least one item are required; otherwise the entity goes
                        // to showError.
                        if (entity.isFlag() && entity.getData() != null && entity.getData().size() > 0) {
                            mView.showData(entity);
                        } else {
                            mView.showError(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.hideLoading();
                        LogUtils.info(TAG, "getmes throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.showNoNetwork();
                        } else {
                            mView.showError("数据访问异常");
                        }
                    }
                })
        );
    }

    @Override
    public void getActivityMessageType(Context context) {
        // Same test and error handling as getActivityMessage, but it asks mModel.getActivityList
        // and reports success through showItemData instead of showData.
        mRxSubscriptions.add(mModel.getActivityList(context)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MsgActivityEntity>() {
                    @Override
                    public void call(MsgActivityEntity entity) {
                        Gson gson = new Gson();
                        LogUtils.info(TAG, "getmes:" + gson.toJson(entity));
                        mView.hideLoading();
                        if (entity.isFlag() && entity.getData() != null && entity.getData().size() > 0) {
                            // The second argument is the constant 1 rather than a parameter, so
                            // every success from this method reaches the view with the same value.
                            mView.showItemData(entity,1);
                        } else {
                            mView.showError(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.hideLoading();
                        LogUtils.info(TAG, "getmes throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.showNoNetwork();
                        } else {
                            mView.showError("数据访问异常");
                        }
                    }
                })
        );
    }

    @Override
    public void getTalenterHomeList(String key, int selType) {
        // key and selType go to mModel.getTalenterList unchanged, with the context field as the
        // first argument.
        mRxSubscriptions.add(mModel.getTalenterList(context,key,selType)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<FindTalenterHomeListEntity>() {
                    @Override
                    public void call(FindTalenterHomeListEntity entity) {
                        Gson gson = new Gson();
                        LogUtils.info(TAG, "getFindTalenterHomeList:" + gson.toJson(entity));
                        mView.hideLoading();
                        // The flag is never checked here. A response with any flag and at least
                        // one item goes to showData; a null entity, a null list or 0 items go to
                        // showError, which may then receive null.
                        if (entity != null && entity.getData() != null && entity.getData().size() > 0) {
                            mView.showData(entity);
                        } else {
                            mView.showError(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.hideLoading();
                        LogUtils.info(TAG, "getFindTalenterHomeList throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.showNoNetwork();
                        } else {
                            mView.showError("数据访问异常");
                        }
                    }
                })
        );
    }

    @Override
    public void getInstrumentData(Context context, String code) {
        // code is passed straight to mModel.getInstrument without any check; loadHomeData supplies
        // it as a literal string.
        mRxSubscriptions.add(mModel.getInstrument(context, code)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<FindInstrumentEntity>() {
                    @Override
                    public void call(FindInstrumentEntity entity) {
                        Gson gson = new Gson();
                        LogUtils.info(TAG, "getFindInstrumentData:" + gson.toJson(entity));
                        // Both branches and the error handler clear the indicator in this
                        // method.
                        if (entity != null && entity.isFlag()) {
                            mView.hideLoading();
                            mView.showData(entity);
                        } else {
                            mView.hideLoading();
                            mView.showError(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.hideLoading();
                        LogUtils.info(TAG, "getFindInstrumentData throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.showNoNetwork();
                        } else {
                            mView.showError("数据访问异常");
                        }
                    }
                })
        );
    }




    @Override
    public void getKnowledgeHomeList(String key, int selType, int pageIndex) {
        // Only key and selType reach mModel.getKnowledgeList, with the context field. For example,
        // calls with pageIndex 1 and 2 and the same key and selType make identical model requests.
        mRxSubscriptions.add(mModel.getKnowledgeList(context,key,selType)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<FindKnowledgeHomeListEntity>() {
                    @Override
                    public void call(FindKnowledgeHomeListEntity entity) {
                        Gson gson = new Gson();
                        LogUtils.info(TAG, "getFindKnowledgeHomeList:" + gson.toJson(entity));
                        mView.hideLoading();
                        if (entity != null && entity.getData() != null && entity.getData().size() > 0) {
                            // pageIndex only travels to the view with the result. A response with
                            // 0 items yields showError no matter which page was asked for.
                            mView.showItemData(entity,pageIndex);
                        } else {
                            mView.showError(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.hideLoading();
                        LogUtils.info(TAG, "getFindKnowledgeHomeList throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.showNoNetwork();
                        } else {
                            mView.showError("数据访问异常");
                        }
                    }
                })
        );
    }

    @Override
    public void getMorningText(Context context) {
        mRxSubscriptions.add(mModel.getMorningText(context)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MorningtextEntity>() {
                    @Override
                    public void call(MorningtextEntity morningtextEntity) {
                        Gson gson = new Gson();
                        LogUtils.info(TAG, "getMorningtext:" + gson.toJson(morningtextEntity));
                        mView.hideLoading();
                        // Only null counts as empty. The flag and contents are not inspected, so a
                        // response with a false flag is still passed to showData, and showError
                        // here only ever receives null.
                        if (morningtextEntity != null) {
                            mView.showData(morningtextEntity);
                        } else {
                            mView.showError(morningtextEntity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.hideLoading();
                        LogUtils.info(TAG, "getMorningtext throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.showNoNetwork();
                        } else {
                            mView.showError("数据访问异常");
                        }
                    }
                })
        );
    }

    @Override
    public void getKnowledgeSeltype(int selType) {
        // selType never reaches the model, because mModel.getKnowledgeSelType gets only the
        // context field. Every call therefore makes the same request, and selType only tags the
        // result for showItemData. loadHomeData calls this with 0 and then 1, which sends two
        // identical requests whose answers reach the view tagged 0 and 1 in whichever order they
        // finish.
        mRxSubscriptions.add(mModel.getKnowledgeSelType(context)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<FindKnowledgeSeltypeEntity>() {
                    @Override
                    public void call(FindKnowledgeSeltypeEntity entity) {
                        Gson gson = new Gson();
                        LogUtils.info(TAG, "getFindKnowledgeSeltype:" + gson.toJson(entity));
                        mView.hideLoading();
                        // Only null is rejected. A non-null empty list still goes to showItemData,
                        // unlike the size check in getKnowledgeHomeList.
                        if (entity != null && entity.getData() != null) {
                            mView.showItemData(entity,selType);
                        } else {
                            mView.showError(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.hideLoading();
                        LogUtils.info(TAG, "getFindKnowledgeSeltype throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.showNoNetwork();
                        } else {
                            mView.showError("数据访问异常");
                        }
                    }
                })
        );
    }

    @Override
    public void getSubscribe() {
        // Uses the context field, like getUserInfo, and is not among the requests loadHomeData
        // starts.
        mRxSubscriptions.add(mModel.getSubscribe(context)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<SubscribeEntity>() {
                    @Override
                    public void call(SubscribeEntity subscribeEntity) {
                        Gson gson = new Gson();
                        LogUtils.info(TAG, "getSubscribe:" + gson.toJson(subscribeEntity));
                        mView.hideLoading();
                        // Same rule as getMorningText: any non-null response goes to showData
                        // whatever its flag, and showError only ever gets null.
                        if (subscribeEntity != null) {
                            mView.showData(subscribeEntity);
                        } else {
                            mView.showError(subscribeEntity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.hideLoading();
                        LogUtils.info(TAG, "getSubscribe throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.showNoNetwork();
                        } else {
                            mView.showError("数据访问异常");
                        }
                    }
                })
        );
    }

    /**
     * Reloads the home sections, the same requests as a pull to refresh.
     */
    public void loadHomeData() {
        // Each call only subscribes and returns at once, and responses arrive on the main thread
        // in network order, not call order. Nine of the ten calls raise the loading indicator and
        // all ten clear it, with no count kept between them, so the first response to arrive calls
        // hideLoading while others may still be pending. Nothing here cancels subscriptions from
        // an earlier call, so each call adds ten more to mRxSubscriptions.
        getBanner(context);
        getUserInfo();
        getEverydayGoods(context);
        getCashRentNotice(context);
        getLession(context);
        // These literal arguments are sent to the model as they stand; getTalenterHomeList does no
        // mapping of its own.
        getTalenterHomeList("ALL", 0);
        getInstrumentData(context, "1001");
        getMorningText(context);
        // The calls with 0 and with 1 make the same model request twice, and the view tells the
        // two answers apart only by the selType passed back with each (see getKnowledgeSeltype).
        getKnowledgeSeltype(0);
        getKnowledgeSeltype(1);
    }
}
