/*
 * Loads instrument detail in two ways: getFirstInstrument asks mModel by key alone, and
 * getThirdInstrument by orgId, toolsCode, selType and key. Both run the request on the io
 * scheduler, show and clear the loading indicator on the main thread, and add their subscription
 * to mRxSubscriptions. A flagged response goes to showFirstDetail, and anything else, null
 * included, goes to showThirdDetail. Failures become showNoNetwork or a fixed error text.
 */
package com.obnevio.module.presenter.home;

import android.content.Context;

import com.google.gson.Gson;
import com.obnevio.module.bean.responsebean.FindInstrumentThirdEntity;
import com.obnevio.module.bean.responsebean.FindInstumentFirstEntity;
import com.obnevio.module.contract.home.PrefetureDetailContract;
import com.obnevio.shared.api.network.NoNetworkException;
import com.obnevio.shared.util.LogUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

public class PrefetureDetailPresenter extends PrefetureDetailContract.Presenter {
    private static final String TAG = PrefeturePresenter.class.getSimpleName();
    @Override
    public void getThirdInstrument(Context context, String orgId, String toolsCode, int selType, String key) {
        // All five arguments go to mModel.loadThirdDetail in the order received, with no checks,
        // so null or empty values reach the model as they are.
        mRxSubscriptions.add(mModel.loadThirdDetail(context, orgId, toolsCode, selType, key)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<FindInstrumentThirdEntity>() {
                    @Override
                    public void call(FindInstrumentThirdEntity entity) {
                        Gson gson = new Gson();
                        LogUtils.info(TAG, "getThird:" + gson.toJson(entity));
                        mView.hideLoading();
                        // A false flag and a null entity both go to showThirdDetail, which may then
                        // receive null. The data inside a flagged response is not checked.
                        if (entity != null && entity.isFlag()) {
                            mView.showFirstDetail(entity);
                        } else {
                            mView.showThirdDetail(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Same failure split as the other request method: NoNetworkException and
                        // its subclasses get showNoNetwork, and every other Throwable gets the one
                        // fixed message.
                        mView.hideLoading();
                        LogUtils.info(TAG, "getThird throwable:" + throwable.toString());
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
    public void getFirstInstrument(Context context, String key) {
        // Takes only key. The view routing below matches getThirdInstrument, so showFirstDetail
        // and showThirdDetail can each receive either response type, depending on which request
        // finished.
        mRxSubscriptions.add(mModel.loadFirstDetail(context, key)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<FindInstumentFirstEntity>() {
                    @Override
                    public void call(FindInstumentFirstEntity entity) {
                        Gson gson = new Gson();
                        LogUtils.info(TAG, "getBanner:" + gson.toJson(entity));
                        mView.hideLoading();
                        // As in getThirdInstrument, only the flag is tested, and a null entity
                        // reaches showThirdDetail as null.
                        if (entity != null && entity.isFlag()) {
                            mView.showFirstDetail(entity);
                        } else {
                            mView.showThirdDetail(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.hideLoading();
                        LogUtils.info(TAG, "getBanner throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.showNoNetwork();
                        } else {
                            mView.showError("数据访问异常");
                        }
                    }
                })
        );
    }
}
