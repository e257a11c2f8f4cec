/*
 * Runs the demo request and routes its outcome to the view. loadDemoData subscribes to DemoModel's
 * Observable with the request work on the io scheduler and the callbacks on the main thread, and
 * keeps the subscription in repository. A result that is unsuccessful or carries a null or empty
 * data list goes to showEmpty, and any other result goes to showItem with action 0. Errors are
 * logged, and a NoNetworkException also makes the view release.
 */
package com.obnevio.module.demo;

import com.google.gson.Gson;
import com.obnevio.shared.api.network.NoNetworkException;
import com.obnevio.shared.util.LogUtils;

import rx.functions.Action1;

public class DemoPresenter extends DemoContract.Presenter {
    private static final String TAG = DemoPresenter.class.getCanonicalName();

    public void loadDemoData(String typeName) {
        repository.add(model.getVideoTypes(context, typeName)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        view.showMessage("");
                    }
                })
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<DemoResult>() {
                    @Override
                    public void call(DemoResult result) {
                        handleResponse(result);
                    }

                    public void handleResponse(DemoResult demoResult) {
                        view.showLoading();
                        // For example, a successful result with a zero-size list still goes to
                        // showEmpty.
                        if (!demoResult.isSuccess() || demoResult.getData() == null
                                || demoResult.getData().size() <= 0) {
                            view.showEmpty();
                            return;
                        }

                        Gson gson = new Gson();
                        LogUtils.debug(TAG, "getDemoData:" + gson.toJson(demoResult));
                        view.showItem(demoResult, 0);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) {
                        view.showLoading();
                        //网络异常示例
                        if (throwable instanceof NoNetworkException) {
                            view.release();
                        }

                        LogUtils.debug(TAG, "throwable=getDemoData==" + throwable.toString());
                    }
                }));
    }
}
