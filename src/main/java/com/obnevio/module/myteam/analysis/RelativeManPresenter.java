/*
 * Loads a store's linked people and turns the outcome into view calls. The network Observable is
 * subscribed on an io thread, while the start callback and all results run on the main thread. The
 * subscription is added to repository. A response with flag set and at least one entry reaches
 * showData. An unset flag, a null or empty list, or a JSON syntax error leads to hideLoading, and
 * any other error leads to showError.
 */
package com.obnevio.module.myteam.analysis;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.obnevio.longteng.utils.LogUtil;
import com.obnevio.module.bean.RelativeManEntity;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class RelativeManPresenter extends RelativeManContract.Presenter {
    private static final String LOG_TAG = RelativeManPresenter.class.getSimpleName();

    public void loadRelativeMen(String comercialId) {
        // In RxJava the subscribeOn closest to the source decides where that source is subscribed,
        // so the request runs on io. The later subscribeOn(mainThread) makes doOnSubscribe, and
        // with it showMessage, run on the main thread.
        repository.add(model.fetchRelativeMen(context, comercialId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showMessage("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RelativeManEntity>() {
                    @Override
                    public void call(RelativeManEntity relativeManEntity) {
                        onSuccess(relativeManEntity);
                    }

                    public void onSuccess(RelativeManEntity data) {
                        Gson gson = new Gson();
                        // Serializes the whole response back to JSON only for this log line.
                        LogUtil.warn(LOG_TAG, "getRelativeMan:" + gson.toJson(data));
                        // Every successful response first switches the view back to content,
                        // before the branch below picks what to show.
                        view.showLoading();
                        // With flag true and 3 entries the result goes to showData. With flag true
                        // and an empty list it goes to hideLoading. With flag false it goes to
                        // hideLoading whatever data holds.
                        if (data.isFlag()) {
                            if (data.getData() != null && data.getData().size()>0) {
                                view.showData(data);
                            } else {
                                view.hideLoading();
                            }
                        } else {
                            view.hideLoading();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onError(throwable);
                    }

                    public void onError(Throwable throwable) {
                        // Errors also restore the content state before the branch below chooses an
                        // empty view or an error message.
                        view.showLoading();
                        LogUtil.warn(LOG_TAG, "getRelativeMan throwable:" + throwable.toString());
                        // A malformed body is handled like an empty result rather than being
                        // reported as an access error.
                        if (throwable instanceof JsonSyntaxException) {
                            view.hideLoading();
                        } else {
                            view.showError("数据访问异常");
                        }

                    }
                }));
    }
}
