/*
 * Fetches store lists and banners for the discovery screen through three model calls: stores near
 * a coordinate, stores by area, and banners. Each follows one pattern, with showLoading on
 * subscribe, the request on the io scheduler and result handling on the main thread, and each
 * subscription is added to mRxManager. Results with a true flag go to showStoreList, which
 * receives FindStoreEntity, FindStoreEntity2 or BannerEntity depending on the caller. A false flag
 * calls stopRefreshing, and only banners also show a server message.
 */
package com.obnevio.module.presenter.find;

import android.content.Context;

import com.google.gson.Gson;
import com.obnevio.module.bean.responsebean.BannerEntity;
import com.obnevio.module.bean.responsebean.FindStoreEntity;
import com.obnevio.module.bean.responsebean.FindStoreEntity2;
import com.obnevio.module.contract.find.FindStoreContract;
import com.obnevio.shared.api.network.NoNetworkException;
import com.obnevio.shared.util.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FindStorePresenter extends FindStoreContract.Presenter {

    private static final String TAG = FindStorePresenter.class.getSimpleName();

    /**
     * The coordinates, address parts and start go to loadStores exactly as given; no range or null
     * check is done here.
     */
    @Override
    public void getCurrentCityStore(Context mContext, double longitude, double latitude, String province, String city, String adress, int start) {
        // loadStores is subscribed on io, the nearest subscribeOn; doOnSubscribe runs on the main
        // thread because of the outer one.
        Subscription sub = mModel.loadStores(mContext, longitude, latitude, province, city, adress, start)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<FindStoreEntity>() {
                    @Override
                    public void call(FindStoreEntity entity) {
                        handleResult(entity);
                    }

                    public void handleResult(FindStoreEntity entity) {
                        // A new Gson is built on every result only to render the entity for the
                        // log.
                        Gson gson = new Gson();
                        LogUtils.info(TAG, "getCurrentCityStore:" + gson.toJson(entity));
                        mView.hideLoading();
                        // A false flag only ends the refresh state; unlike getBanner, no message
                        // is shown, so the view gets neither a list nor text.
                        if (entity.isFlag()) {
                            mView.showStoreList(entity);
                        } else {
                            mView.stopRefreshing();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) {
                        mView.hideLoading();
                        // The generic label check is shared with getCurrentCommendStore, so error
                        // log lines from the two methods look alike.
                        LogUtils.info(TAG, "check throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.showNoNetwork();
                        } else {
                            mView.showMessage("数据访问异常");
                        }
                    }
                });
        mRxManager.add(sub);
    }

    /**
     * Uses the presenter's context field, since no context is passed in, so that field must be
     * set before this is called.
     */
    @Override
    public void getCurrentCommendStore(String province, String city, String adress, int start) {
        // Unlike getCurrentCityStore, no coordinates are sent, only province, city, address text
        // and start.
        Subscription sub = mModel.loadStoresByArea(context, province, city, adress, start)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<FindStoreEntity2>() {
                    @Override
                    public void call(FindStoreEntity2 entity) {
                        handleResult(entity);
                    }

                    public void handleResult(FindStoreEntity2 entity) {
                        Gson gson = new Gson();
                        LogUtils.info(TAG, "getCurrentCommendStore:" + gson.toJson(entity));
                        mView.hideLoading();
                        // Same success test as getCurrentCityStore, but the view receives a
                        // FindStoreEntity2.
                        if (entity.isFlag()) {
                            mView.showStoreList(entity);
                        } else {
                            mView.stopRefreshing();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) {
                        mView.hideLoading();
                        LogUtils.info(TAG, "check throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.showNoNetwork();
                        } else {
                            mView.showMessage("数据访问异常");
                        }
                    }
                });
        mRxManager.add(sub);
    }

    /**
     * The only one of the three requests that shows the server message on a rejected response.
     */
    @Override
    public void getBanner(Context mContext) {
        Subscription sub = mModel.loadBanners(mContext)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BannerEntity>() {
                    @Override
                    public void call(BannerEntity entity) {
                        handleResult(entity);
                    }

                    public void handleResult(BannerEntity entity) {
                        Gson gson = new Gson();
                        LogUtils.debug(TAG, "getBanner:" + gson.toJson(entity));
                        mView.hideLoading();
                        if (entity.isFlag()) {
                            // Banners share showStoreList with the store lists, so the view must
                            // tell a BannerEntity apart from the store entities.
                            mView.showStoreList(entity);
                        } else {
                            // Both calls run on rejection: the server's message is shown first,
                            // then refreshing stops.
                            mView.showMessage(entity.getMsg());
                            mView.stopRefreshing();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) {
                        mView.hideLoading();
                        // Logged at debug level under the label getCommDetail, so searching for
                        // getBanner will not find banner errors.
                        LogUtils.debug(TAG, "getCommDetail throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.showNoNetwork();
                        } else {
                            mView.showMessage("数据访问异常");
                        }
                    }
                });
        // Added like the others, so a banner request and a store request can both be pending in
        // mRxManager at once.
        mRxManager.add(sub);
    }
}
