/*
 * Forwards requests for addresses, orders, payments, evaluations, logistics and goods to the model
 * layer. Each public method passes its arguments to one mModel call, runs that call off the main
 * thread and turns the answer into calls on the inherited view. The scheduler chain is the same in
 * every method: the model's work subscribes on the io scheduler, while the subscribe hook and both
 * result callbacks run on the Android main thread. Success handlers read the payload's isFlag(),
 * and list results must also be non-empty, before choosing among showData, refreshList, selectTab,
 * showError and hideLoading. The presenter has no fields of its own apart from TAG and relies on
 * the inherited rxManager, mModel, view and context; methods that take a Context use that argument
 * instead of the field. Nothing here orders or cancels one request against another, so several can
 * be in flight at once.
 */
package com.obnevio.module.presenter.mine;

import android.content.Context;

import com.google.gson.Gson;
import com.obnevio.longteng.utils.LogUtil;
import com.obnevio.module.bean.InsertcoustailEntity;
import com.obnevio.module.bean.Insertevauate;
import com.obnevio.module.bean.InsertshoporderEntity;
import com.obnevio.module.bean.LocationListEntity;
import com.obnevio.module.bean.LogisticsEntity;
import com.obnevio.module.bean.OrderEntity;
import com.obnevio.module.bean.SelectevauateEntity;
import com.obnevio.module.bean.ShopTugEntity;
import com.obnevio.module.bean.WxPayOrderEntity;
import com.obnevio.module.bean.WxPayOrder_AliPayEntity;
import com.obnevio.module.bean.responsebean.BaseEntity;
import com.obnevio.module.bean.responsebean.BaseSimpleEntity;
import com.obnevio.module.bean.responsebean.GoodsSelectSingleEntity;
import com.obnevio.module.bean.responsebean.HomeEverydayBean;
import com.obnevio.module.bean.selectshopevauate;
import com.obnevio.module.bean.updateaddress;
import com.obnevio.module.contract.mine.AddressContract;
import com.obnevio.shared.api.network.NoNetworkException;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.util.LogUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Presenter for addresses, orders, payments, evaluations and goods lookups. Every public method
 * follows one pattern. It starts a model call and registers the resulting subscription with
 * rxManager. The result then goes to two Action1 callbacks: the first receives the payload and the
 * second receives the Throwable. Wherever a success path uses view as AddressContract.View2, the
 * view must implement that interface, or ClassCastException is thrown when the result is
 * delivered.
 */
public class AddressPresenter extends AddressContract.Presenter {

    /**
     * The simple class name is the log tag for both LogUtil.warn and LogUtils.info. Each message
     * adds its own text prefix, such as "getLocation:", so a log line can be matched to a method
     * whichever logger wrote it.
     */
    private static final String TAG = AddressPresenter.class.getSimpleName();

    /**
     * Fetches the address list for the inherited context field. There are no arguments, so the
     * addresses that come back depend only on loadLocationList and that context.
     */
    public void getLocation() {
        // In RxJava 1 the subscribeOn nearest the source wins, so loadLocationList subscribes on
        // the io scheduler. The later subscribeOn(mainThread) only moves the doOnSubscribe hook
        // and the start of the chain to the main thread, and observeOn(mainThread) brings both
        // callbacks back to the UI thread so they can touch the view. Without observeOn, the view
        // calls would run on an io thread. Every other method repeats this chain unchanged.
        rxManager.add(mModel.loadLocationList(context).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Runs once per subscription, on the main thread because of the
                        // subscribeOn after it, and before the model's source is subscribed, so
                        // the view is told of the request before any result can arrive.
                        view.showMessage("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        // The raw Action1 receives Object, so this cast is checked only at
                        // runtime. If the model emitted another type, RxJava's SafeSubscriber
                        // would catch the ClassCastException and pass it to the error callback
                        // below, which then shows the generic message.
                        onSuccess((LocationListEntity) o);
                    }

                    // Reached only through call(Object) above; it keeps the typed handling apart
                    // from the cast.
                    public void onSuccess(LocationListEntity locationListEntity) {
                        Gson gson = new Gson();
                        // A new Gson serialises the whole payload into the log on every success.
                        // Because of observeOn this runs on the main thread, so a long list costs
                        // UI-thread time.
                        LogUtil.warn(TAG, "getLocation:" + gson.toJson(locationListEntity));
                        // showLoading is called before the branch here and in the error callback,
                        // and every method in the class keeps this order. The branch's own view
                        // call therefore always comes after it.
                        view.showLoading();
                        // Locations are shown only when the flag is set and the list is non-null
                        // and non-empty. An empty list takes the same branch as a failed flag, so
                        // showData is never called with zero entries.
                        if (locationListEntity.isFlag() && locationListEntity.getData() != null && locationListEntity.getData().size() > 0) {
                            // The whole entity is passed, not just getData(), so the view reads
                            // the list out of it itself.
                            view.showData(locationListEntity);
                        } else {
                            view.hideLoading();
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        // RxJava's error path always supplies a Throwable, so this cast matches
                        // what arrives.
                        onError((Throwable) o);
                    }

                    public void onError(Throwable e) {
                        view.showLoading();
                        // Only e.toString() is logged, which keeps the exception class and message
                        // but not the stack trace.
                        LogUtil.warn(TAG, "getLocation throwable:" + e.toString());
                        // NoNetworkException leads to view.release() and no error text. Every
                        // other Throwable shows the generic data-access message. The same split is
                        // repeated in every error handler.
                        if (e instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Creates an address by passing the five strings to saveAddress in this order with the
     * inherited context. Nothing here checks them, so null or empty values reach the model exactly
     * as the caller passed them.
     */
    public void addLocation(String detailAddress, String consignee, String phone, String region, String state) {
        rxManager.add(mModel.saveAddress(context, detailAddress, consignee, phone, region, state).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showMessage("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onSuccess((BaseEntity) o);
                    }

                    public void onSuccess(BaseEntity baseEntity) {
                        Gson gson = new Gson();
                        LogUtil.warn(TAG, "addLocation:" + gson.toJson(baseEntity));
                        view.showLoading();
                        // Only the flag is read. The rest of the response is used for the log line
                        // alone.
                        if (baseEntity.isFlag()) {
                            // Success calls refreshList instead of showData, so the response
                            // itself never reaches the view.
                            view.refreshList();
                        } else {
                            // A failed flag only hides loading. Unlike delLocation and
                            // updateOtherLocation, this branch does not show the server's getMsg()
                            // text.
                            view.hideLoading();
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        onError((Throwable) o);
                    }

                    public void onError(Throwable e) {
                        view.showLoading();
                        LogUtil.warn(TAG, "addLocation throwable:" + e.toString());
                        if (e instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Deletes by addressId through deleteAddress with the inherited context. position is never
     * sent to the model: the anonymous callback captures it (it is effectively final) and uses it
     * only on success.
     */
    public void delLocation(String addressId, int position) {
        rxManager.add(mModel.deleteAddress(this.context, addressId).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showMessage("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onSuccess((BaseEntity) o);
                    }

                    public void onSuccess(BaseEntity baseEntity) {
                        Gson gson = new Gson();
                        LogUtil.warn(TAG, "delLocation:" + gson.toJson(baseEntity));
                        view.showLoading();
                        if (baseEntity.isFlag()) {
                            // selectTab gets position as it was when delLocation was called. If
                            // the view's list changed while the request was pending, the value is
                            // not adjusted.
                            view.selectTab(position);
                        } else {
                            // On a failed flag the server's message is shown, and this branch does
                            // not call hideLoading.
                            view.showError(baseEntity.getMsg());
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        onError((Throwable) o);
                    }

                    public void onError(Throwable e) {
                        view.showLoading();
                        LogUtil.warn(TAG, "delLocation throwable:" + e.toString());
                        if (e instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Sends only addressId to setDefaultAddress with the inherited context. On success the list is
     * reloaded through refreshList, as in addLocation. On a failed flag the server's message is
     * shown, as in delLocation.
     */
    public void updateOtherLocation(String addressId) {
        rxManager.add(mModel.setDefaultAddress(context, addressId).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showMessage("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onSuccess((BaseEntity) o);
                    }

                    public void onSuccess(BaseEntity baseEntity) {
                        Gson gson = new Gson();
                        LogUtil.warn(TAG, "updateOtherLocation:" + gson.toJson(baseEntity));
                        view.showLoading();
                        if (baseEntity.isFlag()) {
                            view.refreshList();
                        } else {
                            view.showError(baseEntity.getMsg());
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        onError((Throwable) o);
                    }

                    public void onError(Throwable e) {
                        view.showLoading();
                        LogUtil.warn(TAG, "updateOtherLocation throwable:" + e.toString());
                        if (e instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Edits an existing address. addressId goes first, then the same five fields as addLocation,
     * all to saveAddressFull with the inherited context. Both branches match addLocation:
     * refreshList when the flag is set, and hideLoading with no message otherwise.
     */
    public void updateLocation(String addressId, String detailAddress, String consignee, String phone, String region, String state) {
        rxManager.add(mModel.saveAddressFull(context, addressId, detailAddress, consignee, phone, region, state).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showMessage("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onSuccess((BaseEntity) o);
                    }

                    public void onSuccess(BaseEntity baseEntity) {
                        Gson gson = new Gson();
                        LogUtil.warn(TAG, "updateLocation:" + gson.toJson(baseEntity));
                        view.showLoading();
                        if (baseEntity.isFlag()) {
                            view.refreshList();
                        } else {
                            view.hideLoading();
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        onError((Throwable) o);
                    }

                    public void onError(Throwable e) {
                        view.showLoading();
                        LogUtil.warn(TAG, "updateLocation throwable:" + e.toString());
                        if (e instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * This sends the order entity to mModel.createShopOrder. The context parameter shadows the
     * inherited context field, so the model receives the caller's context. A successful result
     * hands the WxPayOrderEntity to showData.
     */
    public void insertShopOrder(Context context, InsertshoporderEntity insertshoporder) {
        // The InsertshoporderEntity is forwarded unchanged. This method does not check or fill any
        // of its fields before the model call.
        rxManager.add(mModel.createShopOrder(context, insertshoporder).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showMessage("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onSuccess((WxPayOrderEntity) o);
                    }

                    public void onSuccess(WxPayOrderEntity baseEntity) {
                        Gson gson = new Gson();
                        // The order and payment methods log with LogUtils.info, while the address
                        // methods above use LogUtil.warn. Both write under TAG.
                        LogUtils.info(TAG, "insertshoporder:" + gson.toJson(baseEntity));
                        view.showLoading();
                        if (baseEntity.isFlag()) {
                            view.showData(baseEntity);
                        } else {
                            // On a failed flag the server message is shown first and loading is
                            // hidden second, the reverse of the order insertShopOrderWithRetry
                            // uses.
                            view.showError(baseEntity.getMsg());
                            view.hideLoading();
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        onError((Throwable) o);
                    }

                    public void onError(Throwable e) {
                        view.showLoading();
                        LogUtils.info(TAG, "insertshoporder throwable:" + e.toString());
                        if (e instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * This sends the order entity to mModel.payShopOrder. The result reaches the view through
     * showData, the same call insertShopOrder uses. It differs in two ways: on a failed flag
     * it hides loading before showing the server message, and other errors get their own text.
     */
    public void insertShopOrderWithRetry(Context context, InsertshoporderEntity insertshoporder) {
        // Calls payShopOrder rather than createShopOrder. The chain adds no retry or repeat
        // operator, so each call of this method subscribes once and runs the model call once.
        rxManager.add(mModel.payShopOrder(context, insertshoporder).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showMessage("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onSuccess((WxPayOrderEntity) o);
                    }

                    public void onSuccess(WxPayOrderEntity baseEntity) {
                        Gson gson = new Gson();
                        // The label "insertshoporder" is the same one insertShopOrder logs, so the
                        // log text alone does not tell the two methods apart.
                        LogUtils.info(TAG, "insertshoporder:" + gson.toJson(baseEntity));
                        view.showLoading();
                        if (baseEntity.isFlag()) {
                            view.showData(baseEntity);
                        } else {
                            view.hideLoading();
                            if (null != baseEntity)
                                view.showError(baseEntity.getMsg());
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        onError((Throwable) o);
                    }

                    public void onError(Throwable e) {
                        view.showLoading();
                        LogUtils.info(TAG, "insertshoporder throwable:" + e.toString());
                        if (e instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showError("下单出错了");
                        }
                    }
                }));
    }

    /**
     * Loads the order list for the inherited context. It shows the list only when the flag is set
     * and the list is non-empty, the same rule getLocation applies.
     */
    public void selectOrder() {
        rxManager.add(mModel.loadOrders(context).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showMessage("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onSuccess((OrderEntity) o);
                    }

                    public void onSuccess(OrderEntity result) {
                        Gson gson = new Gson();
                        LogUtil.warn(TAG, "selectOrder:" + gson.toJson(result));
                        view.showLoading();
                        // && evaluates left to right, so getData() is checked for null before
                        // size() is called. Example: a set flag with an empty list fails the size
                        // test and goes to hideLoading with no message.
                        if (result.isFlag() && result.getData() != null && result.getData().size() > 0) {
                            view.showData(result);
                        } else {
                            view.hideLoading();
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        onError((Throwable) o);
                    }

                    public void onError(Throwable e) {
                        view.showLoading();
                        LogUtil.warn(TAG, "selectOrder throwable:" + e.toString());
                        if (e instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                }));
    }


    /**
     * Sends finalOrder to updateOrder with the inherited context. The BaseSimpleEntity response is
     * used only for the log, the flag and, on failure, getMsg().
     */
    public void cancelOrder(OrderEntity.DataBean finalOrder) {
        rxManager.add(mModel.updateOrder(this.context, finalOrder).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showMessage("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onSuccess((BaseSimpleEntity) o);
                    }

                    public void onSuccess(BaseSimpleEntity BaseSimpleEntity) {
                        Gson gson = new Gson();
                        LogUtils.info(TAG, "cancelOrder:" + gson.toJson(BaseSimpleEntity));
                        view.showLoading();
                        if (BaseSimpleEntity.isFlag()) {
                            // showData receives the order object the caller passed in, captured by
                            // the callback. The response body is not forwarded to the view.
                            view.showData(finalOrder);
                        } else {
                            // Failure shows the server text without calling hideLoading.
                            view.showError(BaseSimpleEntity.getMsg());
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        onError((Throwable) o);
                    }

                    public void onError(Throwable e) {
                        view.showLoading();
                        LogUtils.info(TAG, "cancelOrder throwable:" + e.toString());
                        if (e instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Passes the order and the new TakeAddressBean together to updateOrderAddress, using the
     * caller's context rather than the inherited field.
     */
    public void updateAddress(Context context, OrderEntity.DataBean entity, updateaddress.TakeAddressBean addressbean) {
        rxManager.add(mModel.updateOrderAddress(context, entity, addressbean).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showMessage("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onSuccess((BaseSimpleEntity) o);
                    }

                    public void onSuccess(BaseSimpleEntity BaseSimpleEntity) {
                        Gson gson = new Gson();
                        LogUtils.info(TAG, "updateaddress:" + gson.toJson(BaseSimpleEntity));
                        view.showLoading();
                        if (BaseSimpleEntity.isFlag()) {
                            // The server's message goes through UiUtils.formatMessage, and its
                            // return value goes to showData. insertCustomTail, by contrast, passes
                            // getMsg() on unformatted.
                            view.showData(UiUtils.formatMessage(BaseSimpleEntity.getMsg()));
                        } else {
                            // A failed flag hides loading without any message.
                            view.hideLoading();
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        onError((Throwable) o);
                    }

                    public void onError(Throwable e) {
                        view.showLoading();
                        LogUtils.info(TAG, "updateaddress throwable:" + e.toString());
                        if (e instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                }));

    }

    /**
     * This sends an existing order to mModel.payOrder. Success uses showData, the same view
     * call as insertShopOrder, so newly created and existing orders reach the view through one
     * path.
     */
    public void shopPayOrder(Context context, OrderEntity.DataBean entuty) {
        // Forwards the order to payOrder with the caller's context. The request object is passed
        // as it came, with no checks here.
        rxManager.add(mModel.payOrder(context, entuty).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showMessage("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onSuccess((WxPayOrderEntity) o);
                    }

                    public void onSuccess(WxPayOrderEntity BaseSimpleEntity) {
                        Gson gson = new Gson();
                        LogUtils.info(TAG, "Shoppayorder:" + gson.toJson(BaseSimpleEntity));
                        view.showLoading();
                        if (BaseSimpleEntity.isFlag()) {
                            // Here showData gets the server's WxPayOrderEntity, whereas orderTake
                            // and cancelOrder pass back the request object.
                            view.showData(BaseSimpleEntity);
                        } else {
                            // A failed flag gives hideLoading only, with no getMsg() text.
                            view.hideLoading();
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        onError((Throwable) o);
                    }

                    public void onError(Throwable e) {
                        view.showLoading();
                        // The label "Shoppayorder" is also used by payShopOrderAli, so both
                        // payment routes share one log prefix.
                        LogUtils.info(TAG, "Shoppayorder throwable:" + e.toString());
                        if (e instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                }));

    }

    /**
     * This sends the order to mModel.confirmOrder. Like cancelOrder, success reports the request
     * object back through showData.
     */
    public void orderTake(Context context, OrderEntity.DataBean entuty) {
        // Forwards the order to confirmOrder with the caller's context.
        rxManager.add(mModel.confirmOrder(context, entuty).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showMessage("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onSuccess((BaseSimpleEntity) o);
                    }

                    public void onSuccess(BaseSimpleEntity BaseSimpleEntity) {
                        Gson gson = new Gson();
                        LogUtils.info(TAG, "orderTake:" + gson.toJson(BaseSimpleEntity));
                        view.showLoading();
                        if (BaseSimpleEntity.isFlag()) {
                            // entuty is captured by the callback. The response is only logged and
                            // its flag read.
                            view.showData(entuty);
                        } else {
                            // As in shopPayOrder, a failed flag hides loading and shows no
                            // message.
                            view.hideLoading();
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        onError((Throwable) o);
                    }

                    public void onError(Throwable e) {
                        view.showLoading();
                        LogUtils.info(TAG, "orderTake throwable:" + e.toString());
                        if (e instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                }));
    }

    public void insertEvaluate(Context context, Insertevauate entuty) {
        // Forwards the Insertevauate object to the model's insertEvaluate with the caller's
        // context. None of its fields are checked here.
        rxManager.add(mModel.insertEvaluate(context, entuty).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showMessage("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onSuccess((BaseSimpleEntity) o);
                    }

                    public void onSuccess(BaseSimpleEntity BaseSimpleEntity) {
                        Gson gson = new Gson();
                        // The log label "orderinsertevauateTake" differs from the method name, so
                        // trace this call in the logs by that text.
                        LogUtils.info(TAG, "orderinsertevauateTake:" + gson.toJson(BaseSimpleEntity));
                        view.showLoading();
                        // Success passes the whole result to showData. Failure shows only
                        // the message and does not hide loading.
                        if (BaseSimpleEntity.isFlag()) {
                            view.showData(BaseSimpleEntity);
                        } else {
                            view.showError(BaseSimpleEntity.getMsg());
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        onError((Throwable) o);
                    }

                    public void onError(Throwable e) {
                        view.showLoading();
                        LogUtils.info(TAG, "orderinsertevauateTake throwable:" + e.toString());
                        if (e instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                }));
    }

    public void insertCustomTail(Context context, InsertcoustailEntity entuty) {
        // Forwards the InsertcoustailEntity unchanged to insertCoustail with the caller's context.
        rxManager.add(mModel.insertCoustail(context, entuty).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showMessage("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onSuccess((BaseSimpleEntity) o);
                    }

                    public void onSuccess(BaseSimpleEntity BaseSimpleEntity) {
                        Gson gson = new Gson();
                        LogUtils.info(TAG, "insertcoustail:" + gson.toJson(BaseSimpleEntity));
                        view.showLoading();
                        // Both branches display getMsg(): success through showData,
                        // failure through showError. The text is used unformatted.
                        if (BaseSimpleEntity.isFlag()) {
                            view.showData(BaseSimpleEntity.getMsg());
                        } else {
                            view.showError(BaseSimpleEntity.getMsg());
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        onError((Throwable) o);
                    }

                    public void onError(Throwable e) {
                        view.showLoading();
                        LogUtils.info(TAG, "insertcoustail throwable:" + e.toString());
                        if (e instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                }));
    }

    public void selectShopEvaluate(Context context, String id) {
        // Loads entries for one id through loadShopEvaluate with the caller's context. The
        // non-empty list rule from getLocation decides between showData and hideLoading.
        rxManager.add(mModel.loadShopEvaluate(context, id).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showMessage("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onSuccess((selectshopevauate) o);
                    }

                    public void onSuccess(selectshopevauate locationListEntity) {
                        Gson gson = new Gson();
                        LogUtil.warn(TAG, "selectshopevauate:" + gson.toJson(locationListEntity));
                        view.showLoading();
                        // Example: a set flag with getData() null stops at the null check, so
                        // size() is never called and hideLoading runs.
                        if (locationListEntity.isFlag() && locationListEntity.getData() != null && locationListEntity.getData().size() > 0) {
                            view.showData(locationListEntity);
                        } else {
                            view.hideLoading();
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        onError((Throwable) o);
                    }

                    public void onError(Throwable e) {
                        view.showLoading();
                        LogUtil.warn(TAG, "selectshopevauate throwable:" + e.toString());
                        if (e instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                }));
    }

    public void selectEvaluate(Context context, String id, String type, int state) {
        // id, type and state are forwarded to loadEvaluates in this order, with the caller's
        // context. None of them is checked here.
        rxManager.add(mModel.loadEvaluates(context, id, type, state).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showMessage("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onSuccess((SelectevauateEntity) o);
                    }

                    public void onSuccess(SelectevauateEntity locationListEntity) {
                        Gson gson = new Gson();
                        LogUtil.warn(TAG, "selectevauate:" + gson.toJson(locationListEntity));
                        view.showLoading();
                        // The same three-part test as selectOrder: the flag is set, the list is
                        // non-null and it has at least one entry.
                        if (locationListEntity.isFlag() && locationListEntity.getData() != null && locationListEntity.getData().size() > 0) {
                            view.showData(locationListEntity);
                        } else {
                            view.hideLoading();
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        onError((Throwable) o);
                    }

                    public void onError(Throwable e) {
                        view.showLoading();
                        LogUtil.warn(TAG, "selectevauate throwable:" + e.toString());
                        if (e instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                }));
    }

    public void shopTug(String id) {
        // Uses the inherited context, unlike the two evaluation queries above, and forwards id to
        // loadShopTug.
        rxManager.add(mModel.loadShopTug(context, id).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showMessage("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onSuccess((ShopTugEntity) o);
                    }

                    public void onSuccess(ShopTugEntity locationListEntity) {
                        Gson gson = new Gson();
                        LogUtil.warn(TAG, "shopTug:" + gson.toJson(locationListEntity));
                        view.showLoading();
                        // A failed flag, a null list or an empty list all end in hideLoading with
                        // no message.
                        if (locationListEntity.isFlag() && locationListEntity.getData() != null && locationListEntity.getData().size() > 0) {
                            view.showData(locationListEntity);
                        } else {
                            view.hideLoading();
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        onError((Throwable) o);
                    }

                    public void onError(Throwable e) {
                        view.showLoading();
                        LogUtil.warn(TAG, "shopTug throwable:" + e.toString());
                        if (e instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                }));
    }

    public void addShoppingCar(Context context, HomeEverydayBean.DataBean.DataArrayBean dataBean) {
        // Forwards one DataArrayBean item from the HomeEverydayBean data to saveEverydayItem with
        // the caller's context.
        rxManager.add(mModel.saveEverydayItem(context, dataBean).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showMessage("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onSuccess((BaseSimpleEntity) o);
                    }

                    public void onSuccess(BaseSimpleEntity baseEntity) {
                        Gson gson = new Gson();
                        LogUtil.warn(TAG, "addShoppingCar:" + gson.toJson(baseEntity));
                        view.showLoading();
                        // Both branches call showData with the same object. The view
                        // therefore receives every response, whether it succeeded or not, and must
                        // check isFlag() itself to tell them apart.
                        if (baseEntity.isFlag()) {
                            view.showData(baseEntity);
                        } else {
                            view.showData(baseEntity);
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        onError((Throwable) o);
                    }

                    public void onError(Throwable e) {
                        view.showLoading();
                        LogUtil.warn(TAG, "addShoppingCar throwable:" + e.toString());
                        // NoNetworkException leads to view.release(). Any other error falls back to
                        // the generic data-access text, as in every other method in this class.
                        if (e instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * This requests the record for id through mModel.loadGoodsDetail and shows the result with
     * showData.
     */
    public void removeShoppingCar(Context context, String id) {
        // The GoodsSelectSingleEntity result is the same type removeShoppingCarItems receives, so
        // the view's showData gets this type from both methods.
        rxManager.add(mModel.loadGoodsDetail(context, id).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showMessage("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onSuccess((GoodsSelectSingleEntity) o);
                    }

                    public void onSuccess(GoodsSelectSingleEntity baseEntity) {
                        Gson gson = new Gson();
                        LogUtil.warn(TAG, "removeShoppingCar:" + gson.toJson(baseEntity));
                        view.showLoading();
                        // Only the flag is checked here, not any list size, so a flagged result
                        // reaches showData as it is.
                        if (baseEntity.isFlag()) {
                            view.showData(baseEntity);
                        } else {
                            // A failed flag hides loading without a message.
                            view.hideLoading();
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        onError((Throwable) o);
                    }

                    public void onError(Throwable e) {
                        view.showLoading();
                        LogUtil.warn(TAG, "removeShoppingCar throwable:" + e.toString());
                        if (e instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * The ids string is passed to mModel.loadGoodsSpec exactly as given. The result goes to
     * showData, the same view call removeShoppingCar uses.
     */
    public void removeShoppingCarItems(Context context, String ids) {
        rxManager.add(mModel.loadGoodsSpec(context, ids).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showMessage("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onSuccess((GoodsSelectSingleEntity) o);
                    }

                    public void onSuccess(GoodsSelectSingleEntity baseEntity) {
                        Gson gson = new Gson();
                        // Logs under "removeShoppingCar", the same label removeShoppingCar uses,
                        // so the two requests share one log prefix.
                        LogUtil.warn(TAG, "removeShoppingCar:" + gson.toJson(baseEntity));
                        view.showLoading();
                        // As in removeShoppingCar, only the flag is checked, with no list-size
                        // test.
                        if (baseEntity.isFlag()) {
                            view.showData(baseEntity);
                        } else {
                            view.hideLoading();
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        onError((Throwable) o);
                    }

                    public void onError(Throwable e) {
                        view.showLoading();
                        LogUtil.warn(TAG, "removeShoppingCar throwable:" + e.toString());
                        if (e instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                }));
    }

    public void getQueryLogisticsInfo(Context context, String shopCode) {
        // Forwards shopCode to loadLogistics with the caller's context.
        rxManager.add(mModel.loadLogistics(context, shopCode).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showMessage("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onSuccess((LogisticsEntity) o);
                    }

                    public void onSuccess(LogisticsEntity locationListEntity) {
                        Gson gson = new Gson();
                        LogUtil.warn(TAG, "getQueryLogisticsInfo:" + gson.toJson(locationListEntity));
                        view.showLoading();
                        // Here getData() is a single object with its own isSuccess(), not a list,
                        // so the test has three parts: the outer flag, non-null data and inner
                        // success. Because && short-circuits, isSuccess() is called only when the
                        // data is non-null. Example: a set flag with isSuccess() false gives
                        // hideLoading and no message.
                        if (locationListEntity.isFlag() && locationListEntity.getData() != null && locationListEntity.getData().isSuccess()) {
                            view.showData(locationListEntity);
                        } else {
                            view.hideLoading();
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        onError((Throwable) o);
                    }

                    public void onError(Throwable e) {
                        view.showLoading();
                        LogUtil.warn(TAG, "getQueryLogisticsInfo throwable:" + e.toString());
                        if (e instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * This sends the order to mModel.payOrderByAlipay. The result type is WxPayOrder_AliPayEntity,
     * not WxPayOrderEntity, and it goes to showData.
     */
    public void payShopOrderAli(Context context, OrderEntity.DataBean entity) {
        // Forwards the order to payOrderByAlipay with the caller's context.
        rxManager.add(mModel.payOrderByAlipay(context, entity).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showMessage("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onSuccess((WxPayOrder_AliPayEntity) o);
                    }

                    public void onSuccess(WxPayOrder_AliPayEntity BaseSimpleEntity) {
                        Gson gson = new Gson();
                        // Logged under "Shoppayorder", the same label shopPayOrder uses.
                        LogUtils.info(TAG, "Shoppayorder:" + gson.toJson(BaseSimpleEntity));
                        view.showLoading();
                        if (BaseSimpleEntity.isFlag()) {
                            view.showData(BaseSimpleEntity);
                        } else {
                            // A failed flag hides loading and shows no message, matching
                            // shopPayOrder.
                            view.hideLoading();
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        onError((Throwable) o);
                    }

                    public void onError(Throwable e) {
                        view.showLoading();
                        LogUtils.info(TAG, "Shoppayorder throwable:" + e.toString());
                        if (e instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                }));
    }
}
