/*
 * Deletes a bank card through the model and reports the result to the view. The request runs on
 * the io scheduler, starts with showMessage("") and delivers on the main thread. A true flag sends
 * the response data to updateItem. A false flag shows the server message, a NoNetworkException
 * calls release(), and any other error shows a fixed failure text.
 */
package com.obnevio.module.presenter.mine;

import com.google.gson.Gson;
import com.obnevio.longteng.utils.LogUtil;
import com.obnevio.module.bean.responsebean.BaseEntity;
import com.obnevio.module.contract.mine.BankCardManageContract;
import com.obnevio.shared.api.network.NoNetworkException;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Declares only deleteBankCard. model, view, context and subscriptions come from
 * BankCardManageContract.Presenter.
 */
public class BankCardManagePresenter extends BankCardManageContract.Presenter {
    private static final String TAG = BankCardManagePresenter.class.getSimpleName();

    /**
     * bankNumber is passed unchanged to model.deleteBankCard together with the inherited context.
     */
    public void deleteBankCard(String bankNumber) {
        subscriptions.add(model
                .deleteBankCard(context, bankNumber)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        view.showMessage("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object response) {
                        handleResult((BaseEntity) response);

                    }

                    public void handleResult(BaseEntity deleteBank) {
                        Gson gson = new Gson();
                        view.showLoading();
                        LogUtil.warn(TAG, "deleteBank:" + gson.toJson(deleteBank));
                        if (deleteBank.isFlag()) {
                            // The view receives whatever the response's data object holds, without
                            // checks.
                            view.updateItem(deleteBank.getData(), 0);
                        } else {
                            view.showError(deleteBank.getMsg());
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object throwable) {
                        handleError((Throwable) throwable);

                    }

                    public void handleError(Throwable e) {
                        view.showLoading();
                        LogUtil.warn(TAG, "deleteBank throwable:" + e.toString());
                        if (e instanceof NoNetworkException) {
                            view.release();
                        } else {
                            // The fallback text here differs from the access-error text used by
                            // the other presenters in this package.
                            view.showError("获取失败");
                        }
                    }
                }));
    }
}
