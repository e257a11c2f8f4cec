/*
 * Asks the model for the user's bank cards on an RxJava io thread and handles the outcome on the
 * main thread. A successful result with cards goes to showData, and an empty or unsuccessful one
 * goes to hideLoading. A failed request ends in release for NoNetworkException, or in showError
 * with fixed text for anything else. Each call of getBankCards builds a new chain and registers it
 * with rxManager.
 */
package com.obnevio.module.presenter.mine;

import com.google.gson.Gson;
import com.obnevio.longteng.utils.LogUtil;
import com.obnevio.module.bean.responsebean.GetBankEntity;
import com.obnevio.module.contract.mine.BankCardContract;
import com.obnevio.shared.api.network.NoNetworkException;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Loads the user's bank cards and hands them to a view that must also implement
 * BankCardContract.View2, or handing them over throws ClassCastException.
 */
public class BankCardPresenter extends BankCardContract.Presenter {

    private static final String TAG = BankCardPresenter.class.getSimpleName();

    @Override
    public void getBankCards() {
        // The first subscribeOn (io) decides where loadBankCards subscribes its source. The later
        // subscribeOn(mainThread) only moves the doOnSubscribe step written between them onto the
        // main thread, so showMessage("") reaches the view there before the request starts.
        rxManager.add(model.loadBankCards(context)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showMessage("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GetBankEntity>() {
                               @Override
                               public void call(GetBankEntity getBankEntity) {
                                   Gson gson = new Gson();
                                   LogUtil.warn(TAG, "getbank:" + gson.toJson(getBankEntity));
                                   view.showLoading();
                                   // Success needs all three: the flag set, non-null data and at
                                   // least one card. For example, flag true with an empty list
                                   // goes to hideLoading, not showData.
                                   if (getBankEntity.isFlag() && getBankEntity.getData() != null && getBankEntity.getData().size() > 0) {
                                       view.showData(getBankEntity);
                                   } else {
                                       view.hideLoading();
                                   }
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   // showLoading runs before the branch on failure, just as it
                                   // does on success. Only the exception's text reaches the log;
                                   // the view gets a fixed message.
                                   view.showLoading();
                                   LogUtil.warn(TAG, "getbank throwable:" + throwable.toString());
                                   if (throwable instanceof NoNetworkException) {
                                       view.release();
                                   } else {
                                       view.showError("获取失败");
                                   }
                               }
                           }

                ));
    }
}
