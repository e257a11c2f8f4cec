/*
 * Drives the registration screen with two independent requests, one for a verification code and
 * one for a settlement form. Each runs through the model in the same pattern: show loading on
 * subscribe and do the work on the io scheduler. Back on the main thread it hides loading and
 * reports success, a server message or a network failure. The second argument to updateItem tells
 * the view which request finished, and each subscription is added to mRxManager.
 */
package com.obnevio.module.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.obnevio.longteng.utils.LogUtil;
import com.obnevio.module.bean.SettledEntity;
import com.obnevio.module.bean.responsebean.BaseEntity;
import com.obnevio.module.contract.RegisterContract;
import com.obnevio.shared.api.network.NoNetworkException;
import com.obnevio.shared.util.LogUtils;

import java.util.HashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class RegisterPresenter extends RegisterContract.Presenter {

    private static final String TAG = RegisterPresenter.class.getSimpleName();

    /**
     * Requests a verification code for mobile. Success reaches View2.updateItem with code 0, so the
     * view can tell it apart from insertCommRep, which uses 1.
     */
    @Override
    public void getCode(Context mContext, final String mobile) {
        // The io subscribeOn sits closest to the source, so sendVerifyCode runs off the main
        // thread, while doOnSubscribe runs under the outer mainThread subscribeOn.
        Subscription sbu = mModel.sendVerifyCode(mContext, mobile)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity>() {
                    @Override
                    public void call(BaseEntity entity) {
                        handleResult(entity);
                    }

                    public void handleResult(BaseEntity entity) {
                        Gson gson = new Gson();
                        LogUtils.debug(TAG, "getCode:" + gson.toJson(entity));

                        // hideLoading runs before the flag check, so the indicator clears on both
                        // outcomes.
                        mView.hideLoading();
                        // A response with flag false is a server-side rejection, not a stream
                        // error; its own message is shown and the error handler is not involved.
                        if (entity.isFlag()) {
                            mView.updateItem(entity, 0);
                        } else {
                            mView.showMessage(entity.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) {
                        mView.hideLoading();
                        LogUtils.debug(TAG, "getCode throwable:" + throwable.toString());
                        // Only stream errors land here, not rejected responses; no-network
                        // failures get their own view call.
                        if (throwable instanceof NoNetworkException) {
                            mView.showNoNetwork();
                        } else {
                            mView.showMessage("数据访问异常");
                        }
                    }
                });
        // Adding to mRxManager is the only place this subscription is kept after the method
        // returns.
        mRxManager.add(sbu);
    }

    /**
     * Submits the settlement form with all fields passed unchanged to the model. Success reaches
     * View2.updateItem with code 1.
     */
    @Override
    public void insertCommRep(Context context, final String commName, String commFullname, String mobile, String email, String provincial, String city, HashMap<String, String> hashMap,
                              String Area, String address, String user_name, String user_bank_name, String user_bank_account
            , String opening_bank, String taxpayer_number, String commPositve, String commNege, String logo,
                              String captcha) {
        // All eighteen values after the context go to submitSettlement in the order they arrive,
        // hashMap included, without any checks here.
        Subscription sub = mModel.submitSettlement(context, commName, commFullname, mobile, email, provincial, city, hashMap,
                Area, address, user_name, user_bank_name, user_bank_account, opening_bank, taxpayer_number, commPositve, commNege, logo, captcha)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<SettledEntity>() {
                    @Override
                    public void call(SettledEntity loginEntity) {
                        handleResult(loginEntity);
                    }

                    public void handleResult(SettledEntity zguUserEntity) {
                        Gson gson = new Gson();
                        // This path logs through LogUtil, not the LogUtils used by getCode.
                        LogUtil.debug(TAG, "insercommrep:" + gson.toJson(zguUserEntity));

                        mView.hideLoading();

                        // Success needs all three checks, and the && order keeps size() from
                        // running on a null list. For example, flag true with an empty data list
                        // goes to showMessage, not updateItem.
                        if (zguUserEntity.isFlag() && zguUserEntity.getData() != null && zguUserEntity.getData().size() > 0) {
                            mView.updateItem(zguUserEntity, 1);
                        } else {
                            // A rejected or empty response shows whatever getMsg returns.
                            mView.showMessage(zguUserEntity.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) {
                        mView.hideLoading();
                        LogUtil.debug(TAG, "insercommrep throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.showNoNetwork();
                        } else {
                            mView.showMessage("数据访问异常");
                        }
                    }
                });
        // As with sbu in getCode, this subscription is kept in mRxManager and nothing else here
        // references it.
        mRxManager.add(sub);
    }
}
