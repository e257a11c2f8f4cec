/*
 * Loads the profit-share rows for a useId and passes the outcome to the view. The request runs on
 * the IO pool, and replies and errors are delivered on the main thread, each of them calling
 * hideLoading first. A reply with flag set and a non-empty list goes to showData, and any other
 * reply goes to showNoData. NoNetworkException leads to release, and every other error leads to
 * showError. The subscription is added to subscribeHelper.
 */
package com.obnevio.module.myteam.Instrumentdetails;

import com.google.gson.Gson;
import com.obnevio.longteng.utils.LogUtil;
import com.obnevio.module.bean.InstrumentSingleEntity;
import com.obnevio.shared.api.network.NoNetworkException;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class InstrumentSinglePresenter extends InstrumentSingleContract.Presenter {
    private static final String TAG = InstrumentSinglePresenter.class.getSimpleName();

    public void loadShareProfit(String useId) {
        // The first subscribeOn puts the network call on the IO pool, and the later
        // subscribeOn(mainThread) makes the doOnSubscribe action run on the main thread.
        subscribeHelper.add(model.fetchShareProfit(context, useId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Runs once at subscribe time, before the request starts, and is paired
                        // with the hideLoading calls in both callbacks below.
                        view.showMessage("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<InstrumentSingleEntity>() {
                    @Override
                    public void call(InstrumentSingleEntity entity) {

                        Gson gson = new Gson();
                        // Logs the whole reply as JSON at warn level.
                        LogUtil.warn(TAG, "getRelativeMan:" + gson.toJson(entity));
                        view.hideLoading();
                        // All three checks must pass; a reply with flag true and zero rows goes to
                        // showNoData.
                        if (entity.isFlag() && entity.getData() != null && entity.getData().size() > 0) {
                            view.showData(entity);
                        } else {
                            view.showNoData();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.hideLoading();
                        LogUtil.warn(TAG, "getRelativeMan throwable:" + throwable.toString());
                        // A missing network goes to release, and every other failure shows the
                        // generic error text.
                        if (throwable instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                }));
    }
}
