/*
 * Turns model requests into view updates for screens about device use, appointments, store counts
 * and rankings, categories, shop records, address search, attendance and store orders. Each public
 * method builds one RxJava chain. The model's Observable is subscribed on the io scheduler, a
 * doOnSubscribe step (empty in loadUmcEntity) shows loading on the main thread, and observeOn
 * hands the single result to a handler on the main thread. That handler logs the payload, tests
 * its success flag and data, then calls showItem, showEmpty or an error message on view. The only
 * state kept between calls is addressSearch, which lets a new address search cancel the one still
 * running.
 */
package com.obnevio.module.common;

import com.google.gson.Gson;
import com.obnevio.longteng.utils.LogUtil;
import com.obnevio.module.bean.HometeacherBeanEntity;
import com.obnevio.module.bean.InsertAppointmentEntity;
import com.obnevio.module.bean.SearchAddress;
import com.obnevio.module.bean.SelectmakeEntity;
import com.obnevio.module.bean.SelgrovelistEntity;
import com.obnevio.module.bean.ShopAllConsumeBean;
import com.obnevio.module.bean.ShopCrashRecordBean;
import com.obnevio.module.bean.ShopInstrumentRecordBean;
import com.obnevio.module.bean.ShopPreviewEntity;
import com.obnevio.module.bean.ShopRechargeRecordBean;
import com.obnevio.module.bean.ToptenListEntity;
import com.obnevio.module.bean.UmcEntity;
import com.obnevio.module.bean.form.AddAttendanceClassForm;
import com.obnevio.module.bean.form.AddAttendanceDateForm;
import com.obnevio.module.bean.requestbean.ChangeAppointmentEntity;
import com.obnevio.module.bean.requestbean.CntListEntity;
import com.obnevio.module.bean.requestbean.GetSelectmakeEntity;
import com.obnevio.module.bean.responsebean.BaseSimpleEntity;
import com.obnevio.module.bean.responsebean.CategoryEntity;
import com.obnevio.module.bean.responsebean.CategoryListEntity;
import com.obnevio.module.bean.responsebean.FindStoreFilterCEntity;
import com.obnevio.module.bean.responsebean.FindStoreFilterGEntity;
import com.obnevio.module.bean.responsebean.FindStoreOrderEntity;
import com.obnevio.module.bean.responsebean.FindStoreOrder_AliPayEntity;
import com.obnevio.module.bean.responsebean.GdEntity;
import com.obnevio.module.bean.responsebean.GetAreaStoreCountEntity;
import com.obnevio.module.bean.responsebean.GetCntEntity;
import com.obnevio.module.bean.responsebean.GetDeviceUseDetail;
import com.obnevio.module.bean.responsebean.GetDeviceUseRanking;
import com.obnevio.module.bean.responsebean.GetManyStoreGcnEntity;
import com.obnevio.module.bean.responsebean.GkEntity;
import com.obnevio.module.contract.common.CommomContract;
import com.obnevio.module.newwork.comm.AddAttendanceClassSystemActivity;
import com.obnevio.module.newwork.comm.AttendanceDateActivity;
import com.obnevio.shared.api.network.NoNetworkException;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.ToastHelper;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Presenter for CommomContract. Each public method starts one model request and registers the
 * resulting chain with the presenter's subscriptions. It then routes the single result or error back to the
 * view. Result handlers use view as CommomContract.View2 and pass the payload with an int tag of
 * 0, 1 or 2, so the view must implement View2 or ClassCastException is thrown. Every handler
 * calls hideLoading before it branches, so the indicator is cleared on success, on an empty result
 * and on error alike.
 */
public class CommomPresenter extends CommomContract.Presenter {

    /**
     * Tag for the LogUtil.warn calls in this class. getSimpleName yields "CommomPresenter", so
     * renaming the class changes the text that log filters must match.
     */
    private static final String LOG_TAG = CommomPresenter.class.getSimpleName();

    /**
     * Requests the device-use ranking, passing beginDate and changeBranch to the model unchanged
     * along with context. The chain below is the shape that nearly every method in this class
     * repeats. The notes on its steps hold for the copies that follow unless a later comment says
     * otherwise.
     */
    @Override
    public void loadDeviceUseRanking(String beginDate, int changeBranch) {
        // subscribe returns a Subscription, and adding it to subscriptions, inherited from
        // CommomContract.Presenter, keeps it with the presenter's other live requests. The model
        // call itself runs here, on the caller's thread, to build the Observable before anything
        // is subscribed.
        subscriptions.add(model.loadDeviceUseRanking(context, beginDate, changeBranch)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new rx.functions.Action0() {
                    // RxJava runs a doOnSubscribe action on the scheduler of the nearest
                    // subscribeOn below it, here the main-thread one. So showLoading touches the
                    // view on the UI thread, while the first subscribeOn, closest to the source,
                    // still moves the model's work onto io.
                    @Override
                    public void call() {
                        // Every showLoading call in this class passes an empty string as its text.
                        view.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    // The Action1 is raw, so call receives Object and the cast on the next line
                    // fixes the payload type. If the model emitted any other type, that cast would
                    // throw ClassCastException at this point.
                    @Override
                    public void call(Object data) {
                        handleResult((GetDeviceUseRanking) data);
                    }

                    // handleResult is a plain method of the anonymous class and is reached only
                    // through call. Because of observeOn(AndroidSchedulers.mainThread()), it runs
                    // on the main thread.
                    public void handleResult(GetDeviceUseRanking getDeviceUseRanking) {
                        Gson gson = new Gson();
                        // A fresh Gson serializes the whole payload to JSON for a warn-level log
                        // before the loading indicator is hidden. A long ranking list therefore
                        // produces a long log line on every result.
                        LogUtil.warn(LOG_TAG, "getdeviceuseranking:" + gson.toJson(getDeviceUseRanking));
                        view.hideLoading();
                        // The three tests short-circuit in order: success flag, then non-null
                        // data, then size above zero. For example, flag true with 5 rows reaches
                        // showItem. Flag true with 0 rows, null data, or flag false all reach
                        // showEmpty, so a server-side failure looks the same here as an empty
                        // ranking.
                        if (getDeviceUseRanking.isFlag() && getDeviceUseRanking.getData() != null && getDeviceUseRanking.getData().size() > 0) {
                            // The whole entity, not only its list, is passed with the int tag 0.
                            view.showItem(getDeviceUseRanking, 0);
                        } else {
                            view.showEmpty();
                        }
                    }
                }, new Action1() {
                    // This second Action1 is the onError action. Because it is present, RxJava
                    // delivers the failure here rather than raising
                    // OnErrorNotImplementedException. No onCompleted action is given, so
                    // completion does nothing.
                    @Override
                    public void call(Object throwable) {
                        handleError((Throwable) throwable);
                    }

                    public void handleError(Throwable throwable) {
                        view.hideLoading();
                        // throwable.toString() gives the exception class name plus its message, so
                        // the log shows which kind of failure occurred.
                        LogUtil.warn(LOG_TAG, "getdeviceuseranking throwable:" + throwable.toString());
                        // A NoNetworkException is handed to view.release and no message is shown.
                        // Any other throwable falls through to the fixed error text.
                        if (throwable instanceof NoNetworkException) {
                            view.release();
                        } else {
                            // Every showErrorMsg call for a throwable in this class uses this same
                            // escaped text, so changing the wording means editing each copy.
                            view.showErrorMsg("\u6570\u636e\u8bbf\u95ee\u5f02\u5e38");
                        }
                    }
                }));
    }

    /**
     * Same pipeline as loadDeviceUseRanking, but calls model.loadDeviceUseDetail with beginDate
     * and changeBranch and expects a GetDeviceUseDetail.
     */
    @Override
    public void loadDeviceUseDetail(String beginDate, int changeBranch) {
        subscriptions.add(model.loadDeviceUseDetail(context, beginDate, changeBranch)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        view.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object data) {
                        handleResult((GetDeviceUseDetail) data);
                    }

                    public void handleResult(GetDeviceUseDetail getDeviceUseDetail) {
                        Gson gson = new Gson();
                        LogUtil.warn(LOG_TAG, "getdeviceusedetail:" + gson.toJson(getDeviceUseDetail));
                        view.hideLoading();
                        // A detail result with flag true and 1 entry reaches showItem with tag 0;
                        // with 0 entries it gets showEmpty. The ranking also uses tag 0, so the
                        // tag alone does not tell these two payloads apart; only their class does.
                        if (getDeviceUseDetail.isFlag() && getDeviceUseDetail.getData() != null && getDeviceUseDetail.getData().size() > 0) {
                            view.showItem(getDeviceUseDetail, 0);
                        } else {
                            view.showEmpty();
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object throwable) {
                        handleError((Throwable) throwable);
                    }

                    public void handleError(Throwable throwable) {
                        view.hideLoading();
                        LogUtil.warn(LOG_TAG, "getdeviceusedetail throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showErrorMsg("\u6570\u636e\u8bbf\u95ee\u5f02\u5e38");
                        }
                    }
                }));
    }

    /**
     * Sends entity to model.insertAppointment and reports the server's answer. Unlike the list
     * loaders, the result is judged by its flag alone, with no data test.
     */
    @Override
    public void insertAppointment(InsertAppointmentEntity entity) {
        subscriptions.add(model.insertAppointment(context, entity)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        view.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object data) {
                        handleResult((BaseSimpleEntity) data);
                    }

                    public void handleResult(BaseSimpleEntity getAppointment) {
                        Gson gson = new Gson();
                        LogUtil.warn(LOG_TAG, "insertmake:" + gson.toJson(getAppointment));
                        view.hideLoading();
                        // Only isFlag decides the branch. A BaseSimpleEntity carries a message but
                        // no list is examined here.
                        if (getAppointment.isFlag()) {
                            // On success the view gets getMsg(), a String, with tag 0, not the
                            // entity. A view sharing this presenter must expect a String payload
                            // for this call.
                            view.showItem(getAppointment.getMsg(), 0);
                        } else {
                            // A false flag shows the server's own message as the error, not the
                            // fixed text, so what the user reads depends on the server's reply.
                            view.showErrorMsg(getAppointment.getMsg());
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object throwable) {
                        handleError((Throwable) throwable);
                    }

                    public void handleError(Throwable throwable) {
                        view.hideLoading();
                        LogUtil.warn(LOG_TAG, "insertmake throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showErrorMsg("\u6570\u636e\u8bbf\u95ee\u5f02\u5e38");
                        }
                    }
                }));
    }

    /**
     * Passes the GetSelectmakeEntity request to model.loadSelectmake and shows the returned
     * SelectmakeEntity when its list is non-empty.
     */
    @Override
    public void loadSelectMake(GetSelectmakeEntity entity) {
        subscriptions.add(model.loadSelectmake(context, entity)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        view.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object data) {
                        handleResult((SelectmakeEntity) data);
                    }

                    public void handleResult(SelectmakeEntity getSelectMake) {
                        Gson gson = new Gson();
                        LogUtil.warn(LOG_TAG, "selectmake:" + gson.toJson(getSelectMake));
                        view.hideLoading();
                        // For example, flag true with 3 entries goes to showItem with tag 0. Flag
                        // true with an empty list, null data, or flag false all go to showEmpty,
                        // and the server message is not shown.
                        if (getSelectMake.isFlag() && getSelectMake.getData() != null && getSelectMake.getData().size() > 0) {
                            view.showItem(getSelectMake, 0);
                        } else {
                            view.showEmpty();
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object throwable) {
                        handleError((Throwable) throwable);
                    }

                    public void handleError(Throwable throwable) {
                        view.hideLoading();
                        LogUtil.warn(LOG_TAG, "selectmake throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showErrorMsg("\u6570\u636e\u8bbf\u95ee\u5f02\u5e38");
                        }
                    }
                }));
    }

    /**
     * Sends entity to model.changeAppointment. On success it passes the whole BaseSimpleEntity
     * with tag 0, while insertAppointment passes only its message. A view handling both therefore
     * receives a String from one and a BaseSimpleEntity from the other under the same tag.
     */
    @Override
    public void changeAppointment(ChangeAppointmentEntity entity) {
        subscriptions.add(model.changeAppointment(context, entity)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        view.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object data) {
                        handleResult((BaseSimpleEntity) data);
                    }

                    public void handleResult(BaseSimpleEntity changeAppointment) {
                        Gson gson = new Gson();
                        LogUtil.warn(LOG_TAG, "affirmmake:" + gson.toJson(changeAppointment));
                        view.hideLoading();
                        if (changeAppointment.isFlag()) {
                            view.showItem(changeAppointment, 0);
                        } else {
                            // A false flag shows the server's message rather than the fixed error
                            // text.
                            view.showErrorMsg(changeAppointment.getMsg());
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object throwable) {
                        handleError((Throwable) throwable);
                    }

                    public void handleError(Throwable throwable) {
                        view.hideLoading();
                        LogUtil.warn(LOG_TAG, "affirmmake throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showErrorMsg("\u6570\u636e\u8bbf\u95ee\u5f02\u5e38");
                        }
                    }
                }));
    }

    /**
     * Takes no arguments. model.loadSelgroveList receives only context, so nothing from the caller
     * shapes this request.
     */
    @Override
    public void loadSelGroveList() {
        subscriptions.add(model.loadSelgroveList(context)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        view.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object data) {
                        handleResult((SelgrovelistEntity) data);
                    }

                    public void handleResult(SelgrovelistEntity getSelGroveList) {
                        Gson gson = new Gson();
                        LogUtil.warn(LOG_TAG, "selgrovelist:" + gson.toJson(getSelGroveList));
                        view.hideLoading();
                        // Flag true with a non-empty list reaches showItem with tag 0. Every other
                        // outcome, including a false flag, reaches showEmpty.
                        if (getSelGroveList.isFlag() && getSelGroveList.getData() != null && getSelGroveList.getData().size() > 0) {
                            view.showItem(getSelGroveList, 0);
                        } else {
                            view.showEmpty();
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object throwable) {
                        handleError((Throwable) throwable);
                    }

                    public void handleError(Throwable throwable) {
                        view.hideLoading();
                        LogUtil.warn(LOG_TAG, "selgrovelist throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showErrorMsg("\u6570\u636e\u8bbf\u95ee\u5f02\u5e38");
                        }
                    }
                }));
    }

    /**
     * The request type is GetCntEntity and the result type is CntListEntity. getcntdata is handed
     * to model.loadCntList as is.
     */
    @Override
    public void loadOrderCount(GetCntEntity getcntdata) {
        subscriptions.add(model.loadCntList(context, getcntdata)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        view.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object data) {
                        handleResult((CntListEntity) data);
                    }

                    public void handleResult(CntListEntity getcntlistentity) {
                        Gson gson = new Gson();
                        LogUtil.warn(LOG_TAG, "getordercnt:" + gson.toJson(getcntlistentity));
                        view.hideLoading();
                        // The data is only checked for null, not for size. A false flag or null
                        // data shows the server's message; showEmpty would act on the list.
                        if (getcntlistentity.isFlag() && getcntlistentity.getData() != null) {
                            view.showItem(getcntlistentity, 0);
                        } else {
                            view.showErrorMsg(getcntlistentity.getMsg());
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object throwable) {
                        handleError((Throwable) throwable);
                    }

                    public void handleError(Throwable throwable) {
                        view.hideLoading();
                        LogUtil.warn(LOG_TAG, "selgrovelist throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showErrorMsg("\u6570\u636e\u8bbf\u95ee\u5f02\u5e38");
                        }
                    }
                }));
    }

    /**
     * beginDate, name, province, city and areas are passed to model.loadAreaStoreCount in that
     * order. All five are Strings, so swapping two still compiles and would send the wrong filter.
     */
    @Override
    public void loadAreaStoreCount(String beginDate, String name, String province, String city, String areas) {
        subscriptions.add(model.loadAreaStoreCount(context, beginDate, name, province, city, areas)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        view.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object data) {
                        handleResult((GetAreaStoreCountEntity) data);
                    }

                    public void handleResult(GetAreaStoreCountEntity getAreaStoreCount) {
                        Gson gson = new Gson();
                        LogUtil.warn(LOG_TAG, "getAreaStoreCount:" + gson.toJson(getAreaStoreCount));
                        view.hideLoading();
                        if (getAreaStoreCount.isFlag() && getAreaStoreCount.getData() != null && getAreaStoreCount.getData().size() > 0) {
                            view.showItem(getAreaStoreCount, 0);
                        } else {
                            // On the empty path, a toast appears only when the message passes
                            // UiUtils.isEmpty and contains the fixed escaped substring. The
                            // isEmpty test comes first, so contains runs only on messages it lets
                            // through. Any other message is dropped, and only showEmpty runs.
                            if (!UiUtils.isEmpty(getAreaStoreCount.getMsg()) && getAreaStoreCount.getMsg().contains("\u6743\u9650")) {
                                // The toast goes through ToastHelper rather than view. showEmpty
                                // still runs after it, so the user sees both the toast and the
                                // empty state.
                                ToastHelper.showErrorToast(getAreaStoreCount.getMsg());
                            }
                            view.showEmpty();
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object throwable) {
                        handleError((Throwable) throwable);
                    }

                    public void handleError(Throwable throwable) {
                        view.hideLoading();
                        LogUtil.warn(LOG_TAG, "getAreaStoreCount throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showErrorMsg("\u6570\u636e\u8bbf\u95ee\u5f02\u5e38");
                        }
                    }
                }));
    }

    /**
     * Takes the same filters as loadAreaStoreCount except beginDate, in the order name, province,
     * city, areas, and passes them to model.loadManyStoreGcn.
     */
    @Override
    public void loadManyStoreGcn(String name, String province, String city, String areas) {
        subscriptions.add(model.loadManyStoreGcn(context, name, province, city, areas)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        view.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object data) {
                        handleResult((GetManyStoreGcnEntity) data);
                    }

                    public void handleResult(GetManyStoreGcnEntity getManyStoreGcn) {
                        Gson gson = new Gson();
                        LogUtil.warn(LOG_TAG, "getManyStoreGcn:" + gson.toJson(getManyStoreGcn));
                        view.hideLoading();
                        // Unlike loadAreaStoreCount, a failed or empty result here never shows the
                        // server message. Flag false or 0 entries leads straight to showEmpty.
                        if (getManyStoreGcn.isFlag() && getManyStoreGcn.getData() != null && getManyStoreGcn.getData().size() > 0) {
                            view.showItem(getManyStoreGcn, 0);
                        } else {
                            view.showEmpty();
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object throwable) {
                        handleError((Throwable) throwable);
                    }

                    public void handleError(Throwable throwable) {
                        view.hideLoading();
                        LogUtil.warn(LOG_TAG, "selgrovelist throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showErrorMsg("\u6570\u636e\u8bbf\u95ee\u5f02\u5e38");
                        }
                    }
                }));
    }

    /**
     * Passes changeBranch to model.loadToptenList. The handler accepts a list of any length above
     * zero; nothing here trims or counts it.
     */
    @Override
    public void loadTopTenList(int changeBranch) {
        subscriptions.add(model.loadToptenList(context, changeBranch)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        view.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object data) {
                        handleResult((ToptenListEntity) data);
                    }

                    public void handleResult(ToptenListEntity usbidata) {
                        Gson gson = new Gson();
                        LogUtil.warn(LOG_TAG, "usbi:" + gson.toJson(usbidata));
                        view.hideLoading();
                        // For example, flag true with 12 entries reaches showItem unchanged with
                        // tag 0. Flag true with 0 entries reaches showEmpty.
                        if (usbidata.isFlag() && usbidata.getData() != null && usbidata.getData().size() > 0) {
                            view.showItem(usbidata, 0);
                        } else {
                            view.showEmpty();
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object throwable) {
                        handleError((Throwable) throwable);
                    }

                    public void handleError(Throwable throwable) {
                        view.hideLoading();
                        LogUtil.warn(LOG_TAG, "usbi throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showErrorMsg("\u6570\u636e\u8bbf\u95ee\u5f02\u5e38");
                        }
                    }
                }));
    }

    /**
     * Passes name and province to model.loadGk and expects a GkEntity. Only a non-empty list is
     * shown.
     */
    @Override
    public void loadCommGk(String name, String province) {
        subscriptions.add(model.loadGk(context, name, province)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        view.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object data) {
                        handleResult((GkEntity) data);
                    }

                    public void handleResult(GkEntity commgkdata) {
                        Gson gson = new Gson();
                        LogUtil.warn(LOG_TAG, "commgk:" + gson.toJson(commgkdata));
                        view.hideLoading();
                        // Flag true with at least one entry reaches showItem with tag 0. Null data
                        // or a false flag gives showEmpty with no message.
                        if (commgkdata.isFlag() && commgkdata.getData() != null && commgkdata.getData().size() > 0) {
                            view.showItem(commgkdata, 0);
                        } else {
                            view.showEmpty();
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object throwable) {
                        handleError((Throwable) throwable);
                    }

                    public void handleError(Throwable throwable) {
                        view.hideLoading();
                        LogUtil.warn(LOG_TAG, "commgk throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showErrorMsg("\u6570\u636e\u8bbf\u95ee\u5f02\u5e38");
                        }
                    }
                }));
    }

    /**
     * Passes keyword to model.loadGd and expects a GdEntity. A non-empty list is shown; anything
     * else gives the empty state.
     */
    @Override
    public void loadGdEntity(String keyword) {
        subscriptions.add(model.loadGd(context, keyword)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        view.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object data) {
                        handleResult((GdEntity) data);
                    }

                    public void handleResult(GdEntity gdEntity) {
                        Gson gson = new Gson();
                        LogUtil.warn(LOG_TAG, "GdEntity:" + gson.toJson(gdEntity));
                        view.hideLoading();
                        if (gdEntity.isFlag() && gdEntity.getData() != null && gdEntity.getData().size() > 0) {
                            view.showItem(gdEntity, 0);
                        } else {
                            view.showEmpty();
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object throwable) {
                        handleError((Throwable) throwable);
                    }

                    public void handleError(Throwable throwable) {
                        view.hideLoading();
                        LogUtil.warn(LOG_TAG, "GdEntity throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showErrorMsg("\u6570\u636e\u8bbf\u95ee\u5f02\u5e38");
                        }
                    }
                }));
    }

    /**
     * Passes keyword to model.loadShopPreview. The result is judged by its flag alone.
     */
    @Override
    public void loadShopPreview(String keyword) {
        subscriptions.add(model.loadShopPreview(context, keyword)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        view.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object data) {
                        handleResult((ShopPreviewEntity) data);
                    }

                    public void handleResult(ShopPreviewEntity entity) {
                        Gson gson = new Gson();
                        LogUtil.warn(LOG_TAG, "getShopPreview:" + gson.toJson(entity));
                        view.hideLoading();
                        // A preview with flag true reaches showItem whatever its data holds, since
                        // no data test is made. Flag false shows the server's message instead of
                        // the empty state.
                        if (entity.isFlag()) {
                            view.showItem(entity, 0);
                        } else {
                            view.showErrorMsg(entity.getMsg());
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object throwable) {
                        handleError((Throwable) throwable);
                    }

                    public void handleError(Throwable throwable) {
                        view.hideLoading();
                        LogUtil.warn(LOG_TAG, "getShopPreview throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showErrorMsg("\u6570\u636e\u8bbf\u95ee\u5f02\u5e38");
                        }
                    }
                }));
    }

    /**
     * date, storeName, serviceName and changeBranch are passed to model.loadHomeTeacher in that
     * order. The first three are Strings, so their order matters.
     */
    @Override
    public void loadTeacherList(String date, String storeName, String serviceName, int changeBranch) {
        subscriptions.add(model.loadHomeTeacher(context, date, storeName, serviceName, changeBranch)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        view.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object data) {
                        handleResult((HometeacherBeanEntity) data);
                    }

                    public void handleResult(HometeacherBeanEntity entity) {
                        Gson gson = new Gson();
                        LogUtil.warn(LOG_TAG, "getTeacherList:" + gson.toJson(entity));
                        view.hideLoading();
                        // Flag true with at least one entry reaches showItem with tag 0. An empty
                        // or null list, or a false flag, gives showEmpty.
                        if (entity.isFlag() && entity.getData() != null && entity.getData().size() > 0) {
                            view.showItem(entity, 0);
                        } else {
                            view.showEmpty();
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object throwable) {
                        handleError((Throwable) throwable);
                    }

                    public void handleError(Throwable throwable) {
                        view.hideLoading();
                        LogUtil.warn(LOG_TAG, "getTeacherList throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showErrorMsg("\u6570\u636e\u8bbf\u95ee\u5f02\u5e38");
                        }
                    }
                }));
    }

    /**
     * Runs without an indicator, and only its success path touches the view's content. Every other
     * outcome leaves the screen as it was.
     */
    @Override
    public void loadUmcEntity() {
        subscriptions.add(model.loadUmc(context)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new rx.functions.Action0() {
                    // Left empty, so subscribing shows no loading indicator. The hideLoading calls
                    // in the handlers below still run.
                    @Override
                    public void call() {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object data) {
                        handleResult((UmcEntity) data);
                    }

                    public void handleResult(UmcEntity entity) {
                        Gson gson = new Gson();
                        LogUtil.warn(LOG_TAG, "UmcEntity:" + gson.toJson(entity));
                        view.hideLoading();
                        // Only flag true with non-null data does anything. In that case the view
                        // gets getSumMuch() from the data with tag 0, not the entity. Flag false
                        // or null data produces no empty state and no message.
                        if (entity.isFlag() && entity.getData() != null) {
                            view.showItem(entity.getData().getSumMuch(), 0);
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object throwable) {
                        handleError((Throwable) throwable);
                    }

                    // Errors are only hidden and logged here. There is no release on
                    // NoNetworkException and no error text, unlike the other error handlers.
                    public void handleError(Throwable throwable) {
                        view.hideLoading();
                        LogUtil.warn(LOG_TAG, "UmcEntity throwable:" + throwable.toString());
                    }
                }));
    }

    /**
     * changeBranch is a String here, while loadDeviceUseRanking, loadTopTenList and
     * loadTeacherList take it as an int.
     */
    @Override
    public void loadCategoryList(String changeBranch) {
        subscriptions.add(model.loadCategoryList(context, changeBranch)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        view.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object data) {
                        handleResult((CategoryListEntity) data);
                    }

                    public void handleResult(CategoryListEntity entity) {
                        Gson gson = new Gson();
                        LogUtil.warn(LOG_TAG, "CategoryListEntity:" + gson.toJson(entity));
                        view.hideLoading();
                        // Flag true with a non-empty list reaches showItem with tag 0. Every other
                        // outcome reaches showEmpty.
                        if (entity.isFlag() && entity.getData() != null && entity.getData().size() > 0) {
                            view.showItem(entity, 0);
                        } else {
                            view.showEmpty();
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object throwable) {
                        handleError((Throwable) throwable);
                    }

                    public void handleError(Throwable throwable) {
                        view.hideLoading();
                        LogUtil.warn(LOG_TAG, "CategoryListEntity throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showErrorMsg("\u6570\u636e\u8bbf\u95ee\u5f02\u5e38");
                        }
                    }
                }));
    }

    /**
     * Sends categoryEntity to model.addCategory. The flag alone decides success.
     */
    @Override
    public void addCategory(CategoryEntity categoryEntity) {
        subscriptions.add(model.addCategory(context, categoryEntity)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        view.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object data) {
                        handleResult((BaseSimpleEntity) data);
                    }

                    public void handleResult(BaseSimpleEntity entity) {
                        Gson gson = new Gson();
                        LogUtil.warn(LOG_TAG, "addCategory:" + gson.toJson(entity));
                        view.hideLoading();
                        // On success the whole BaseSimpleEntity goes to the view with tag 0. Flag
                        // false shows the server's message.
                        if (entity.isFlag()) {
                            view.showItem(entity, 0);
                        } else {
                            view.showErrorMsg(entity.getMsg());
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object throwable) {
                        handleError((Throwable) throwable);
                    }

                    public void handleError(Throwable throwable) {
                        view.hideLoading();
                        LogUtil.warn(LOG_TAG, "addCategory throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showErrorMsg("\u6570\u636e\u8bbf\u95ee\u5f02\u5e38");
                        }
                    }
                }));
    }

    /**
     * The method is named changeCategory, but it calls model.updateCategory. Its result handling
     * matches addCategory.
     */
    @Override
    public void changeCategory(CategoryEntity categoryEntity) {
        subscriptions.add(model.updateCategory(context, categoryEntity)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        view.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object data) {
                        handleResult((BaseSimpleEntity) data);
                    }

                    public void handleResult(BaseSimpleEntity entity) {
                        Gson gson = new Gson();
                        LogUtil.warn(LOG_TAG, "changeCategory:" + gson.toJson(entity));
                        view.hideLoading();
                        // The same BaseSimpleEntity type and tag 0 as addCategory are used, so the
                        // payload does not tell the view whether an add or a change succeeded.
                        if (entity.isFlag()) {
                            view.showItem(entity, 0);
                        } else {
                            view.showErrorMsg(entity.getMsg());
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object throwable) {
                        handleError((Throwable) throwable);
                    }

                    public void handleError(Throwable throwable) {
                        view.hideLoading();
                        LogUtil.warn(LOG_TAG, "changeCategory throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showErrorMsg("\u6570\u636e\u8bbf\u95ee\u5f02\u5e38");
                        }
                    }
                }));
    }

    /**
     * Passes year and storeId, both Strings, to model.loadShopRechargeRecord.
     */
    @Override
    public void loadShopRechargeRecord(String year, String storeId) {
        subscriptions.add(model.loadShopRechargeRecord(context, year, storeId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        view.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object data) {
                        handleResult((ShopRechargeRecordBean) data);
                    }

                    public void handleResult(ShopRechargeRecordBean shopRechargeRecordBean) {
                        Gson gson = new Gson();
                        LogUtil.warn(LOG_TAG, "getShopRechargeRecord:" + gson.toJson(shopRechargeRecordBean));
                        view.hideLoading();
                        if (shopRechargeRecordBean.isFlag() && shopRechargeRecordBean.getData() != null && shopRechargeRecordBean.getData().size() > 0) {
                            view.showItem(shopRechargeRecordBean, 0);
                        } else {
                            // On the empty path, showEmpty runs first and then showErrorMsg with
                            // the server message, so both reach the view. Even with flag true and
                            // only the list empty, the server message still goes to showErrorMsg.
                            view.showEmpty();
                            view.showErrorMsg(shopRechargeRecordBean.getMsg());
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object throwable) {
                        handleError((Throwable) throwable);
                    }

                    public void handleError(Throwable throwable) {
                        view.hideLoading();
                        LogUtil.warn(LOG_TAG, "getShopRechargeRecord throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showErrorMsg("\u6570\u636e\u8bbf\u95ee\u5f02\u5e38");
                        }
                    }
                }));
    }

    /**
     * Same pattern as loadShopRechargeRecord, but calls model.loadShopAllConsume with year and
     * storeId.
     */
    @Override
    public void loadShopAllConsume(String year, String storeId) {
        subscriptions.add(model.loadShopAllConsume(context, year, storeId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        view.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object data) {
                        handleResult((ShopAllConsumeBean) data);
                    }

                    public void handleResult(ShopAllConsumeBean shopAllConsumeBean) {
                        Gson gson = new Gson();
                        LogUtil.warn(LOG_TAG, "getShopAllConsume:" + gson.toJson(shopAllConsumeBean));
                        view.hideLoading();
                        if (shopAllConsumeBean.isFlag() && shopAllConsumeBean.getData() != null && shopAllConsumeBean.getData().size() > 0) {
                            view.showItem(shopAllConsumeBean, 0);
                        } else {
                            // Empty or failed results call both showEmpty and showErrorMsg, in
                            // that order, with the server message.
                            view.showEmpty();
                            view.showErrorMsg(shopAllConsumeBean.getMsg());
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object throwable) {
                        handleError((Throwable) throwable);
                    }

                    public void handleError(Throwable throwable) {
                        view.hideLoading();
                        LogUtil.warn(LOG_TAG, "getShopAllConsume throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showErrorMsg("\u6570\u636e\u8bbf\u95ee\u5f02\u5e38");
                        }
                    }
                }));
    }

    /**
     * Same pattern as loadShopRechargeRecord, but calls model.loadShopCrashRecord with year and
     * storeId.
     */
    @Override
    public void loadShopCrashRecord(String year, String storeId) {
        subscriptions.add(model.loadShopCrashRecord(context, year, storeId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        view.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object data) {
                        handleResult((ShopCrashRecordBean) data);
                    }

                    public void handleResult(ShopCrashRecordBean shopCrashRecordBean) {
                        Gson gson = new Gson();
                        LogUtil.warn(LOG_TAG, "getShopCrashRecord:" + gson.toJson(shopCrashRecordBean));
                        view.hideLoading();
                        if (shopCrashRecordBean.isFlag() && shopCrashRecordBean.getData() != null && shopCrashRecordBean.getData().size() > 0) {
                            view.showItem(shopCrashRecordBean, 0);
                        } else {
                            // Flag true with 0 records still shows the server message through
                            // showErrorMsg, after showEmpty.
                            view.showEmpty();
                            view.showErrorMsg(shopCrashRecordBean.getMsg());
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object throwable) {
                        handleError((Throwable) throwable);
                    }

                    public void handleError(Throwable throwable) {
                        view.hideLoading();
                        LogUtil.warn(LOG_TAG, "getShopCrashRecord throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showErrorMsg("\u6570\u636e\u8bbf\u95ee\u5f02\u5e38");
                        }
                    }
                }));
    }

    /**
     * Same pattern as loadShopRechargeRecord, but calls model.loadShopInstrumentRecord with year
     * and storeId.
     */
    @Override
    public void loadShopInstrumentRecord(String year, String storeId) {
        subscriptions.add(model.loadShopInstrumentRecord(context, year, storeId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        view.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object data) {
                        handleResult((ShopInstrumentRecordBean) data);
                    }

                    public void handleResult(ShopInstrumentRecordBean shopInstrumentRecordBean) {
                        Gson gson = new Gson();
                        LogUtil.warn(LOG_TAG, "getShopInstrumentRecord:" + gson.toJson(shopInstrumentRecordBean));
                        view.hideLoading();
                        if (shopInstrumentRecordBean.isFlag() && shopInstrumentRecordBean.getData() != null && shopInstrumentRecordBean.getData().size() > 0) {
                            view.showItem(shopInstrumentRecordBean, 0);
                        } else {
                            // As in the other shop-record loaders, the empty state comes first and
                            // the server message second.
                            view.showEmpty();
                            view.showErrorMsg(shopInstrumentRecordBean.getMsg());
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object throwable) {
                        handleError((Throwable) throwable);
                    }

                    public void handleError(Throwable throwable) {
                        view.hideLoading();
                        LogUtil.warn(LOG_TAG, "getShopInstrumentRecord throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showErrorMsg("\u6570\u636e\u8bbf\u95ee\u5f02\u5e38");
                        }
                    }
                }));
    }

    /**
     * Holds the Subscription of the latest address search only. It starts null and is replaced on
     * each loadSearchAddress call.
     */
    private rx.Subscription addressSearch;

    @Override
    public void loadSearchAddress(String key, String city) {
        // A newer search drops the answer of the one before, so a late answer can't replace it.
        if (addressSearch != null) {
            addressSearch.unsubscribe();
        }
        // The assignment sits inside subscriptions.add, so the field and the collection hold the
        // same Subscription.
        subscriptions.add(addressSearch = model.searchAddress(context, key, city)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        view.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object data) {
                        handleResult((SearchAddress) data);
                    }

                    public void handleResult(SearchAddress data) {
                        Gson gson = new Gson();
                        LogUtil.warn(LOG_TAG, "getSearchAddress:" + gson.toJson(data));
                        view.hideLoading();
                        // Success here is getStatus() == 0, not isFlag. For example, status 0 with
                        // 2 addresses reaches showItem with tag 0. Status 0 with no addresses, or
                        // any non-zero status, shows a toast of getMessage and then showEmpty.
                        if (data.getStatus() == 0 && data.getData() != null && data.getData().size() > 0) {
                            view.showItem(data, 0);
                        } else {
                            // The text comes from getMessage, not getMsg as in the other entities.
                            // It is shown through ToastHelper before the empty state.
                            ToastHelper.showErrorToast(data.getMessage());
                            view.showEmpty();
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object throwable) {
                        handleError((Throwable) throwable);
                    }

                    public void handleError(Throwable throwable) {
                        view.hideLoading();
                        LogUtil.warn(LOG_TAG, "CategoryListEntity throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showErrorMsg("\u6570\u636e\u8bbf\u95ee\u5f02\u5e38");
                        }
                    }
                }));
    }

    /**
     * Sends addAttendanceClassForm to model.addAttendanceClass. On success, showItem is never
     * called; the handler drives the screen directly.
     */
    @Override
    public void addAttendanceClass(AddAttendanceClassForm addAttendanceClassForm) {
        subscriptions.add(model.addAttendanceClass(context, addAttendanceClassForm)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        view.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object data) {
                        handleResult((BaseSimpleEntity) data);
                    }

                    public void handleResult(BaseSimpleEntity baseSimpleEntity) {
                        view.hideLoading();
                        // Testing the payload for null first lets a null result fall to the
                        // failure toast instead of throwing on isFlag.
                        if (baseSimpleEntity != null && baseSimpleEntity.isFlag()) {
                            // On success the view must be an AddAttendanceClassSystemActivity, or
                            // the cast throws ClassCastException. The order is: success toast with
                            // the server message, then returnClassSystem, then the verbose log.
                            ToastHelper.showSuccessToast(baseSimpleEntity.getMsg());
                            ((AddAttendanceClassSystemActivity) view).returnClassSystem();

                            LogUtils.verbose("addAttendanceClass", new Gson().toJson(baseSimpleEntity));
                        } else {
                            // Flag false and a null payload both give this same fixed toast text.
                            // The server message is not shown on this path, and nothing is logged
                            // for it.
                            ToastHelper.showErrorToast("\u6dfb\u52a0\u5931\u8d25");
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object throwable) {
                        handleError((Throwable) throwable);
                    }

                    public void handleError(Throwable throwable) {
                        view.hideLoading();
                        LogUtil.warn(LOG_TAG, "CategoryListEntity throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showErrorMsg("\u6570\u636e\u8bbf\u95ee\u5f02\u5e38");
                        }
                    }
                }));
    }

    /**
     * Like addAttendanceClass, but on success it casts view to AttendanceDateActivity and calls
     * finishWithResult. Any other view type makes that cast throw ClassCastException. No result is
     * logged.
     */
    @Override
    public void addAttendanceDate(AddAttendanceDateForm addAttendanceDateForm) {
        subscriptions.add(model.addAttendanceDate(context, addAttendanceDateForm)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        view.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object data) {
                        handleResult((BaseSimpleEntity) data);
                    }

                    public void handleResult(BaseSimpleEntity baseSimpleEntity) {
                        view.hideLoading();
                        if (baseSimpleEntity != null && baseSimpleEntity.isFlag()) {
                            // The success toast with the server message is shown before the
                            // activity finishes.
                            ToastHelper.showSuccessToast(baseSimpleEntity.getMsg());
                            ((AttendanceDateActivity) view).finishWithResult();
                        } else {
                            ToastHelper.showErrorToast("\u6dfb\u52a0\u5931\u8d25");
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object throwable) {
                        handleError((Throwable) throwable);
                    }

                    public void handleError(Throwable throwable) {
                        view.hideLoading();
                        LogUtil.warn(LOG_TAG, "CategoryListEntity throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showErrorMsg("\u6570\u636e\u8bbf\u95ee\u5f02\u5e38");
                        }
                    }
                }));
    }

    /**
     * Takes no arguments and passes only context to model.loadFindStoreFilterG. The result is not
     * logged, and no data test is made.
     */
    @Override
    public void loadFindStoreFilterG() {
        subscriptions.add(model.loadFindStoreFilterG(context)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        view.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object data) {
                        handleResult((FindStoreFilterGEntity) data);
                    }

                    public void handleResult(FindStoreFilterGEntity baseSimpleEntity) {
                        view.hideLoading();
                        if (baseSimpleEntity != null && baseSimpleEntity.isFlag()) {
                            // Flag true passes the entity with tag 0. A null payload or flag false
                            // shows the same fixed toast text that the attendance methods use on
                            // failure.
                            view.showItem(baseSimpleEntity, 0);
                        } else {
                            ToastHelper.showErrorToast("\u6dfb\u52a0\u5931\u8d25");
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object throwable) {
                        handleError((Throwable) throwable);
                    }

                    public void handleError(Throwable throwable) {
                        view.hideLoading();
                        LogUtil.warn(LOG_TAG, "CategoryListEntity throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showErrorMsg("\u6570\u636e\u8bbf\u95ee\u5f02\u5e38");
                        }
                    }
                }));
    }

    /**
     * Passes beginDate and endDate to model.loadFindStoreFilterC. Success uses tag 1 instead of 0.
     */
    @Override
    public void loadFindStoreFilterC(String beginDate, String endDate) {
        subscriptions.add(model.loadFindStoreFilterC(context, beginDate, endDate)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        view.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object data) {
                        handleResult((FindStoreFilterCEntity) data);
                    }

                    public void handleResult(FindStoreFilterCEntity baseSimpleEntity) {
                        view.hideLoading();
                        if (baseSimpleEntity != null && baseSimpleEntity.isFlag()) {
                            // Tag 1 is shared with loadFindStoreOrder, so the payload's class is
                            // what separates these two results.
                            view.showItem(baseSimpleEntity, 1);


                        } else {
                            ToastHelper.showErrorToast("\u6dfb\u52a0\u5931\u8d25");
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object throwable) {
                        handleError((Throwable) throwable);
                    }

                    public void handleError(Throwable throwable) {
                        view.hideLoading();
                        LogUtil.warn(LOG_TAG, "CategoryListEntity throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showErrorMsg("\u6570\u636e\u8bbf\u95ee\u5f02\u5e38");
                        }
                    }
                }));
    }

    /**
     * All five arguments, including currentPage and pageSize, are Strings and go to
     * model.loadFindStoreOrder in this order. Any number parsing is left to the model.
     */
    @Override
    public void loadFindStoreOrder(String beginDate, String status, String queryContent, String currentPage, String pageSize) {
        subscriptions.add(model.loadFindStoreOrder(context, beginDate, status, queryContent, currentPage, pageSize)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        view.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object data) {
                        handleResult((FindStoreOrderEntity) data);
                    }

                    public void handleResult(FindStoreOrderEntity baseSimpleEntity) {
                        view.hideLoading();
                        if (baseSimpleEntity != null && baseSimpleEntity.isFlag()) {


                            // Tag 1 is used here too. Failure shows a fixed toast text shorter
                            // than the one used by the filter and attendance methods, and the same
                            // one loadFindStoreOrderAliPay uses.
                            view.showItem(baseSimpleEntity, 1);


                        } else {
                            ToastHelper.showErrorToast("\u5931\u8d25");
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object throwable) {
                        handleError((Throwable) throwable);
                    }

                    public void handleError(Throwable throwable) {
                        view.hideLoading();
                        LogUtil.warn(LOG_TAG, "CategoryListEntity throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showErrorMsg("\u6570\u636e\u8bbf\u95ee\u5f02\u5e38");
                        }
                    }
                }));

    }

    /**
     * Takes the same five String arguments as loadFindStoreOrder but calls
     * model.loadFindStoreOrderAliPay. Success uses tag 2.
     */
    @Override
    public void loadFindStoreOrderAliPay(String beginDate, String status, String queryContent, String currentPage, String pageSize) {
        subscriptions.add(model.loadFindStoreOrderAliPay(context, beginDate, status, queryContent, currentPage, pageSize)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        view.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object data) {
                        handleResult((FindStoreOrder_AliPayEntity) data);
                    }

                    public void handleResult(FindStoreOrder_AliPayEntity baseSimpleEntity) {
                        view.hideLoading();
                        if (baseSimpleEntity != null && baseSimpleEntity.isFlag()) {
                            // Unlike most handlers, the payload is logged only after the success
                            // test passes, so a failed result leaves no result log.
                            Gson gson = new Gson();
                            LogUtil.warn(LOG_TAG, "getFindStoreOrder_AliPay:" + gson.toJson(baseSimpleEntity));

                            // Tag 2 is used by no other method in this class, so the view can tell
                            // this result apart by its tag alone.
                            view.showItem(baseSimpleEntity, 2);


                        } else {
                            ToastHelper.showErrorToast("\u5931\u8d25");
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object throwable) {
                        handleError((Throwable) throwable);
                    }

                    public void handleError(Throwable throwable) {
                        view.hideLoading();
                        LogUtil.warn(LOG_TAG, "getFindStoreOrder_AliPay throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showErrorMsg("\u6570\u636e\u8bbf\u95ee\u5f02\u5e38");
                        }
                    }
                }));

    }

}
