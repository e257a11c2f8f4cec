/*
 * Sends the work module's server requests and routes each outcome to the view. Every public method
 * builds the same RxJava 1 chain: the model call runs on the io scheduler, view.showMessage fires
 * at subscription, and results come back on the Android main thread. List reads show data only
 * when the response flag is true and the list is non-empty; writes branch on the flag alone into
 * showData or showError with the server message. Any failure shows a fixed error text, except
 * NoNetworkException, which calls view.release. Each subscription is passed to repository.add, and
 * model, view, context and repository come from the WrokContract.Presenter parent.
 */
package com.obnevio.module.work;

import com.google.gson.Gson;
import com.obnevio.longteng.utils.LogUtil;
import com.obnevio.module.bean.RecordEntity;
import com.obnevio.module.bean.TalldetailEntity;
import com.obnevio.module.bean.TemplateEntity;
import com.obnevio.module.bean.WrokPageEntity;
import com.obnevio.module.bean.requestbean.AddCustomerEntity;
import com.obnevio.module.bean.responsebean.BargainEntity;
import com.obnevio.module.bean.responsebean.BaseEntity;
import com.obnevio.module.bean.responsebean.BaseSimpleEntity;
import com.obnevio.module.bean.responsebean.ChaseShopEntity;
import com.obnevio.module.bean.responsebean.CommTookeenEntity;
import com.obnevio.shared.api.network.NoNetworkException;

import rx.functions.Action1;

public class WrokPresenter extends WrokContract.Presenter{
    /**
     * Holds the simple class name, so every log line below is tagged with WrokPresenter.
     */
    private static final String TAG = WrokPresenter.class.getSimpleName();
    /**
     * Loads the WrokPageEntity list from model.getFightGroup; when the flag is true and the list
     * has at least one item, the whole entity, not just its list, goes to view.showData.
     */
    @Override
    public void getFightGroup() {
        /**
         * 服务请求
         */
        repository.add(model.getFightGroup(context)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new rx.functions.Action0() {
                    // Runs once per subscription, before the model request starts. The later
                    // subscribeOn(mainThread) sits below this doOnSubscribe, so RxJava 1 runs this
                    // action on the main thread, while the first subscribeOn(io) still moves the
                    // request itself onto the io scheduler.
                    @Override
                    public void call() {
                        //请求开始
                        view.showMessage("");
                    }
                })
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    // Action1 is used as a raw type here, so each emitted item arrives as Object
                    // and must be cast to the type the model emits.
                    @Override
                    public void call(Object o) {
                        // If this cast or onSuccess throws, RxJava 1's SafeSubscriber turns the
                        // exception into an error, so it reaches the failure Action1 below and
                        // ends in showError or release.
                        onSuccess((WrokPageEntity) o);
                    }

                    // Kept as a separate helper so the cast happens once in call and this body
                    // works on the typed entity.
                    public void onSuccess(WrokPageEntity wrokPageEntity) {
                        Gson gson = new Gson();
                        // A new Gson serializes the whole response just to log it at warn level,
                        // so the cost grows with the size of the returned list.
                        LogUtil.warn(TAG, "getFightGroup:" + gson.toJson(wrokPageEntity));
                        // Called on every result before the branch, so loading is hidden whichever
                        // branch follows.
                        view.hideLoading();
                        // The order of checks matters: getData() is tested for null before size()
                        // is called, so a null list falls to the else branch instead of throwing.
                        // A false flag or an empty list also lands there, and the view then gets
                        // neither data nor an error.
                        if (wrokPageEntity.isFlag() && wrokPageEntity.getData() != null && wrokPageEntity.getData().size() > 0) {
                            view.showData(wrokPageEntity);
                        } else {
                            view.hideLoading();
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        // The error callback is raw too; RxJava passes a Throwable to it, so this
                        // cast holds.
                        onFailure((Throwable) o);
                    }

                    public void onFailure(Throwable throwable) {
                        // As on the success path, hideLoading runs first whatever the error is.
                        view.hideLoading();
                        // Throwable.toString gives only the class name and message, so the stack
                        // trace is not logged.
                        LogUtil.warn(TAG, "getFightGroup throwable:" + throwable.toString());
                        // NoNetworkException is singled out by type and sent to view.release
                        // instead of showError; any other Throwable shows the same fixed message.
                        if (throwable instanceof NoNetworkException) {
                            view.release();
                        } else {
                            // The fixed 数据访问异常 text replaces the exception's own message, so the
                            // exception's details never reach the user.
                            view.showError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Forwards all eleven arguments unchanged to model.insertBargain. Nothing is validated here,
     * so empty strings, null ids or zero counts reach the model as given.
     */
    @Override
    public void insertCon(String userId, String content, String pics, String phone, String type, String startTime, String endTime, long realityNum, long expectationNum, boolean isAppointMent, String templateId) {
        repository.add(model.insertBargain(context,  userId,  content,  pics,  phone,  type,  startTime,  endTime,  realityNum,  expectationNum,  isAppointMent,  templateId).subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        //请求开始
                        view.showMessage("");
                    }
                })
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onSuccess((BaseSimpleEntity) o);
                    }

                    // Write calls check only isFlag, with no list check. A true flag sends the
                    // whole BaseSimpleEntity to showData, and a false one shows the server's own
                    // text from getMsg.
                    public void onSuccess(BaseSimpleEntity baseEntity) {
                        // Each success builds its own Gson and nothing is shared between calls, so
                        // the callbacks keep no state of their own.
                        Gson gson = new Gson();
                        LogUtil.warn(TAG, "insertcon:" + gson.toJson(baseEntity));
                        view.hideLoading();
                        if (baseEntity.isFlag()) {
                            // The whole response entity is passed on, so the view reads any
                            // returned fields itself.
                            view.showData(baseEntity);
                        } else {
                            // getMsg is passed through unchecked, so the user sees whatever
                            // message the server sent, even an empty one.
                            view.showError(baseEntity.getMsg());
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        onFailure((Throwable) o);
                    }

                    public void onFailure(Throwable throwable) {
                        view.hideLoading();
                        // The log line is prefixed with insertcon, so failures of this write can
                        // be told apart from other requests in the warn log.
                        LogUtil.warn(TAG, "insertcon throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Follows the same write flow as insertCon, but nine arguments go to model.insertCommTookeen.
     * tookeenSum and totalMoney are forwarded as strings, with no parsing in the presenter.
     */
    @Override
    public void insertConHb(String pics, String content, String phone, String tookeenSum, String totalMoney, String startTime, String endTime, long realityNum, long expectationNum) {
        repository.add(model.insertCommTookeen(context,  pics,  content,  phone,  tookeenSum,  totalMoney,  startTime,  endTime,  realityNum,  expectationNum).subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new rx.functions.Action0() {
                    // Order on one call: this action runs on the main thread, the model request
                    // runs on an io thread, then onSuccess or onFailure runs back on the main
                    // thread through observeOn.
                    @Override
                    public void call() {
                        //请求开始
                        view.showMessage("");
                    }
                })
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onSuccess((BaseSimpleEntity) o);
                    }

                    // showData receives BaseSimpleEntity from insertCon, insertConHb, insertConQg
                    // and insertCustomer alike, so the argument type alone does not tell the view
                    // which request succeeded.
                    public void onSuccess(BaseSimpleEntity baseEntity) {
                        Gson gson = new Gson();
                        LogUtil.warn(TAG, "insertconHB:" + gson.toJson(baseEntity));
                        view.hideLoading();
                        if (baseEntity.isFlag()) {
                            view.showData(baseEntity);
                        } else {
                            view.showError(baseEntity.getMsg());
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        onFailure((Throwable) o);
                    }

                    public void onFailure(Throwable throwable) {
                        view.hideLoading();
                        LogUtil.warn(TAG, "insertconHB throwable:" + throwable.toString());
                        // A missing network again bypasses showError, so no 数据访问异常 text is shown
                        // for that case.
                        if (throwable instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Sends the purchase record to model.savePurchaseShop. purchaseType is a string and realityNum
     * and expectationNum are longs, all passed exactly as received.
     */
    @Override
    public void insertConQg(String purchaseType, String pics, String content, String phone, String totalMoney, String startTime, String endTime, long realityNum, long expectationNum) {
        repository.add(model.savePurchaseShop(context,  purchaseType,  pics,  content,  phone,  totalMoney,  startTime,  endTime,  realityNum,  expectationNum).subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        //请求开始
                        view.showMessage("");
                    }
                })
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onSuccess((BaseSimpleEntity) o);
                    }

                    // Unlike the list reads, a flagged success here needs no data list, since
                    // BaseSimpleEntity is checked through isFlag only.
                    public void onSuccess(BaseSimpleEntity baseEntity) {
                        Gson gson = new Gson();
                        LogUtil.warn(TAG, "insertconQG:" + gson.toJson(baseEntity));
                        view.hideLoading();
                        if (baseEntity.isFlag()) {
                            view.showData(baseEntity);
                        } else {
                            view.showError(baseEntity.getMsg());
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        onFailure((Throwable) o);
                    }

                    public void onFailure(Throwable throwable) {
                        view.hideLoading();
                        LogUtil.warn(TAG, "insertconQG throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Passes acitvityId and type to model.advanceEnd. The response is BaseEntity rather than
     * BaseSimpleEntity, but the branch on isFlag and getMsg is the same as in the other writes.
     */
    @Override
    public void advanceEnd(String acitvityId, int type) {
        repository.add(model.advanceEnd(context,  acitvityId,  type).subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        //请求开始
                        view.showMessage("");
                    }
                })
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        // The cast targets BaseEntity, so the model must emit that type or the
                        // item ends in the failure path.
                        onSuccess((BaseEntity) o);
                    }

                    public void onSuccess(BaseEntity baseEntity) {
                        Gson gson = new Gson();
                        LogUtil.warn(TAG, "advanceEnd:" + gson.toJson(baseEntity));
                        view.hideLoading();
                        if (baseEntity.isFlag()) {
                            view.showData(baseEntity);
                        } else {
                            view.showError(baseEntity.getMsg());
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        onFailure((Throwable) o);
                    }

                    public void onFailure(Throwable throwable) {
                        view.hideLoading();
                        LogUtil.warn(TAG, "advanceEnd throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Asks model.listHasAttendPerson for the RecordEntity of activityId and type. Like
     * getFightGroup, it shows data only for a true flag and a non-empty list.
     */
    @Override
    public void listHasYuyue(String activityId, int type) {
        repository.add(model.listHasAttendPerson(context,  activityId,  type).subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        //请求开始
                        view.showMessage("");
                    }
                })
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onSuccess((RecordEntity) o);
                    }

                    public void onSuccess(RecordEntity wrokPageEntity) {
                        Gson gson = new Gson();
                        LogUtil.warn(TAG, "listHasYuyue:" + gson.toJson(wrokPageEntity));
                        view.hideLoading();
                        // Example: a response with flag true and an empty list skips showData, so
                        // the view only has loading hidden and gets no data or error from this
                        // call.
                        if (wrokPageEntity.isFlag() && wrokPageEntity.getData() != null && wrokPageEntity.getData().size() > 0) {
                            view.showData(wrokPageEntity);
                        } else {
                            view.hideLoading();
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        onFailure((Throwable) o);
                    }

                    public void onFailure(Throwable throwable) {
                        view.hideLoading();
                        LogUtil.warn(TAG, "listHasYuyue throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Reads BargainEntity through model.getBargain with only the context, so the presenter sends
     * nothing that varies between calls.
     */
    @Override
    public void getBargain() {
        repository.add(model.getBargain(context).subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        //请求开始
                        view.showMessage("");
                    }
                })
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onSuccess((BargainEntity) o);
                    }

                    public void onSuccess(BargainEntity wrokPageEntity) {
                        Gson gson = new Gson();
                        LogUtil.warn(TAG, "getBargain:" + gson.toJson(wrokPageEntity));
                        view.hideLoading();
                        if (wrokPageEntity.isFlag() && wrokPageEntity.getData() != null && wrokPageEntity.getData().size() > 0) {
                            view.showData(wrokPageEntity);
                        } else {
                            view.hideLoading();
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        onFailure((Throwable) o);
                    }

                    public void onFailure(Throwable throwable) {
                        view.hideLoading();
                        LogUtil.warn(TAG, "getBargain throwable:" + throwable.toString());
                        // Failure handling has the same shape as in every other method: hide
                        // loading, log the Throwable's toString, then release or show the fixed
                        // text.
                        if (throwable instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Reads CommTookeenEntity through model.getCommTookeen. A true flag with at least one list
     * item sends the entity to showData.
     */
    @Override
    public void getCommTookeen() {
        repository.add(model.getCommTookeen(context).subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        //请求开始
                        view.showMessage("");
                    }
                })
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onSuccess((CommTookeenEntity) o);
                    }

                    public void onSuccess(CommTookeenEntity wrokPageEntity) {
                        Gson gson = new Gson();
                        LogUtil.warn(TAG, "getCommTookeen:" + gson.toJson(wrokPageEntity));
                        view.hideLoading();
                        if (wrokPageEntity.isFlag() && wrokPageEntity.getData() != null && wrokPageEntity.getData().size() > 0) {
                            view.showData(wrokPageEntity);
                        } else {
                            view.hideLoading();
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        onFailure((Throwable) o);
                    }

                    public void onFailure(Throwable throwable) {
                        view.hideLoading();
                        LogUtil.warn(TAG, "getCommTookeen throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Requests the template list for tag through model.getTemplate. A flagged, non-empty
     * TemplateEntity goes to showData, and any other result reaches hideLoading.
     */
    @Override
    public void getTemplate(String tag) {
        repository.add(model.getTemplate(context, tag).subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        //请求开始
                        view.showMessage("");
                    }
                })
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onSuccess((TemplateEntity) o);
                    }

                    public void onSuccess(TemplateEntity wrokPageEntity) {
                        Gson gson = new Gson();
                        LogUtil.warn(TAG, "gettemplate:" + gson.toJson(wrokPageEntity));
                        view.showLoading();
                        if (wrokPageEntity.isFlag() && wrokPageEntity.getData() != null && wrokPageEntity.getData().size() > 0) {
                            view.showData(wrokPageEntity);
                        } else {
                            view.hideLoading();
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        onFailure((Throwable) o);
                    }

                    public void onFailure(Throwable throwable) {
                        view.showLoading();
                        LogUtil.warn(TAG, "gettemplate throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            // Failure routing is unchanged from the other methods:
                            // NoNetworkException calls release, and anything else gets the fixed
                            // error text.
                            view.release();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Passes taskId and flag to model.getAllDetail. This int flag is a request parameter and has
     * no link to the isFlag check on the response below.
     */
    @Override
    public void getTallDetail(String taskId, int flag) {
        /**
         * 服务请求
         */
        repository.add(model.getAllDetail(context, taskId, flag).subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        //请求开始
                        view.showMessage("");
                    }
                })
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onSuccess((TalldetailEntity) o);
                    }

                    public void onSuccess(TalldetailEntity wrokPageEntity) {
                        Gson gson = new Gson();
                        LogUtil.warn(TAG, "gettemplate:" + gson.toJson(wrokPageEntity));
                        view.hideLoading();
                        // A TalldetailEntity is shown only when its data list is non-null and
                        // non-empty; a detail response with an empty list is handled like a false
                        // flag.
                        if (wrokPageEntity.isFlag() && wrokPageEntity.getData() != null && wrokPageEntity.getData().size() > 0) {
                            view.showData(wrokPageEntity);
                        } else {
                            view.hideLoading();
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        onFailure((Throwable) o);
                    }

                    public void onFailure(Throwable throwable) {
                        view.hideLoading();
                        LogUtil.warn(TAG, "gettemplate throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Loads the shop list from model.findAllShops into ChaseShopEntity. An empty or null list,
     * like a false flag, yields neither data nor an error.
     */
    @Override
    public void getChaseShop() {
        repository.add(model.findAllShops(context).subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        //请求开始
                        view.showMessage("");
                    }
                })
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onSuccess((ChaseShopEntity) o);
                    }

                    public void onSuccess(ChaseShopEntity wrokPageEntity) {
                        Gson gson = new Gson();
                        LogUtil.warn(TAG, "getchaseShop:" + gson.toJson(wrokPageEntity));
                        view.hideLoading();
                        if (wrokPageEntity.isFlag() && wrokPageEntity.getData() != null && wrokPageEntity.getData().size() > 0) {
                            view.showData(wrokPageEntity);
                        } else {
                            view.hideLoading();
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        onFailure((Throwable) o);
                    }

                    public void onFailure(Throwable throwable) {
                        view.hideLoading();
                        LogUtil.warn(TAG, "getchaseShop throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Sends range to model.updateActivityMake and reports the outcome through the BaseSimpleEntity
     * flag.
     */
    @Override
    public void makeUpdate(String range) {
        repository.add(model.updateActivityMake(context, range).subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        //请求开始
                        view.showMessage("");
                    }
                })
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        // Casts to BaseSimpleEntity even though only its flag and message are used
                        // on this path.
                        onSuccess((BaseSimpleEntity) o);
                    }

                    public void onSuccess(BaseSimpleEntity baseEntity) {
                        Gson gson = new Gson();
                        LogUtil.warn(TAG, "makeUpdate:" + gson.toJson(baseEntity));
                        view.hideLoading();
                        if (baseEntity.isFlag()) {
                            // Unlike every other write, success hands showData the fixed string
                            // 添加成功 instead of the response entity, so the view receives a String
                            // here.
                            view.showData("添加成功");
                        } else {
                            // A false flag still shows the server's getMsg text, so only success
                            // uses a fixed message.
                            view.showError(baseEntity.getMsg());
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        onFailure((Throwable) o);
                    }

                    public void onFailure(Throwable throwable) {
                        view.hideLoading();
                        LogUtil.warn(TAG, "makeUpdate throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            view.release();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                }));

    }

    /**
     * Passes the AddCustomerEntity request object whole to model.addCustomer; none of its fields
     * are read or checked in the presenter.
     */
    @Override
    public void insertCustomer(AddCustomerEntity addCustomerEntity) {
        repository.add(model.addCustomer(context, addCustomerEntity).subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        //请求开始
                        view.showMessage("");
                    }
                })
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        // The model must emit BaseSimpleEntity here; any other type fails the cast
                        // and ends in the failure callback.
                        onSuccess((BaseSimpleEntity) o);
                    }

                    public void onSuccess(BaseSimpleEntity baseEntity) {
                        Gson gson = new Gson();
                        LogUtil.warn(TAG, "insertCustomer:" + gson.toJson(baseEntity));
                        view.hideLoading();
                        if (baseEntity.isFlag()) {
                            view.showData(baseEntity);
                        } else {
                            view.showError(baseEntity.getMsg());
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        onFailure((Throwable) o);
                    }

                    public void onFailure(Throwable throwable) {
                        view.hideLoading();
                        LogUtil.warn(TAG, "insertCustomer throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            // As in every method here, a NoNetworkException ends in view.release,
                            // and the presenter itself does not retry the request.
                            view.release();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                }));
    }
}
