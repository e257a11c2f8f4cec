/*
 * Fetches a talent list and its category list through the inherited model. Both requests run the
 * model call on an io thread, show loading on the main thread at subscription, and then hide
 * loading on the main thread before choosing between view.showTalenterTypes and
 * view.showTalenterList. Errors go to showNoNetwork for NoNetworkException and to showError
 * otherwise. Each subscription is handed to rxManager, and neither request uses the other's
 * result.
 */
package com.obnevio.module.presenter.home;

import com.google.gson.Gson;
import com.obnevio.module.bean.FindTalenterHomeListEntity;
import com.obnevio.module.bean.FindTalenterSeltypeEntity;
import com.obnevio.module.contract.home.FindTalenterContract;
import com.obnevio.shared.api.network.NoNetworkException;
import com.obnevio.shared.util.LogUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * loadHomeList     人才列表
 * loadSeltype      获取人才列表分类方式
 */
public class FindTalenterPresenter extends FindTalenterContract.Presenter {

    /**
     * getSimpleName gives the unqualified class name, used as the log label.
     */
    private static final String TAG = FindTalenterPresenter.class.getSimpleName();

    public FindTalenterPresenter() {

    }


    /**
     * Forwards type and id unchanged, with the inherited context, to model.loadTalenterList.
     */
    @Override
    public void loadHomeList(String type, int id) {
        // This first subscribeOn, nearest the model Observable, puts the request on
        // Schedulers.io().
        rxManager.add(model.loadTalenterList(context, type, id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    // Runs on the main thread because of the following subscribeOn(mainThread), so
                    // showLoading can touch the view.
                    @Override
                    public void call() {
                        view.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<FindTalenterHomeListEntity>() {
                    @Override
                    public void call(FindTalenterHomeListEntity homeEntity) {
                        // Gson serializes a null entity as the text null, so logging ahead of the
                        // null check does not throw.
                        Gson gson = new Gson();
                        LogUtils.info(TAG, "getFindTalenterHomeList:" + gson.toJson(homeEntity));
                        view.hideLoading();
                        // A null response, a null list and an empty list all go to showTalenterList,
                        // which can receive null.
                        if (homeEntity != null && homeEntity.getData() != null && homeEntity.getData().size() > 0) {
                            // Example: data holding 2 entries comes here, while data holding 0
                            // entries falls through to showTalenterList.
                            view.showTalenterTypes(homeEntity);
                        } else {
                            view.showTalenterList(homeEntity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Cleared first so a failure never leaves the loading indicator showing.
                        view.hideLoading();
                        LogUtils.info(TAG, "getFindTalenterHomeList throwable:" + throwable.toString());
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
     * Calls model.loadTalenterTypes with only the inherited context, using the same thread and
     * loading flow as loadHomeList.
     */
    @Override
    public void loadSeltype() {
        rxManager.add(model.loadTalenterTypes(context)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<FindTalenterSeltypeEntity>() {
                    @Override
                    public void call(FindTalenterSeltypeEntity seltypeEntity) {
                        Gson gson = new Gson();
                        // Both logs of this request carry the getUserInfo label, not a
                        // category-list label.
                        LogUtils.info(TAG, "getUserInfo:" + gson.toJson(seltypeEntity));
                        view.hideLoading();
                        // An empty category list still counts as data. Only a null response or a
                        // null list goes to showTalenterList.
                        if (seltypeEntity != null && seltypeEntity.getData() != null) {
                            // Example: a category list with 0 entries is not null, so it still
                            // reaches showTalenterTypes.
                            view.showTalenterTypes(seltypeEntity);
                        } else {
                            view.showTalenterList(seltypeEntity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.hideLoading();
                        LogUtils.info(TAG, "getUserInfo throwable:" + throwable.toString());
                        // instanceof also matches subclasses of NoNetworkException. Everything
                        // else shows the fixed message.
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
