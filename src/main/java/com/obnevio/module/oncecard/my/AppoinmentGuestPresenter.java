/*
 * Submits a booking and turns the outcome into view calls. The request runs on an io thread, and
 * results come back on the main thread. The order of calls is: showMessage on subscribe, then
 * showLoading before any result. After that comes showData or hideLoading, chosen by the response
 * flag; failures go to showNoNetwork or showError. The subscription joins the presenter's shared
 * subscriptions list.
 */
package com.obnevio.module.oncecard.my;

import com.google.gson.Gson;
import com.obnevio.longteng.utils.LogUtil;
import com.obnevio.module.bean.requestbean.AoppinmentGuessEntity;
import com.obnevio.module.bean.responsebean.BaseSimpleEntity;
import com.obnevio.shared.api.network.NoNetworkException;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 预约卡项业务
 */
public class AppoinmentGuestPresenter extends AppoinmentGuestContract.Presenter {

    private static final String TAG = AppoinmentGuestPresenter.class.getSimpleName();

    public void commitAppointment(AoppinmentGuessEntity entity) {
        // In RxJava 1 the subscribeOn closest to the source decides where the request runs, which
        // here is io. The later main-thread subscribeOn only decides where doOnSubscribe runs, so
        // showMessage touches views on the main thread.
        Observable<BaseSimpleEntity> observable = model.insertAppointment(context, entity)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showMessage("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());

        Subscription subscription = observable
                .subscribe(new Action1<BaseSimpleEntity>() {
                    @Override
                    public void call(BaseSimpleEntity entity) {
                        handleSuccess(entity);
                    }

                    public void handleSuccess(BaseSimpleEntity entity) {
                        Gson gson=new Gson();
                        LogUtil.warn(TAG, "commitAoppoinmentInfomation:"+gson.toJson(entity));
                        // Called before branching, so the state view leaves loading for both
                        // outcomes.
                        view.showLoading();
                        // The flag alone decides between success and failure; the rest of the
                        // response is only logged.
                        if (entity.isFlag()) {
                            view.showData(entity);
                        } else {
                            view.hideLoading();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) {
                        view.showLoading();
                        LogUtil.warn(TAG, "commitAoppoinmentInfomation throwable:" + throwable.toString());
                        // Only NoNetworkException gets the no-network view; every other error
                        // shows the same generic message.
                        if (throwable instanceof NoNetworkException) {
                            view.showNoNetwork();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                });
        // Kept with the presenter's other subscriptions instead of being dropped.
        subscriptions.add(subscription);
    }
}
