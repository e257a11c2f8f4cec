/*
 * Runs the four team requests for a view. Each public method takes the Observable from the model,
 * adds the subscription to repository and routes the response to view callbacks. model, view,
 * context and repository are not declared here and come from BasePresenter. Every outcome first
 * calls view.showLoading(). A response that passes its check goes to the success callback and any
 * other response goes to the empty or error callback. A failed request goes to release() when
 * there is no network and to showError otherwise.
 */
package com.obnevio.module.myteam;

import android.content.Context;

import com.google.gson.Gson;
import com.obnevio.longteng.utils.LogUtil;
import com.obnevio.module.bean.IbcompanyEntity;
import com.obnevio.module.bean.MyTeamDetailListEntity;
import com.obnevio.module.bean.MyTeamListEntity;
import com.obnevio.module.bean.MyTeamUserEntity;
import com.obnevio.shared.api.network.NoNetworkException;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MyTeamPresenter extends MyTeamContract.Presenter {

    private static final String TAG = MyTeamPresenter.class.getSimpleName();

    /**
     * Calls view.showCompanyUser only when the flag is set and the data list is non-null and
     * non-empty. For example, a flagged response with an empty list goes to showCompanyUserEmpty.
     */
    public void getCompanyUser(String companyId) {
        // The first subscribeOn puts the network request on the IO scheduler. The later
        // subscribeOn(mainThread) only affects the doOnSubscribe step above it, so showMessage
        // runs on the main thread. observeOn(mainThread) delivers both the result and the error
        // there.
        repository.addSubscription(model.getCompanyUser(context, companyId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Called with an empty string when the request is subscribed, before any
                        // response arrives.
                        view.showMessage("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        // The raw Action1 receives Object, so this cast fixes the type; a model
                        // Observable emitting another type would throw ClassCastException here.
                        onSuccess((MyTeamUserEntity) o);
                    }
                    public void onSuccess(MyTeamUserEntity entity) {
                        Gson gson = new Gson();
                        // The whole entity is serialised to JSON with Gson for the warning log.
                        LogUtil.warn(TAG, "getCompanyUser:" + gson.toJson(entity));
                        view.showLoading();
                        if (entity.isFlag() && entity.getData() != null && entity.getData().size() > 0) {
                            view.showCompanyUser(entity);
                        } else {
                            view.showCompanyUserEmpty();
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        onFailure((Throwable) o);
                    }
                    public void onFailure(Throwable throwable) {
                        view.showLoading();
                        LogUtil.warn(TAG, "getCompanyUser throwable:" + throwable.toString());
                        // A NoNetworkException releases the view without showing the message; any
                        // other throwable shows a fixed message.
                        if (throwable instanceof NoNetworkException) {
                            view.release();
                        } else view.showError("数据访问异常");
                    }
                })
        );

    }

    /**
     * Unlike the other requests, this one has no empty callback. A result with data goes to the
     * generic view.showData, and any other result only calls hideLoading.
     */
    public void getCompany(String companyId, int page, String province, String city) {
        repository.addSubscription(model.getCompany(context, companyId, page, province, city)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showMessage("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onSuccess((MyTeamListEntity) o);
                    }

                    public void onSuccess(MyTeamListEntity entity) {
                        Gson gson = new Gson();
                        LogUtil.warn(TAG, "getCompany:" + gson.toJson(entity));
                        view.showLoading();

                        if (entity.isFlag() && entity.getData() != null && entity.getData().size() > 0) {
                            view.showData(entity);
                        } else
                            view.hideLoading();
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        onFailure((Throwable) o);
                    }

                    public void onFailure(Throwable throwable) {
                        view.showLoading();
                        LogUtil.warn(TAG, "getCompany throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            view.release();
                        } else view.showError("数据访问异常");
                    }
                })
        );
    }

    /**
     * The context parameter shadows the inherited field, so the model call uses the Context passed
     * in.
     */
    public void getHeadCompany(String companyId, Context context) {
        repository.addSubscription(model.getHeadCompany(companyId, context)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showMessage("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onSuccess((IbcompanyEntity) o);
                    }

                    public void onSuccess(IbcompanyEntity entity) {
                        Gson gson = new Gson();
                        LogUtil.warn(TAG, "getHeadCompany:" + gson.toJson(entity));
                        view.showLoading();
                        // Only the flag is checked, not any data list. On a false flag the view
                        // gets showHeadCompanyError and then showError with the server's text from
                        // getMsg.
                        if (entity.isFlag()) {
                            view.showHeadCompany(entity);
                        } else {
                            view.showHeadCompanyError();
                            view.showError(entity.getMsg());
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        onFailure((Throwable) o);
                    }

                    // A failed request calls showHeadCompanyError, then releases the view on no
                    // network or shows a fixed error message otherwise.
                    public void onFailure(Throwable throwable) {
                        view.showLoading();
                        LogUtil.warn(TAG, "getHeadCompany throwable:" + throwable.toString());
                        view.showHeadCompanyError();
                        if (throwable instanceof NoNetworkException) {
                            view.release();
                        } else view.showError("数据访问异常");
                    }
                })
        );

    }

    /**
     * userId and userRoleid come from the caller and go straight into the model's query. The
     * result gets the same flag-and-non-empty-list test as getCompanyUser, and an empty result
     * goes to showCommCompanyEmpty.
     */
    public void getCommCompany(String companyId, String userId, String userRoleid, int page) {
        repository.addSubscription(model.getCommCompany(context, companyId, userId, userRoleid, page)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showMessage("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onSuccess((MyTeamDetailListEntity) o);
                    }

                    public void onSuccess(MyTeamDetailListEntity entity) {
                        Gson gson = new Gson();
                        LogUtil.warn(TAG, "getCommcompany:" + gson.toJson(entity));
                        view.showLoading();
                        if (entity.isFlag() && entity.getData() != null && entity.getData().size() > 0) {
                            view.showCommCompany(entity);
                        } else {
                            view.showCommCompanyEmpty();
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        onFailure((Throwable) o);
                    }

                    public void onFailure(Throwable throwable) {
                        view.showLoading();
                        LogUtil.warn(TAG, "getCommcompany throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            view.release();
                        } else view.showError("数据访问异常");
                    }
                })
        );

    }
}
