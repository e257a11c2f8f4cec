/*
 * Runs the messages screen's server requests through the model and passes usable results to the
 * view. Every method builds the same RxJava 1 chain. It subscribes on an IO thread for the
 * request, announces the start on the main thread, and delivers on the main thread. It then either
 * checks the response and calls updateItem, or routes the error. model, view, context and
 * subscribeHelper come from BasePresenter, so a model and view must be attached before any method
 * runs.
 */
package com.obnevio.module.messages;

import com.google.gson.Gson;
import com.obnevio.module.bean.MsgActivityEntity;
import com.obnevio.module.bean.MsgBackProfitEntity;
import com.obnevio.module.bean.MsgNoticeCashRentEntity;
import com.obnevio.module.bean.MsgNoticeCashRentEntity2;
import com.obnevio.module.bean.responsebean.UpdateIsReadEntity;
import com.obnevio.shared.api.network.NoNetworkException;
import com.obnevio.shared.util.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Each method runs one request and reports to the view under a type code that
 * MessagesFragment.updateItem switches on: 0 read-flag update, 1 notice/cash/rent, 2 activities,
 * 3 back profits.
 */
public class MessagesPresenter extends MessagesContract.Presenter {
    private static final String logTag = MessagesPresenter.class.getSimpleName();

    public void loadNoticeCashRent() {
        // subscribeOn appears twice. The inner io one moves the request itself off the main
        // thread. The outer mainThread one decides where the subscription starts, so the
        // doOnSubscribe callback between them calls the view on the main thread.
        Subscription subscription = model.loadNoticeCashRent(context)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Runs once per subscription, before the request is sent.
                        view.showMessage("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MsgNoticeCashRentEntity>() {
                    @Override
                    public void call(MsgNoticeCashRentEntity noticeEntity) {
                        handleNotice(noticeEntity);
                    }

                    public void handleNotice(MsgNoticeCashRentEntity object) {
                        Gson gson = new Gson();
                        LogUtils.info(logTag, "getmes:" + gson.toJson(object));
                        // Called for every response, valid or not, matching the error path below,
                        // so the view gets exactly one such call per request.
                        view.showLoading();
                        // The response is dropped when flag is false, data is null or data is
                        // empty, and the view then keeps its previous lists. Checking null before
                        // size keeps the size call from throwing.
                        if (!(object.isFlag()) || object.getData() == null || object.getData().size() <= 0)
                            return;

                        // Code 1 selects the notice, cash and rent branch of the fragment's
                        // switch.
                        view.updateItem(object, 1);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) {
                        view.showLoading();
                        LogUtils.info(logTag, "getmes throwable:" + throwable.toString());
                        // Only a missing network leads to release; every other failure shows the
                        // same fixed error text.
                        if (throwable instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                });
        // Each request adds its own subscription, so repeated loads accumulate in subscribeHelper.
        subscribeHelper.add(subscription);
    }

    /**
     * Same flow as loadNoticeCashRent, but for the second response shape, whose data is an object
     * holding the entries in newList. It reports under the same code 1.
     */
    public void loadNoticeCashRent2() {
        Subscription subscription = model.loadNoticeCashRent2(context)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showMessage("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MsgNoticeCashRentEntity2>() {
                    @Override
                    public void call(MsgNoticeCashRentEntity2 noticeEntity) {
                        handleNotice(noticeEntity);
                    }

                    public void handleNotice(MsgNoticeCashRentEntity2 object) {
                        Gson gson = new Gson();
                        LogUtils.info(logTag, "getmes:" + gson.toJson(object));
                        view.showLoading();
                        if (!(object.isFlag()) || object.getData() == null || object.getData().getNewList().size() <= 0)
                            return;

                        view.updateItem(object, 1);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) {
                        view.showLoading();
                        LogUtils.info(logTag, "getmes throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                });
        subscribeHelper.add(subscription);
    }

    /**
     * Loads activities and reports them under code 2. Unflagged or empty replies are dropped, as
     * in the notice load.
     */
    public void loadActivities() {
        Subscription subscription = model.loadActivities(context)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showMessage("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MsgActivityEntity>() {
                    @Override
                    public void call(MsgActivityEntity object) {
                        handleNotice(object);
                    }
                    public void handleNotice(MsgActivityEntity object) {
                        Gson gson = new Gson();
                        LogUtils.info(logTag, "getmeslist:" + gson.toJson(object));
                        view.showLoading();
                        if (!(object.isFlag()) || object.getData() == null || object.getData().size() <= 0)
                            return;

                        view.updateItem(object, 2);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) {
                        view.showLoading();
                        LogUtils.info(logTag, "getmeslist throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                });
        subscribeHelper.add(subscription);
    }

    /**
     * page is passed unchanged to the model; the fragment always asks for 0.
     */
    public void loadBackProfits(int page) {

        Subscription subscription = model.loadBackProfits(context, page)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showMessage("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MsgBackProfitEntity>() {
                    @Override
                    public void call(MsgBackProfitEntity object) {
                        handleNotice(object);
                    }

                    public void handleNotice(MsgBackProfitEntity backProfitEntity) {
                        Gson gson = new Gson();
                        LogUtils.info(logTag, "getlist:" + gson.toJson(backProfitEntity));
                        view.showLoading();
                        if (!(backProfitEntity.isFlag()) || backProfitEntity.getData() == null || backProfitEntity.getData().size() <= 0)
                            return;

                        // Code 3 refills the back-profit group and header row 2.
                        view.updateItem(backProfitEntity, 3);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) {
                        view.showLoading();
                        LogUtils.info(logTag, "getlist throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                });
        subscribeHelper.add(subscription);


    }

    /**
     * Marks one message read on the server by id and reports success under code 0.
     */
    public void updateIsRead(String newsId){

        Subscription subscription = model.updateIsRead(context, newsId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showMessage("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UpdateIsReadEntity>() {
                    @Override
                    public void call(UpdateIsReadEntity object) {
                        handleNotice(object);
                    }

                    public void handleNotice(UpdateIsReadEntity backProfitEntity) {
                        Gson gson = new Gson();
                        LogUtils.info(logTag, "getlist:" + gson.toJson(backProfitEntity));
                        view.showLoading();
                        // Only flag is checked, since this reply is not a list; a false flag skips
                        // updateItem.
                        if (!(backProfitEntity.isFlag())) return;
                        view.updateItem(backProfitEntity, 0);

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) {
                        // As with the loads, showLoading comes first and a missing network leads
                        // to release instead of the error text.
                        view.showLoading();
                        LogUtils.info(logTag, "getlist throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                });
        subscribeHelper.add(subscription);

    }
}
