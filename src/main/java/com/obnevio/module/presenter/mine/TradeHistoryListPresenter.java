/*
 * Requests a user's trade history for a start time and a type index from the model on an RxJava io
 * thread, and reacts on the main thread. A successful response with at least one item goes to
 * updateItem. A successful but empty or null list and an unsuccessful response both end in
 * refreshList, and a failed request ends in release or a fixed error text.
 */
package com.obnevio.module.presenter.mine;

import android.content.Context;

import com.google.gson.Gson;
import com.obnevio.longteng.utils.LogUtil;
import com.obnevio.module.bean.responsebean.TradeHistoryListEntity;
import com.obnevio.module.contract.mine.TradeHistoryListContract;
import com.obnevio.shared.api.network.NoNetworkException;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Loads one user's trade history and passes it to a view that must implement
 * TradeHistoryListContract.View2, or ClassCastException is thrown.
 */
public class TradeHistoryListPresenter extends TradeHistoryListContract.Presenter {

    private static final String TAG = TradeHistoryListPresenter.class.getSimpleName();

    @Override
    public void getTradeListData(Context context, String userId, String startTime, int typeIndex) {
        // startTime and typeIndex are passed to the model untouched. doOnSubscribe runs on the
        // main thread because of the second subscribeOn, while the io scheduler from the first one
        // governs the model's request.
        rxManager.add(model.loadTradeHistory(context, userId, startTime, typeIndex)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showMessage("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TradeHistoryListEntity>() {
                               @Override
                               public void call(TradeHistoryListEntity tradeHistoryListEntity) {
                                   Gson gson = new Gson();
                                   LogUtil.warn(TAG, "getTradeListData:" + gson.toJson(tradeHistoryListEntity));
                                   view.showLoading();
                                   // Both else branches call refreshList, so to the view a
                                   // flag-false response looks the same as a flag-true response
                                   // with null or empty data. For example, flag true with zero
                                   // items gives refreshList, and with one item gives updateItem
                                   // with 0.
                                   if (tradeHistoryListEntity.isFlag()) {
                                       if (tradeHistoryListEntity.getData() != null && tradeHistoryListEntity.getData().size() > 0) {
                                           view.updateItem(tradeHistoryListEntity, 0);
                                       }else {
                                           view.refreshList();
                                       }
                                   } else {
                                       view.refreshList();
                                   }
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   // showLoading comes first here too, and the throwable's text
                                   // goes only to the log, never to the view.
                                   view.showLoading();
                                   LogUtil.warn(TAG, "getTradeListData throwable:" + throwable.toString());
                                   if (throwable instanceof NoNetworkException) {
                                       view.release();
                                   } else {
                                       view.showError("数据访问异常");
                                   }
                               }
                           }

                ));
    }
}
