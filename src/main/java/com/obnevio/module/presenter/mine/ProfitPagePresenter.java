/*
 * Runs two profit requests through the model, one by year and one by month, each subscribed on an
 * RxJava io thread with results handled on the main thread. Both methods share one shape:
 * showMessage with an empty string when the subscription starts, and showLoading as soon as a
 * result or error arrives. After that, a successful result with data goes to updateItem and any
 * other result shows the entity's own message through showError. A failed request ends in release
 * or a fixed error text. Nothing orders the two requests, and both use the presenter's context
 * field rather than a parameter.
 */
package com.obnevio.module.presenter.mine;

import com.google.gson.Gson;
import com.obnevio.module.bean.responsebean.BaseSimpleEntity;
import com.obnevio.module.contract.mine.ProfitPageContract;
import com.obnevio.shared.api.network.NoNetworkException;
import com.obnevio.shared.util.LogUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Fetches yearly and monthly profit pages for one view. updateItem gets tag 1 for the yearly
 * result and 2 for the monthly one, so the view can tell them apart; the view must implement
 * ProfitPageContract.View2.
 */
public class ProfitPagePresenter extends ProfitPageContract.Presenter {

    private static final String TAG = ProfitPagePresenter.class.getSimpleName();

    @Override
    public void getUserYearProfit(String userId, String year) {
        // The subscription is kept by rxManager. The io subscribeOn is the one that applies to
        // loadProfitPage, while the main-thread subscribeOn only governs the doOnSubscribe step
        // written between them.
        rxManager.add(model.loadProfitPage(context, userId, year)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showMessage("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseSimpleEntity>() {
                               @Override
                               public void call(BaseSimpleEntity baseSimpleEntity) {
                                   Gson gson = new Gson();
                                   LogUtils.debug(TAG, "getUserYearProfit:" + gson.toJson(baseSimpleEntity));
                                   view.showLoading();
                                   // Only the flag and non-null data are checked, so an empty
                                   // payload still reaches updateItem. When either check fails,
                                   // the text from getMsg is passed to showError as it stands.
                                   if (baseSimpleEntity.isFlag() && baseSimpleEntity.getData() != null) {
                                       view.updateItem(baseSimpleEntity, 1);
                                   } else {
                                       view.showError(baseSimpleEntity.getMsg());
                                   }
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   view.showLoading();
                                   LogUtils.debug(TAG, "getUserYearProfit throwable:" + throwable.toString());
                                   // NoNetworkException leads to release and no message. Every
                                   // other throwable shows the same fixed text, including one
                                   // thrown by the success action above, which RxJava 1 routes to
                                   // this error action.
                                   if (throwable instanceof NoNetworkException) {
                                       view.release();
                                   } else {
                                       view.showError("数据访问异常");
                                   }
                               }
                           }

                ));
    }

    @Override
    public void getUserMonthProfit(String userId, String month) {
        // The arguments go to loadProfitPageDetail as month then userId. That is the reverse of
        // this method's parameters and of the yearly call, which passes userId before year. Since
        // both are String, a swap would still compile.
        rxManager.add(model.loadProfitPageDetail(context, month, userId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showMessage("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseSimpleEntity>() {
                               @Override
                               public void call(BaseSimpleEntity baseSimpleEntity) {
                                   Gson gson = new Gson();
                                   LogUtils.debug(TAG, "getUserMonthProfit:" + gson.toJson(baseSimpleEntity));
                                   view.showLoading();
                                   // The test is the same as in the yearly call. Apart from the
                                   // log label and the model method, only the number passed to
                                   // updateItem differs.
                                   if (baseSimpleEntity.isFlag() && baseSimpleEntity.getData() != null) {
                                       view.updateItem(baseSimpleEntity, 2);
                                   } else {
                                       view.showError(baseSimpleEntity.getMsg());
                                   }
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   view.showLoading();
                                   LogUtils.debug(TAG, "getUserMonthProfit throwable:" + throwable.toString());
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
