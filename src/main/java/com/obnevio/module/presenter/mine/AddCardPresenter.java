/*
 * Runs the two requests for adding a bank card, using the inherited context, model and view.
 * requestSmsCode asks the model to send a code to a phone, and insertBankCard submits the card
 * details. Each request subscribes on io, delivers on the main thread and reports success through
 * view.updateItem. A response with a false flag shows its server message through showError. A
 * NoNetworkException calls view.release(), and any other error shows a fixed access-error text.
 */
package com.obnevio.module.presenter.mine;

import com.google.gson.Gson;
import com.obnevio.longteng.utils.LogUtil;
import com.obnevio.module.bean.responsebean.BaseEntity;
import com.obnevio.module.bean.responsebean.BaseSimpleEntity;
import com.obnevio.module.contract.mine.AddCardContract;
import com.obnevio.shared.api.network.NoNetworkException;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.util.UiUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Presenter for adding a bank card in two steps. The int passed to updateItem tells the view which
 * step finished: 0 after the SMS code request, 1 after the card insert.
 */
public class AddCardPresenter extends AddCardContract.Presenter {
    private static final String TAG = AddCardPresenter.class.getSimpleName();

    /**
     * Only the phone number is sent here. The SMS code the user receives is passed later to
     * insertBankCard.
     */
    public void requestSmsCode(String phone) {
        // Uses the inherited context field instead of a parameter, together with the model from
        // AddCardContract.Presenter.
        subscriptions.add(model
                .sendSmsCode(context, phone)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        // no message is shown when the code request starts
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object response) {
                        handleResult((BaseEntity) response);

                    }

                    public void handleResult(BaseEntity getCode) {
                        Gson gson = new Gson();
                        view.showLoading();
                        LogUtil.warn(TAG, "getCode:" + gson.toJson(getCode));
                        // The response is dereferenced right away, so this handler expects a
                        // non-null BaseEntity from the model.
                        if (getCode.isFlag()) {
                            // The success toast is shown only when isFlag() is true, and before
                            // the view is told the step finished.
                            ToastHelper.showSuccessToast("已发送短信验证码，请注意查收！");
                            // Whatever getData() holds is forwarded unchecked as the payload for
                            // this step.
                            view.updateItem(getCode.getData(), 0);
                        } else {
                            // A false flag passes the server's own message to showError, and no
                            // toast is shown.
                            view.showError(getCode.getMsg());
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object throwable) {
                        handleError((Throwable) throwable);

                    }

                    public void handleError(Throwable e) {
                        view.showLoading();
                        // The log label here is getbank, so search for that label when tracing
                        // failures of the SMS request.
                        LogUtil.warn(TAG, "getbank throwable:" + e.toString());
                        if (e instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * The five strings go to model.addCardWithDetails in this order. None of them is checked or
     * trimmed here.
     */
    public void insertBankCard(String bankType, String bankName, String bankCode, String bankPhone, String callBank) {
        subscriptions.add(model
                .addCardWithDetails(context, bankType, bankName, bankCode, bankPhone, callBank)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        // Unlike requestSmsCode, this request signals its start with an empty
                        // showMessage.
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

                    public void handleResult(BaseSimpleEntity insert) {
                        Gson gson = new Gson();
                        view.showLoading();
                        LogUtil.warn(TAG, "insert:" + gson.toJson(insert));
                        if (insert.isFlag()) {
                            // Example: if the response is successful and UiUtils.isBlank reports
                            // its message blank, the default success text is sent. A non-blank
                            // message such as "done" is sent as it is.
                            String result = "";
                            if (UiUtils.isBlank(insert.getMsg())) {
                                result = "添加成功";
                            } else {
                                result = insert.getMsg();
                            }
                            view.updateItem(result, 1);
                        } else {
                            view.showError(insert.getMsg());
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object throwable) {
                        handleError((Throwable) throwable);

                    }

                    public void handleError(Throwable e) {
                        view.showLoading();
                        LogUtil.warn(TAG, "insert throwable:" + e.toString());
                        // A network failure releases the view without showing an error. Every
                        // other Throwable shows the same fixed text as requestSmsCode.
                        if (e instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                }));
    }

}
