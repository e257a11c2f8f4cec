/*
 * Loads one store's preview details by cellId and hands them to the view. Loading shows while the
 * request runs on the io scheduler, and the response and errors are handled on the main thread.
 */
package com.obnevio.module.presenter.find;

import com.google.gson.Gson;
import com.obnevio.module.bean.responsebean.StorePreviewDetailEntity;
import com.obnevio.module.contract.find.StorePreviewContract;
import com.obnevio.shared.api.network.NoNetworkException;
import com.obnevio.shared.util.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class StorePreviewPresenter extends StorePreviewContract.Presenter {
    private static final String TAG = StorePreviewPresenter.class.getSimpleName();

    /**
     * Uses the presenter's context field rather than a parameter, and passes cellId unchanged to
     * the model.
     */
    @Override
    public void getStorePreviewDetail(String cellId) {
        // The io subscribeOn is closest to loadStorePreviewDetail, so the request runs there; the
        // later mainThread one governs only doOnSubscribe.
        Subscription sub = mModel.loadStorePreviewDetail(context, cellId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // showLoading runs once per subscription, on the main thread, before the
                        // request is made.
                        mView.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<StorePreviewDetailEntity>() {
                    @Override
                    public void call(StorePreviewDetailEntity entity) {
                        handleResult(entity);
                    }

                    public void handleResult(StorePreviewDetailEntity entity) {
                        Gson gson = new Gson();
                        // The log label reads getCurrentCommendStore, not this method's name.
                        LogUtils.info(TAG, "getCurrentCommendStore:" + gson.toJson(entity));
                        // hideLoading comes before the flag check, so the indicator clears on
                        // success and on rejection alike.
                        mView.hideLoading();
                        // When flag is false, the server's message is shown and showStorePreview is
                        // not called.
                        if (entity.isFlag()) {
                            mView.showStorePreview(entity);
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
                        // Errors log at info level under the label check.
                        LogUtils.info(TAG, "check throwable:" + throwable.toString());
                        // A NoNetworkException shows the no-network view; any other throwable
                        // shows a fixed generic message, never the server's msg.
                        if (throwable instanceof NoNetworkException) {
                            mView.showNoNetwork();
                        } else {
                            mView.showMessage("数据访问异常");
                        }
                    }
                });
        // Kept in mRxManager, like every request from these presenters.
        mRxManager.add(sub);
    }
}
