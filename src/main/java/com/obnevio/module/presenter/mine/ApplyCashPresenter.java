/*
 * Loads the data a withdrawal screen uses and submits withdrawal requests, each through the model
 * on the io scheduler with results on the main thread. Every call signals its start with
 * showMessage(""), and every handler calls showLoading first. On success, one payload goes to
 * view.updateItem with a code for its type. Responses with a false flag go to showError, except in
 * loadBankCards, where they produce no further view call. A NoNetworkException calls release(),
 * and any other error shows a fixed access-error text.
 */
package com.obnevio.module.presenter.mine;

import com.google.gson.Gson;
import com.obnevio.longteng.utils.LogUtil;
import com.obnevio.module.bean.ProfitForwardEntity;
import com.obnevio.module.bean.responsebean.ApplyCashEntity;
import com.obnevio.module.bean.responsebean.BaseSimpleEntity;
import com.obnevio.module.bean.responsebean.GetBankEntity;
import com.obnevio.module.bean.responsebean.GetReloadBalanceEntity;
import com.obnevio.module.bean.selectcmpapplyEntity;
import com.obnevio.module.contract.mine.ApplyCashContract;
import com.obnevio.shared.api.network.NoNetworkException;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Presenter for cash withdrawal. The int passed to updateItem selects the payload type: 0 is the
 * surplus money, 1 is GetBankEntity, 3 is a server message, 4 is ApplyCashEntity, 5 is
 * selectcmpapplyEntity. Code 3 is shared by insertDeposit and submitApply, so the view cannot tell
 * which of them finished.
 */
public class ApplyCashPresenter extends ApplyCashContract.Presenter {
    private static final String TAG = ApplyCashPresenter.class.getSimpleName();

    /**
     * createDate is the only input besides the inherited context. The whole ApplyCashEntity goes
     * to the view, not just its data.
     */
    public void loadPoint(String createDate) {
        subscriptions.add(model
                .loadApplyCashInfo(context, createDate)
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
                        handleResult((ApplyCashEntity) response);

                    }

                    public void handleResult(ApplyCashEntity getPoit) {
                        Gson gson = new Gson();
                        LogUtil.warn(TAG, "getPoit:" + gson.toJson(getPoit));
                        view.showLoading();
                        // Example: a response with isFlag() false shows an empty error string, so
                        // the server message is not passed on here, unlike in insertDeposit.
                        if (getPoit.isFlag()) {
                            view.updateItem(getPoit, 4);
                        } else {
                            view.showError("");
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object throwable) {
                        handleError((Throwable) throwable);

                    }

                    public void handleError(Throwable e) {
                        view.showLoading();
                        LogUtil.warn(TAG, "getPoit throwable:" + e.toString());
                        // NoNetworkException is the only error kept apart from the generic text.
                        // release() handles it instead of showError.
                        if (e instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * The bank name goes to the model as given. Only the response is logged, not the request.
     */
    public void insertDeposit(String depositMoney, String bankId, String bankName, String accountCode) {
        subscriptions.add(model
                .submitCashRequest(context, depositMoney, bankId, bankName, accountCode)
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
                        handleResult((BaseSimpleEntity) response);

                    }

                    public void handleResult(BaseSimpleEntity insertMyDeposit) {
                        Gson gson = new Gson();
                        LogUtil.warn(TAG, "insertMyDeposit:" + gson.toJson(insertMyDeposit));
                        view.showLoading();
                        if (insertMyDeposit.isFlag()) {
                            // On success only the message string reaches the view, not the
                            // response object.
                            view.updateItem(insertMyDeposit.getMsg(), 3);
                        } else {
                            view.showError(insertMyDeposit.getMsg());
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object throwable) {
                        handleError((Throwable) throwable);

                    }

                    public void handleError(Throwable e) {
                        view.showLoading();
                        LogUtil.warn(TAG, "insertMyDeposit throwable:" + e.toString());
                        if (e instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Needs no arguments beyond the inherited context. The balance comes back inside a
     * GetReloadBalanceEntity.
     */
    public void loadReloadBalance() {
        subscriptions.add(model
                .loadReloadBalance(context)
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
                        handleResult((GetReloadBalanceEntity) response);

                    }

                    public void handleResult(GetReloadBalanceEntity getReloadBalance) {
                        Gson gson = new Gson();
                        LogUtil.warn(TAG, "getReloadBalance:" + gson.toJson(getReloadBalance));
                        view.showLoading();
                        if (getReloadBalance.isFlag()) {
                            // getData() is read without a check, so a response with a true flag
                            // must carry data. Only getSurplusMoney() is passed on.
                            view.updateItem(getReloadBalance.getData().getSurplusMoney(),0);
                        } else {
                            view.showError(getReloadBalance.getMsg());
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object throwable) {
                        handleError((Throwable) throwable);

                    }

                    public void handleError(Throwable e) {
                        view.showLoading();
                        LogUtil.warn(TAG, "getReloadBalance throwable:" + e.toString());
                        if (e instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Loads the user's saved cards through model.loadBankCards with only the inherited context.
     */
    public void loadBankCards() {
        subscriptions.add(model
                .loadBankCards(context)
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
                        handleResult((GetBankEntity) response);

                    }

                    public void handleResult(GetBankEntity getbank) {
                        Gson gson = new Gson();
                        LogUtil.warn(TAG, "getbank:" + gson.toJson(getbank));
                        view.showLoading();
                        // Example: a response with flag true but an empty card list, or with flag
                        // false, gets no view call after showLoading and no error. Only a response
                        // with flag true and a non-empty list is sent to the view.
                        if (getbank.isFlag() && getbank.getData() != null && getbank.getData().size() > 0) {
                            view.updateItem(getbank, 1);
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object throwable) {
                        handleError((Throwable) throwable);

                    }

                    public void handleError(Throwable e) {
                        view.showLoading();
                        LogUtil.warn(TAG, "getbank throwable:" + e.toString());
                        if (e instanceof NoNetworkException) {
                            view.release();
                        } else {
                            // A request failure other than a lost network does show the generic
                            // error, unlike an empty or unflagged result above.
                            view.showError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * The caller builds the whole ProfitForwardEntity, which is sent to model.applyCash without
     * checks here.
     */
    public void submitApply(ProfitForwardEntity entity) {
        subscriptions.add(model
                .applyCash(context, entity)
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
                        handleResult((BaseSimpleEntity) response);

                    }

                    public void handleResult(BaseSimpleEntity applyCash) {
                        Gson gson = new Gson();
                        // The log label for this call is inapply, in both the result and error
                        // handlers.
                        LogUtil.warn(TAG, "inapply:" + gson.toJson(applyCash));
                        view.showLoading();
                        if (applyCash.isFlag()) {
                            view.updateItem(applyCash.getMsg(), 3);
                        } else {
                            view.showError(applyCash.getMsg());
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object throwable) {
                        handleError((Throwable) throwable);

                    }

                    public void handleError(Throwable e) {
                        view.showLoading();
                        LogUtil.warn(TAG, "inapply throwable:" + e.toString());
                        if (e instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Keyed by the company openid passed in by the caller.
     */
    public void loadSelectCompanyApply(String cmpOpenid) {
        subscriptions.add(model
                .loadCompanyApply(context, cmpOpenid)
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
                        handleResult((selectcmpapplyEntity) response);

                    }

                    public void handleResult(selectcmpapplyEntity selectcmpapply) {
                        Gson gson = new Gson();
                        LogUtil.warn(TAG, "selectcmpapply:" + gson.toJson(selectcmpapply));
                        view.showLoading();
                        // A missing or empty data list counts as failure. Example: a response with
                        // flag true and size 0 goes to showError("") just like a false flag.
                        if (selectcmpapply.isFlag()&& selectcmpapply.getData()!=null&&selectcmpapply.getData().size()>0) {
                            view.updateItem(selectcmpapply, 5);
                        } else {
                              view.showError("");
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object throwable) {
                        handleError((Throwable) throwable);

                    }

                    public void handleError(Throwable e) {
                        view.showLoading();
                        LogUtil.warn(TAG, "selectcmpapply throwable:" + e.toString());
                        if (e instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                }));
    }
}
