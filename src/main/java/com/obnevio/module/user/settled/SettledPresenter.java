/*
 * Runs the registration screens' two network calls and turns their answers into view callbacks.
 * registerStore submits the store details and image key map through the model, and fetchCic looks
 * up a code. Both first call view.showMessage, then call view.showLoading on every result or
 * error. After that they deliver the success, a server message through showError, or view.release
 * for a missing network.
 */
package com.obnevio.module.user.settled;

import com.google.gson.Gson;
import com.obnevio.longteng.utils.LogUtil;
import com.obnevio.module.bean.SettledEntity;
import com.obnevio.module.bean.responsebean.CicEntity;
import com.obnevio.shared.api.network.NoNetworkException;

import java.util.HashMap;

public class SettledPresenter extends SettledContract.Presenter {


    private static final String TAG = SettledPresenter.class.getSimpleName();

    public void registerStore(String invitationCode, String commName, String commAddress, String personName,
                              String commPhone, String password, final HashMap<String, String> imageNameMap,
                              String province, String city, String district, String storeSurare,
                              String staffCount, String roomCount, String userReferrer,
                              String companyId, String companyName, String latitude, String longitude) {

        // In RxJava 1 the subscribeOn nearest the source wins for the model call, so it runs on
        // the io scheduler. The later mainThread subscribeOn makes doOnSubscribe, and so
        // showMessage, run on the main thread.
        subscriptions.add(model.submitSettlement(context, invitationCode, commName, commAddress, personName,
                commPhone, password, imageNameMap, province, city, district, storeSurare, staffCount,
                roomCount, userReferrer, companyId, companyName, latitude, longitude).subscribeOn(rx.schedulers.Schedulers.io())

                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        view.showMessage("");
                    }

                }).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        handleResult((SettledEntity) o);
                    }

                    public void handleResult(final SettledEntity entity) {

                        // the response carries the login token, so only its status is logged
                        LogUtil.warn(TAG, "insercommrep flag:" + entity.isFlag() + " msg:" + entity.getMsg());
                            // showLoading comes before the branch, so the loading state ends on
                            // both success and refusal.
                            view.showLoading();

                            // Success needs a true flag and at least one data element, because
                            // onResult reads the token from element 0.
                            if (entity.isFlag() && entity.getData() != null && entity.getData().size() > 0) {
                                // The caller's own imageNameMap is handed back, so the upload uses
                                // the same keys the server received.
                                view.onResult(imageNameMap, entity);
                            } else {
                                view.showError(entity.getMsg());
                            }
                        }

                }, new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        handleError((Throwable) o);
                    }
                    public void handleError(Throwable throwable) {
                        // Errors clear the loading state first, the same as results.
                        view.showLoading();
                        LogUtil.warn(TAG, "insercommrep throwable:" + throwable.toString());
                        // A missing network goes to view.release instead of an error toast. Every
                        // other failure shows one fixed message.
                        if (throwable instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * With a true flag and non-null data, the entity goes to showItem with state 0. Unlike
     * registerStore, an empty data list still counts as success here.
     */
    public void fetchCic(String cic) {
        subscriptions.add(model.fetchCicInfo(context, cic).subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        view.showMessage("");
                    }
                })
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(final Object o) {
                        handleResult((CicEntity) o);
                    }

                    public void handleResult(final CicEntity entity) {

                            // The whole entity is serialized and logged here, while registerStore
                            // logs only flag and message.
                            Gson gson=new Gson();
                            LogUtil.warn(TAG,"cic:"+gson.toJson(entity));

                            view.showLoading();

                            if (entity.isFlag() && entity.getData() != null) {
                                view.showItem(entity, 0);
                            } else {
                                view.showError(entity.getMsg());
                            }

                    }

                }, new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        handleError((Throwable) o);
                    }

                    public void handleError(Throwable throwable) {
                        view.showLoading();
                        // This line uses the same log text as registerStore's error handler, so
                        // the message alone does not show which call failed.
                        LogUtil.warn(TAG, "insercommrep throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                }));
    }

}
