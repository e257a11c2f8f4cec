/*
 * Drives the wallet screen from the model's Observables. Each public method starts one request and
 * turns its outcome into calls on view, using the inherited model, view, context and
 * subscribeHelper. Each response is logged as JSON before it is checked. The integer passed to
 * showResult lets one view method serve every request: 0 for the balance, 1 for payByWxH5 and for
 * a flagged month result, 2 for payByAliPay, and 21 for an unflagged month result.
 */
package com.obnevio.module.wallet;

import com.google.gson.Gson;
import com.obnevio.longteng.utils.LogUtil;
import com.obnevio.module.bean.AliPayEntity;
import com.obnevio.module.bean.WxPayEntity;
import com.obnevio.module.bean.responsebean.GetDealMonthEntity;
import com.obnevio.module.bean.responsebean.GetReloadBalanceEntity;
import com.obnevio.shared.api.network.NoNetworkException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * All four requests share one shape: take the observable from the model, route success to
 * showResult or showError, route failures by exception type, and pass the chain to
 * subscribeHelper.add.
 */
public class WalletPresenter extends WalletContract.Presenter {
    private static final String TAG = WalletPresenter.class.getSimpleName();

    public void payByWxH5(String money, String payType) {
        Observable<WxPayEntity> observable = model.getWxPay(context, money, payType);
        Action0 finallyDo = new Action0() {
            @Override
            public void call() {
                // Runs at subscribe time on the main thread, because the later subscribeOn decides
                // where doOnSubscribe runs. It passes an empty string to showMessage before the
                // request starts.
                view.showMessage("");
            }
        };
        Action1<WxPayEntity> onNext = new Action1<WxPayEntity>() {
            @Override
            public void call(WxPayEntity wxPayEntity) {
                // A new Gson is created for each response and used only for this log line.
                Gson gson = new Gson();
                LogUtil.warn(TAG, "wxh5:" + gson.toJson(wxPayEntity));
                // showLoading is called first on every outcome, success or error, before the
                // response is examined.
                view.showLoading();
                // Success needs the flag set and a non-empty data list; a flagged response with
                // null or empty data is reported through its msg, just like a failure.
                if (wxPayEntity.isFlag() && wxPayEntity.getData() != null && wxPayEntity.getData().size() > 0) {
                    view.showResult(wxPayEntity, 1);
                } else {
                    view.showError(wxPayEntity.getMsg());
                }
            }
        };
        Action1<Throwable> onError = new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                view.showLoading();
                LogUtil.warn(TAG, "wxh5 throwable:" + throwable.toString());
                // Without a network the view is only asked to release; any other failure shows a
                // fixed error text.
                if (throwable instanceof NoNetworkException) {
                    view.release();
                } else {
                    view.showError("数据访问异常");
                }
            }
        };
        // The first subscribeOn(io) is nearest the source, so the request itself runs on io. The
        // second only moves the doOnSubscribe action to the main thread, and observeOn delivers
        // onNext and onError there. The resulting Subscription is handed to subscribeHelper.
        subscribeHelper.add(observable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(finallyDo)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError));
    }

    public void payByAliPay(String money, String payType) {
        Observable<AliPayEntity> observable = model.getAliPay(context, money, payType);
        Action0 finallyDo = new Action0() {
            @Override
            public void call() {
                view.showMessage("");
            }
        };
        Action1<AliPayEntity> onNext = new Action1<AliPayEntity>() {
            @Override
            public void call(AliPayEntity aliPayEntity) {
                Gson gson = new Gson();
                LogUtil.warn(TAG, "wxh5_AliPay:" + gson.toJson(aliPayEntity));
                view.showLoading();
                // Here success needs the flag, a data object and its order info, and the view then
                // gets code 2.
                if (aliPayEntity.isFlag() &&
                        aliPayEntity.getData() != null && aliPayEntity.getData().getOrderInfo() != null) {
                    view.showResult(aliPayEntity, 2);
                } else {
                    view.showError(aliPayEntity.getMsg());
                }
            }
        };
        Action1<Throwable> onError = new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                view.showLoading();
                LogUtil.warn(TAG, "wxh5_AliPay throwable:" + throwable.toString());
                if (throwable instanceof NoNetworkException) {
                    view.release();
                } else {
                    view.showError("数据访问异常");
                }
            }
        };
        subscribeHelper.add(observable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(finallyDo)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError));
    }

    public void loadReloadBalance() {
        Observable<GetReloadBalanceEntity> observable = model.getBalance(context);
        // Unlike the other three requests, the balance request has an empty subscribe-time action,
        // so showMessage is not called.
        Action0 finallyDo = new Action0() {
            @Override
            public void call() {
            }
        };
        Action1<GetReloadBalanceEntity> onNext = new Action1<GetReloadBalanceEntity>() {
            @Override
            public void call(GetReloadBalanceEntity getReloadBalanceEntity) {
                Gson gson = new Gson();
                LogUtil.warn(TAG, "getReloadBalance:" + gson.toJson(getReloadBalanceEntity));
                view.showLoading();
                if (getReloadBalanceEntity.isFlag()) {
                    // A flagged response passes only the surplus money value to the view, not the
                    // whole entity, with code 0.
                    view.showResult(getReloadBalanceEntity.getData().getSurplusMoney(), 0);
                } else {
                    view.showError(getReloadBalanceEntity.getMsg());
                }
            }
        };
        Action1<Throwable> onError = new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                view.showLoading();
                LogUtil.warn(TAG, "getReloadBalance throwable:" + throwable.toString());
                if (throwable instanceof NoNetworkException) {
                    view.release();
                } else {
                    view.showError("数据访问异常");
                }
            }
        };
        subscribeHelper.add(observable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(finallyDo)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError));
    }

    public void loadDealMonth(String month) {
        Observable<GetDealMonthEntity> observable = model.getDealMonth(context, month);
        Action0 finallyDo = new Action0() {
            @Override
            public void call() {
                view.showMessage("");
            }
        };
        Action1<GetDealMonthEntity> onNext = new Action1<GetDealMonthEntity>() {
            @Override
            public void call(GetDealMonthEntity getDealMonthEntity) {
                Gson gson = new Gson();
                LogUtil.warn(TAG, "GetDealMonthEntity:" + gson.toJson(getDealMonthEntity));
                view.showLoading();
                // Both outcomes reach showResult with the full entity, code 1 when flagged and 21
                // otherwise, so the view handles a refused month query instead of showError.
                if (getDealMonthEntity.isFlag()) {
                    view.showResult(getDealMonthEntity, 1);
                } else {
                    view.showResult(getDealMonthEntity, 21);
                }
            }
        };

        Action1<Throwable> onError = new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Transport failures for the month query still go to showError, unlike an
                // unflagged response.
                view.showLoading();
                LogUtil.warn(TAG, "GetDealMonthEntity throwable:" + throwable.toString());
                if (throwable instanceof NoNetworkException) {
                    view.release();
                } else {
                    view.showError("数据访问异常");
                }
            }
        };
        subscribeHelper.add(observable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(finallyDo)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError));
    }

}
