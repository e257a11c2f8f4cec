/*
 * Issues six independent requests through the inherited model, and each runs the same reactive
 * pipeline. The model call runs on an io thread, and showLoading runs on the main thread when the
 * subscription starts. Back on the main thread, loading is hidden and the entity's isFlag decides
 * the route. A true flag goes to view.showTabTypes, while a false flag or a null entity goes to
 * view.showInstrumentList. Errors split into the no-network view and a fixed error message. Every
 * subscription goes to rxManager, and no method reads another's result, so they can be called in
 * any order.
 */
package com.obnevio.module.presenter.home;

import android.content.Context;

import com.google.gson.Gson;
import com.obnevio.module.bean.responsebean.FindInstrumentEntity;
import com.obnevio.module.bean.responsebean.FindInstrumentSecondEntity;
import com.obnevio.module.bean.responsebean.FindInstrumentThirdEntity;
import com.obnevio.module.bean.responsebean.FindInstumentFirstEntity;
import com.obnevio.module.bean.responsebean.HomeTabTypeEntity;
import com.obnevio.module.contract.home.FindInstrumentContract;
import com.obnevio.shared.api.network.NoNetworkException;
import com.obnevio.shared.util.LogUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * loadBanner       服务的轮播图
 * loadTabType      服务资料库模块上方分类tab
 * loadSecond       服务资料库大标签
 * loadThird        服务资料库根据分类tab和大标签搜索列表
 */
public class FindInstrumentPresenter extends FindInstrumentContract.Presenter {

    /**
     * getSimpleName gives the unqualified class name, which labels every log line written here.
     */
    private static final String TAG = FindInstrumentPresenter.class.getSimpleName();

    public FindInstrumentPresenter() {

    }


    /**
     * Passes the caller's Context and type unchanged to model.loadHomeTabTypes. The Context
     * argument is used here, not any inherited field.
     */
    @Override
    public void loadTabType(Context context, String type) {
        // The request runs on io because this subscribeOn is the one nearest the model Observable.
        // The later subscribeOn(mainThread) only moves subscription-side actions such as
        // doOnSubscribe.
        rxManager.add(model.loadHomeTabTypes(context, type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    // Runs on the main thread at subscribe time, before any response arrives, so
                    // showLoading can touch the view.
                    @Override
                    public void call() {
                        view.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<HomeTabTypeEntity>() {
                    // Delivered on the main thread by observeOn(mainThread).
                    @Override
                    public void call(HomeTabTypeEntity homeTabTypeEntity) {
                        // Gson serializes a null entity as the text null, so this log line does
                        // not throw ahead of the null check below.
                        Gson gson = new Gson();
                        LogUtils.info(TAG, "getTabType:" + gson.toJson(homeTabTypeEntity));
                        // Hidden before branching so both view calls start with the indicator
                        // already cleared.
                        view.hideLoading();
                        // Success depends on isFlag alone. A false flag goes to showInstrumentList even if
                        // the entity carries data, and a null entity reaches showInstrumentList as null.
                        if (homeTabTypeEntity != null && homeTabTypeEntity.isFlag()) {
                            // Example: an entity whose isFlag() is true comes here even if its
                            // payload is empty, because no content check is made.
                            view.showTabTypes(homeTabTypeEntity);
                        } else {
                            view.showInstrumentList(homeTabTypeEntity);
                        }
                    }
                }, new Action1<Throwable>() {
                    // Catches errors from the model call and the operators above it. No completion
                    // handler is given, so a normal finish does nothing more.
                    @Override
                    public void call(Throwable throwable) {
                        // Cleared first so a failure never leaves the loading indicator showing.
                        view.hideLoading();
                        LogUtils.info(TAG, "getTabType throwable:" + throwable.toString());
                        // NoNetworkException and its subclasses show the no-network view, and any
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

    /**
     * Same pipeline as loadTabType but calls model.loadInstrumentFirst. A true flag sends the
     * FindInstumentFirstEntity to showTabTypes, so that view method receives several entity types
     * across this class.
     */
    @Override
    public void loadBanner(Context context, String type) {
        rxManager.add(model.loadInstrumentFirst(context, type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Shown on the main thread at subscribe time because of the following
                        // subscribeOn(mainThread).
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
                        // Routing reads isFlag only, and the entity's contents are never inspected
                        // here.
                        if (entity != null && entity.isFlag()) {
                            view.showTabTypes(entity);
                        } else {
                            view.showInstrumentList(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Hidden before the error is routed, as on the success path.
                        view.hideLoading();
                        LogUtils.info(TAG, "getBanner throwable:" + throwable.toString());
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
     * Forwards type and the Context argument to model.loadInstrumentSecond and routes the
     * FindInstrumentSecondEntity by isFlag like the other methods.
     */
    @Override
    public void loadSecond(Context context, String type) {
        rxManager.add(model.loadInstrumentSecond(context, type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<FindInstrumentSecondEntity>() {
                    @Override
                    public void call(FindInstrumentSecondEntity entity) {
                        Gson gson = new Gson();
                        LogUtils.info(TAG, "getSecond:" + gson.toJson(entity));
                        view.hideLoading();
                        // A null entity fails the first check and reaches showInstrumentList as
                        // null.
                        if (entity != null && entity.isFlag()) {
                            view.showTabTypes(entity);
                        } else {
                            view.showInstrumentList(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.hideLoading();
                        // The log text comes from throwable.toString(), which is the exception's
                        // class name and its message.
                        LogUtils.info(TAG, "getSecond throwable:" + throwable.toString());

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
     * Forwards type, id, ispopular and keyword to model.loadInstrumentThird in that order. No
     * argument is checked here, so a null id or keyword reaches the model as it is.
     */
    @Override
    public void loadThird(Context context, String type, String id, int ispopular, String keyword) {
        rxManager.add(model.loadInstrumentThird(context, type, id, ispopular, keyword)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<FindInstrumentThirdEntity>() {
                    @Override
                    public void call(FindInstrumentThirdEntity entity) {
                        Gson gson = new Gson();
                        LogUtils.info(TAG, "getThird:" + gson.toJson(entity));
                        view.hideLoading();
                        // Example: isFlag() true goes to showTabTypes with the
                        // FindInstrumentThirdEntity, and false goes to showInstrumentList with
                        // that same entity.
                        if (entity != null && entity.isFlag()) {
                            view.showTabTypes(entity);
                        } else {
                            view.showInstrumentList(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.hideLoading();
                        LogUtils.info(TAG, "getThird throwable:" + throwable.toString());

                        // Same split as the other methods: the no-network view for
                        // NoNetworkException, and the fixed message for anything else.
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
     * Takes the same arguments as loadThird but calls model.loadInstrumentThirdByFilter. Both its
     * logs reuse the getThird labels, so log lines from the two requests read the same.
     */
    @Override
    public void loadThirdFiltered(Context context, String type, String id, int ispopular, String keyword) {
        rxManager.add(model.loadInstrumentThirdByFilter(context, type, id, ispopular, keyword)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<FindInstrumentThirdEntity>() {
                    // The response type and routing match loadThird, so the view cannot tell from
                    // the call which of the two requests produced the entity.
                    @Override
                    public void call(FindInstrumentThirdEntity entity) {
                        Gson gson = new Gson();
                        LogUtils.info(TAG, "getThird:" + gson.toJson(entity));
                        // Hidden before routing so the indicator is cleared whatever the flag is.
                        view.hideLoading();
                        if (entity != null && entity.isFlag()) {
                            view.showTabTypes(entity);
                        } else {
                            view.showInstrumentList(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.hideLoading();
                        // Labelled getThird, the same as loadThird's error log.
                        LogUtils.info(TAG, "getThird throwable:" + throwable.toString());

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
     * Passes type and the Context argument to model.loadInstrument. The FindInstrumentEntity
     * follows the same isFlag routing as the other five methods.
     */
    @Override
    public void loadInstrumentData(Context context, String type) {
        rxManager.add(model.loadInstrument(context, type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<FindInstrumentEntity>() {
                    @Override
                    public void call(FindInstrumentEntity entity) {
                        Gson gson = new Gson();
                        LogUtils.info(TAG, "getFindInstrumentData:" + gson.toJson(entity));
                        // Hidden first, so showTabTypes and showInstrumentList are both reached
                        // with loading already cleared.
                        view.hideLoading();
                        if (entity != null && entity.isFlag()) {
                            view.showTabTypes(entity);
                        } else {
                            view.showInstrumentList(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.hideLoading();
                        // Logged before the error is classified, so both branches below leave a
                        // log line.
                        LogUtils.info(TAG, "getFindInstrumentData throwable:" + throwable.toString());

                        // instanceof also matches subclasses. Every other Throwable reaches
                        // showError.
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
