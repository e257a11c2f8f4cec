/*
 * Runs five knowledge requests through the inherited model with one shared pattern. The model call
 * runs on an io thread and showLoading runs on the main thread at subscription. Then, on the main
 * thread, hideLoading runs and is followed by either view.showKnowledgeTypes or
 * view.showKnowledgeList. The three list requests decide by the list they get back: two need a
 * non-empty list and loadSeltype needs only a non-null one. The update and banner requests decide
 * by isFlag. Errors go to showNoNetwork for NoNetworkException and to showError otherwise. Each
 * subscription goes to rxManager.
 */
package com.obnevio.module.presenter.home;

import android.content.Context;

import com.google.gson.Gson;
import com.obnevio.module.bean.FindKnowledgeHomeListEntity;
import com.obnevio.module.bean.FindKnowledgeSeltypeEntity;
import com.obnevio.module.bean.UpdateFindKnowledgeEntity;
import com.obnevio.module.bean.responsebean.FindInstumentFirstEntity;
import com.obnevio.module.contract.home.FindKnowledgeContract;
import com.obnevio.shared.api.network.NoNetworkException;
import com.obnevio.shared.util.LogUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * loadHomeList     知识列表
 * loadSeltype      获取知识列表分类方式
 * updateKnowledge  更新知识
 */
public class FindKnowledgePresenter extends FindKnowledgeContract.Presenter {

    /**
     * getSimpleName gives the unqualified class name, used as the label for every log line here.
     */
    private static final String TAG = FindKnowledgePresenter.class.getSimpleName();

    public FindKnowledgePresenter() {

    }


    /**
     * Forwards type and id unchanged, together with the inherited context, to
     * model.loadKnowledgeList.
     */
    @Override
    public void loadHomeList(String type, int id) {
        // The request runs on Schedulers.io() because this subscribeOn sits nearest the model
        // Observable. The later subscribeOn(mainThread) moves only doOnSubscribe.
        rxManager.add(model.loadKnowledgeList(context, type, id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    // Runs on the main thread at subscribe time, before any response.
                    @Override
                    public void call() {
                        view.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<FindKnowledgeHomeListEntity>() {
                    @Override
                    public void call(FindKnowledgeHomeListEntity homeEntity) {
                        // Gson turns a null entity into the text null, so this log line does not
                        // throw ahead of the checks below.
                        Gson gson = new Gson();
                        LogUtils.info(TAG, "getFindKnowledgeHomeList:" + gson.toJson(homeEntity));
                        view.hideLoading();
                        // A null response, a null list and an empty list all go to showKnowledgeList,
                        // which can therefore receive null.
                        if (homeEntity != null && homeEntity.getData() != null && homeEntity.getData().size() > 0) {
                            // Example: data holding 4 entries reaches showKnowledgeTypes, while
                            // data holding 0 entries fails size() > 0 and goes to
                            // showKnowledgeList.
                            view.showKnowledgeTypes(homeEntity);
                        } else {
                            view.showKnowledgeList(homeEntity);
                        }
                    }
                }, new Action1<Throwable>() {
                    // Any error from the model or the operators above arrives here on the main
                    // thread. A normal completion has no handler and does nothing.
                    @Override
                    public void call(Throwable throwable) {
                        // Cleared first so a failure never leaves the loading indicator up.
                        view.hideLoading();
                        LogUtils.info(TAG, "getFindKnowledgeHomeList throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            view.showNoNetwork();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                })
        );
    }

    /**
     * Uses the inherited context and forwards type and id unchanged. Its logs carry the
     * getUserInfo label.
     */
    @Override
    public void loadUserInfo(String type, String id, int page) {
        // Calls loadKnowledgeListByType with the given page. An empty page follows the same rule
        // as loadHomeList and goes to showKnowledgeList.
        rxManager.add(model.loadKnowledgeListByType(context, type, id, page)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<FindKnowledgeHomeListEntity>() {
                    @Override
                    public void call(FindKnowledgeHomeListEntity homeEntity) {
                        Gson gson = new Gson();
                        LogUtils.info(TAG, "getUserInfo:" + gson.toJson(homeEntity));
                        view.hideLoading();
                        // The same three checks as loadHomeList, so a later page with 0 entries
                        // reaches showKnowledgeList, not showKnowledgeTypes.
                        if (homeEntity != null && homeEntity.getData() != null && homeEntity.getData().size() > 0) {
                            view.showKnowledgeTypes(homeEntity);
                        } else {
                            view.showKnowledgeList(homeEntity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Hidden before the error is classified, matching the success path.
                        view.hideLoading();
                        LogUtils.info(TAG, "getUserInfo throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            view.showNoNetwork();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                })

        );
    }


    /**
     * Calls model.loadKnowledgeTypes with only the inherited context.
     */
    @Override
    public void loadSeltype() {
        rxManager.add(model.loadKnowledgeTypes(context)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<FindKnowledgeSeltypeEntity>() {
                    @Override
                    public void call(FindKnowledgeSeltypeEntity seltypeEntity) {
                        Gson gson = new Gson();
                        LogUtils.info(TAG, "getFindKnowledgeSeltype:" + gson.toJson(seltypeEntity));
                        view.hideLoading();
                        // An empty category list still counts as data. Only a null response or a
                        // null list goes to showKnowledgeList.
                        if (seltypeEntity != null && seltypeEntity.getData() != null) {
                            // Example: a category list with 0 entries is not null, so it still
                            // comes here.
                            view.showKnowledgeTypes(seltypeEntity);
                        } else {
                            view.showKnowledgeList(seltypeEntity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Cleared before routing the error so the indicator never stays up.
                        view.hideLoading();
                        LogUtils.info(TAG, "getFindKnowledgeSeltype throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            view.showNoNetwork();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                })
        );
    }

    /**
     * Sends cmId, title, content and state unchanged to model.updateKnowledge, using the Context
     * argument rather than the inherited field.
     */
    @Override
    public void updateKnowledge(Context context,String cmId,String title,String content, int state) {
        rxManager.add(model.updateKnowledge(context,cmId,title,content, state)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UpdateFindKnowledgeEntity>() {
                    @Override
                    public void call(UpdateFindKnowledgeEntity entity) {
                        Gson gson = new Gson();
                        // Both the success and the error logs of this update reuse the getUserInfo
                        // label, so they read like loadUserInfo's log lines.
                        LogUtils.info(TAG, "getUserInfo:" + gson.toJson(entity));
                        view.hideLoading();
                        // A false flag from the update goes to showKnowledgeList, not showError. Only a
                        // thrown error reaches showError.
                        if (entity != null && entity.isFlag()) {
                            // A successful update goes to the same showKnowledgeTypes call used
                            // for lists, so that method receives an UpdateFindKnowledgeEntity
                            // here.
                            view.showKnowledgeTypes(entity);
                        } else {
                            view.showKnowledgeList(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Hidden first, as in every other error handler in this class.
                        view.hideLoading();
                        LogUtils.info(TAG, "getUserInfo throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            view.showNoNetwork();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                })
        );
    }

    /**
     * Calls model.loadKnowledgeFirst, whose result is a FindInstumentFirstEntity, the type the
     * instrument banner request uses, and routes it by isFlag like updateKnowledge.
     */
    @Override
    public void loadBanner(Context context, String type) {
        rxManager.add(model.loadKnowledgeFirst(context, type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<FindInstumentFirstEntity>() {
                    @Override
                    public void call(FindInstumentFirstEntity entity) {
                        Gson gson = new Gson();
                        LogUtils.info(TAG, "getBanner:" + gson.toJson(entity));
                        view.hideLoading();
                        // Only the flag is read. A true flag with an empty payload still goes to
                        // showKnowledgeTypes.
                        if (entity != null && entity.isFlag()) {
                            view.showKnowledgeTypes(entity);
                        } else {
                            view.showKnowledgeList(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.hideLoading();
                        LogUtils.info(TAG, "getBanner throwable:" + throwable.toString());
                        // NoNetworkException and its subclasses show the no-network view. Any
                        // other Throwable shows the fixed message.
                        if (throwable instanceof NoNetworkException) {
                            view.showNoNetwork();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                })

        );
    }


}
