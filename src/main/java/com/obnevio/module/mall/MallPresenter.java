/*
 * Runs the three mall requests from MallContract.Model and reports to the view. Each method
 * follows the same flow: the network Observable runs on the io scheduler, showMessage fires on the
 * main thread as the subscription starts, and results arrive on the main thread. Each result is
 * logged as JSON, then showLoading is called, then showData or hideLoading depending on the flag
 * and non-empty data. Errors also call showLoading first, then release for NoNetworkException or
 * showError with a fixed text otherwise. Every Subscription is handed to the shared rxManager.
 */
package com.obnevio.module.mall;

import com.google.gson.Gson;
import com.obnevio.longteng.utils.LogUtil;
import com.obnevio.module.bean.MallDetailEntity;
import com.obnevio.module.bean.ShopParent;
import com.obnevio.module.bean.TrumpEntity;
import com.obnevio.shared.api.network.NoNetworkException;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MallPresenter extends MallContract.Presenter {

    private static final String TAG = MallPresenter.class.getSimpleName();

    public void loadShopType() {
        // In RxJava 1 the subscribeOn nearest the source decides where the request runs, so it
        // runs on io. The later mainThread subscribeOn decides where doOnSubscribe runs.
        Subscription subscription = model.getShopType(context)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Runs before the request starts, so the view enters its loading state
                        // first.
                        view.showMessage("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ShopParent>() {
                    @Override
                    public void call(ShopParent result) {
                        Gson gson = new Gson();
                        // The whole response is serialised only for this log line.
                        String tag = gson.toJson(result);
                        LogUtil.log(TAG, "getShopType:" + tag);
                        // Called before the branch, so the view leaves the loading state whether
                        // or not data arrived.
                        view.showLoading();
                        // Data must be flagged and hold at least one entry. For example, flag true
                        // with an empty list goes to hideLoading, and so does flag false with
                        // data.
                        if (result.isFlag() && result.getData() != null && result.getData().size() > 0) {
                            view.showData(result);
                        } else {
                            view.hideLoading();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable o) {
                        view.showLoading();
                        LogUtil.log(TAG, "getShopType throwable:" + o.toString());
                        if (o instanceof NoNetworkException) {
                            // A missing network skips the error text and calls release instead.
                            view.release();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                });
        // Handed to rxManager, which holds this presenter's subscriptions.
        rxManager.add(subscription);
    }


    /**
     * Same flow as loadShopType for one page of products of typeId. The view receives a
     * MallDetailEntity in showData, so only views that cast to that type should use it.
     */
    public void loadShopList(String typeId, int page) {
        Subscription subscription = model.getShopList(context, typeId, page)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showMessage("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MallDetailEntity>() {
                    @Override
                    public void call(MallDetailEntity result) {
                        Gson gson = new Gson();
                        String tag = gson.toJson(result);
                        LogUtil.log(TAG, "getShopList:" + tag);
                        view.showLoading();
                        if (result.isFlag() && result.getData() != null && result.getData().size() > 0) {
                            view.showData(result);
                        } else {
                            view.hideLoading();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable o) {
                        view.showLoading();
                        LogUtil.log(TAG, "getShopList throwable:" + o.toString());
                        if (o instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                });
        rxManager.add(subscription);
    }

    /**
     * Same flow as the other loads. An unflagged or empty page calls hideLoading only when
     * showEmpty is true; with false the view stays in its content state. For example, a later page
     * that comes back empty with showEmpty false changes nothing visible.
     */
    public void loadTrump(int page, boolean showEmpty) {
        Subscription subscription = model.getTrump(context,page)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showMessage("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TrumpEntity>() {
                    @Override
                    public void call(TrumpEntity result) {
                        Gson gson = new Gson();
                        String tag = gson.toJson(result);
                        LogUtil.log(TAG, "getTrump:" + tag);
                        view.showLoading();
                        if (result.isFlag() && result.getData() != null && result.getData().size() > 0) {
                            view.showData(result);
                        }else if(showEmpty){
                            view.hideLoading();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable o) {
                        view.showLoading();
                        LogUtil.log(TAG, "getTrump throwable:" + o.toString());
                        if (o instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                });
        rxManager.add(subscription);
    }
}
