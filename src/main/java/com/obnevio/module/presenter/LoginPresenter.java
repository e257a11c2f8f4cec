/*
 * Runs a login request through the model and turns its string result into view calls. A loading
 * indicator shows while the request runs. Afterwards the view gets updateItem, a message, or a
 * no-network notice.
 */
package com.obnevio.module.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.obnevio.module.contract.LoginContract;
import com.obnevio.shared.api.network.NoNetworkException;
import com.obnevio.shared.util.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class LoginPresenter extends LoginContract.Presenter {
    private static final String TAG = LoginPresenter.class.getSimpleName();

    /**
     * Sends the login request and reports to the view on the main thread. A non-empty response
     * reaches View2.updateItem with code 0.
     */
    @Override
    public void getKeyData(Context mContext, boolean isPsw, final String username, final String password) {
        // The source subscribes on the io scheduler because the subscribeOn nearest to it wins;
        // the later mainThread subscribeOn makes doOnSubscribe, and so showLoading, run on the
        // main thread, and observeOn brings results back there.
        Subscription subscription = mModel.login(mContext,isPsw,username,password)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String zguUserEntity) {
                        handleResult(zguUserEntity);
                    }

                    public void handleResult(String datas) {
                        Gson gson = new Gson();
                        // Gson serializes the raw string as a quoted, escaped JSON literal, so the
                        // log line shows the response as text.
                        LogUtils.debug(TAG, "getKeyData:" + gson.toJson(datas));

                        mView.hideLoading();
                        // TextUtils.isEmpty treats both null and the empty string as failure,
                        // which shows a fixed error message instead of calling updateItem.
                        if (!TextUtils.isEmpty(datas)) {
                            mView.updateItem(datas,0);
                        } else {
                            mView.showMessage("网路错误");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) {
                        mView.hideLoading();
                        LogUtils.debug(TAG, "getKeyData throwable:" + throwable.toString());
                        // Only NoNetworkException gets the dedicated no-network view; every other
                        // throwable falls back to a generic message.
                        if (throwable instanceof NoNetworkException) {
                            mView.showNoNetwork();
                        } else {
                            mView.showMessage("数据访问异常");
                        }
                    }
                });
        mRxManager.add(subscription);
    }


}
