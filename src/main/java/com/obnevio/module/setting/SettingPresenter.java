/*
 * Sends the settings screens' server calls through mModel and reports the results to mView.
 * mModel, mView, context and subscribeHelper are not declared here and come from the parent
 * presenter. Each public method builds one RxJava 1 chain and adds its subscription to
 * subscribeHelper. The model work runs on the io scheduler while results reach the view on the
 * Android main thread. Success entities are logged as JSON before their flag is checked; a
 * NoNetworkException calls release on the view, and any other throwable shows a fixed error text.
 */
package com.obnevio.module.setting;

import android.content.Context;

import com.google.gson.Gson;
import com.obnevio.longteng.utils.LogUtil;
import com.obnevio.module.bean.InstrumentListEntity;
import com.obnevio.module.bean.MycouponEntity;
import com.obnevio.module.bean.UndeviceBinding;
import com.obnevio.module.bean.VersionEntity;
import com.obnevio.module.bean.normalbean.CouponSend;
import com.obnevio.module.bean.requestbean.DeviceBinding;
import com.obnevio.module.bean.responsebean.BaseSimpleEntity;
import com.obnevio.module.bean.responsebean.BeautyListEntity;
import com.obnevio.module.bean.responsebean.CouponTypeEntity;
import com.obnevio.module.bean.responsebean.CouponVoucherTypeEntity;
import com.obnevio.module.bean.responsebean.DiscfronttypeEntity;
import com.obnevio.module.bean.responsebean.GetshareinfoEntity;
import com.obnevio.shared.api.network.NoNetworkException;
import com.obnevio.shared.util.LogUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Presenter for the settings screens. Every request follows the same shape: showMessage("") is
 * called when it starts, showLoading on every outcome, then either updateItem(value, code) on the
 * SettingView or showError. The view tells the calls apart by the second updateItem argument, so
 * changing a code here means changing the view's handling too.
 */
public class SettingPresenter extends SettingContract.Presenter {

    /**
     * Log tag for every log call here except updateCourse's success line, which passes its own
     * literal tag.
     */
    private static final String TAG = SettingPresenter.class.getSimpleName();

    /**
     * Loads share info. A true flag sends the whole GetshareinfoEntity to the view with code 0,
     * and a false flag shows the entity's getMsg text through showError.
     */
    public void getShareInfo() {
        subscribeHelper.add(mModel.getShareInfo(context)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showMessage("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        // The raw Action1 hands call an Object, which is cast to the entity type.
                        // If the model ever emits something else, RxJava's subscriber wrapper
                        // catches the ClassCastException thrown here and passes it to the error
                        // action below, which ends in the generic error text.
                        onNext((GetshareinfoEntity) o);
                    }

                    public void onNext(GetshareinfoEntity getshareinfoEntity) {
                        // Gson serialises the entity for the log line only; the view receives the
                        // original object.
                        Gson gson = new Gson();
                        LogUtils.info(TAG, "getshareinfo:" + gson.toJson(getshareinfoEntity));
                        // showLoading comes before the flag test, so it runs on both branches;
                        // only the view call that follows differs.
                        mView.showLoading();

                        // Only the flag picks the branch; the entity's other contents are not
                        // checked before it reaches the view.
                        if(getshareinfoEntity.isFlag()) {
                            mView.updateItem(getshareinfoEntity, 0);
                        } else {
                            mView.showError(getshareinfoEntity.getMsg());
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        onError((Throwable)o);
                    }

                    // Receives errors from the model call and any exception thrown in the onNext
                    // above. In each case the throwable is logged with toString only, without its
                    // stack trace.
                    public void onError(Throwable throwable) {
                        mView.showLoading();
                        LogUtils.info(TAG, "getshareinfo throwable:" + throwable.toString());
                        // For NoNetworkException, release is the only view call after showLoading,
                        // and no error text is shown.
                        if (throwable instanceof NoNetworkException) {
                            mView.release();
                        } else {
                            // Every other failure shows this one fixed text; the throwable's own
                            // message reaches the log but never the view.
                            mView.showError("数据访问异常");
                        }
                    }
                })
        );
    }

    /**
     * Follows the same flow as getShareInfo, for a VersionEntity. Code 0 on success is shared with
     * getShareInfo, selectCouponBrand, sendCoupon, turnBindingCard and selectBindingCode, so if
     * one view receives several of these, only the value's type separates them.
     */
    public void checkVersion() {
        subscribeHelper.add(mModel.getVersion(context)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showMessage("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onNext((VersionEntity) o);
                    }

                    public void onNext(VersionEntity versionEntity) {
                        Gson gson = new Gson();
                        LogUtils.info(TAG, "check:" + gson.toJson(versionEntity));
                        mView.showLoading();

                        if(versionEntity.isFlag()) {
                            mView.updateItem(versionEntity, 0);
                        } else {
                            mView.showError(versionEntity.getMsg());
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        onError((Throwable)o);
                    }

                    public void onError(Throwable throwable) {
                        mView.showLoading();
                        LogUtils.info(TAG, "check throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.release();
                        } else {
                            mView.showError("数据访问异常");
                        }
                    }
                })
        );
    }

    /**
     * Loads coupon categories and passes them on with code 0. Unlike getShareInfo there is no else
     * branch, so a false flag ends after showLoading with nothing shown to the user.
     */
    public void selectCouponBrand() {
        subscribeHelper.add( mModel.getCouponTypes(context)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showMessage("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onNext((CouponTypeEntity) o);
                    }

                    public void onNext(CouponTypeEntity couponTypeEntity) {
                        Gson gson = new Gson();
                        LogUtils.info(TAG, "selectcouponbrand:" + gson.toJson(couponTypeEntity));
                        mView.showLoading();

                        if(couponTypeEntity.isFlag()) {
                            mView.updateItem(couponTypeEntity, 0);
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        onError((Throwable)o);
                    }

                    public void onError(Throwable throwable) {
                        mView.showLoading();
                        LogUtils.info(TAG, "selectcouponbrand throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.release();
                        } else {
                            mView.showError("数据访问异常");
                        }
                    }
                })
        );
    }

    /**
     * Loads front types and sends them with code 1, the code selectCoupon and cancelBindingCard
     * also use. As in selectCouponBrand, a false flag is ignored.
     */
    public void getDiscFrontType() {
        subscribeHelper.add(mModel.getDiscFrontTypes(context)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showMessage("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onNext((DiscfronttypeEntity) o);
                    }

                    public void onNext(DiscfronttypeEntity discfronttypeEntity) {
                        Gson gson = new Gson();
                        LogUtils.info(TAG, "getDiscFronttype:" + gson.toJson(discfronttypeEntity));
                        mView.showLoading();

                        if(discfronttypeEntity.isFlag()) {
                            mView.updateItem(discfronttypeEntity, 1);
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        onError((Throwable)o);
                    }

                    public void onError(Throwable throwable) {
                        mView.showLoading();
                        LogUtils.info(TAG, "getDiscFronttype throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.release();
                        } else {
                            mView.showError("数据访问异常");
                        }
                    }
                })
        );
    }

    /**
     * catid goes straight to the model without any check here, so an empty or null id reaches it
     * unchanged. Vouchers come back with code 1, and a false flag is ignored.
     */
    public void selectCoupon(String catid) {
        subscribeHelper.add( mModel.getCouponVoucherTypes(context, catid)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showMessage("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onNext((CouponVoucherTypeEntity) o);
                    }

                    public void onNext(CouponVoucherTypeEntity couponVoucherTypeEntity) {
                        Gson gson = new Gson();
                        LogUtils.info(TAG, "selectcoupon:" + gson.toJson(couponVoucherTypeEntity));
                        mView.showLoading();

                        if(couponVoucherTypeEntity.isFlag()) {
                            mView.updateItem(couponVoucherTypeEntity, 1);
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        onError((Throwable)o);
                    }

                    public void onError(Throwable throwable) {
                        mView.showLoading();
                        LogUtils.info(TAG, "selectcoupon throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.release();
                        } else {
                            mView.showError("数据访问异常");
                        }
                    }
                })
        );
    }

    /**
     * A false flag is not treated as an error here. It goes to updateItem with an empty string and
     * code 3, while success uses code 2.
     */
    public void getMyCoupon(String code) {
        // code is passed to the model as given. Both flag outcomes go through updateItem, so
        // showError in this method only comes from the error action.
        subscribeHelper.add( mModel.getMyCoupons(context, code)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showMessage("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onNext((MycouponEntity) o);
                    }

                    public void onNext(MycouponEntity mycouponEntity) {
                        Gson gson = new Gson();
                        LogUtils.info(TAG, "mycoupon:" + gson.toJson(mycouponEntity));
                        mView.showLoading();

                        if(mycouponEntity.isFlag()) {
                            mView.updateItem(mycouponEntity, 2);
                        } else {
                            // The view gets an empty string as the value, so neither the entity
                            // nor its getMsg text reaches it for this outcome.
                            mView.updateItem("", 3);
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        onError((Throwable)o);
                    }

                    public void onError(Throwable throwable) {
                        mView.showLoading();
                        LogUtils.info(TAG, "mycoupon throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.release();
                        } else {
                            mView.showError("数据访问异常");
                        }
                    }
                })
        );
    }

    /**
     * listPostion is sent to the model and also captured by the anonymous action, so it must stay
     * effectively final. On success the same int, not the entity, is the value for code 0: sending
     * with position 4 ends in updateItem(4, 0).
     */
    public void sendCoupon(CouponSend coupon, int listPostion) {
        subscribeHelper.add(mModel.sendCoupon(context, coupon, listPostion)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showMessage("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onNext((BaseSimpleEntity) o);
                    }

                    public void onNext(BaseSimpleEntity baseSimpleEntity) {
                        Gson gson = new Gson();
                        LogUtils.info(TAG, "sendCoupon:" + gson.toJson(baseSimpleEntity));
                        mView.showLoading();

                        if(baseSimpleEntity.isFlag()) {
                            mView.updateItem(listPostion, 0);
                        } else {
                            mView.showError(baseSimpleEntity.getMsg());
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        onError((Throwable)o);
                    }

                    public void onError(Throwable throwable) {
                        mView.showLoading();
                        LogUtils.info(TAG, "sendCoupon throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.release();
                        } else {
                            mView.showError("数据访问异常");
                        }
                    }
                })
        );
    }

    /**
     * On success the getMsg string, not the entity, reaches the view with code 1. On a false flag
     * the same text goes through showError instead, so the message is passed on in both cases but
     * by a different view method.
     */
    public void cancelBindingCard(DeviceBinding device) {
        subscribeHelper.add(mModel.cancelBindingCard(context, device)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showMessage("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onNext((BaseSimpleEntity) o);
                    }

                    public void onNext(BaseSimpleEntity baseSimpleEntity) {
                        Gson gson = new Gson();
                        LogUtils.info(TAG, "cancelbindingcard:" + gson.toJson(baseSimpleEntity));
                        mView.showLoading();

                        if(baseSimpleEntity.isFlag()) {
                            mView.updateItem(baseSimpleEntity.getMsg(), 1);
                        } else {
                            mView.showError(baseSimpleEntity.getMsg());
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        onError((Throwable)o);
                    }

                    public void onError(Throwable throwable) {
                        mView.showLoading();
                        LogUtils.info(TAG, "cancelbindingcard throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.release();
                        } else {
                            mView.showError("数据访问异常");
                        }
                    }
                })
        );
    }

    /**
     * Mirrors cancelBindingCard with a different model call and code 0 on success, so a view
     * handling both calls tells them apart only by that code.
     */
    public void turnBindingCard(UndeviceBinding device) {
        subscribeHelper.add(mModel.turnBindingCard(context, device)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showMessage("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onNext((BaseSimpleEntity) o);
                    }

                    public void onNext(BaseSimpleEntity baseSimpleEntity) {
                        Gson gson = new Gson();
                        LogUtils.info(TAG, "turnbindingcard:" + gson.toJson(baseSimpleEntity));
                        mView.showLoading();

                        if(baseSimpleEntity.isFlag()) {
                            mView.updateItem(baseSimpleEntity.getMsg(), 0);
                        } else {
                            mView.showError(baseSimpleEntity.getMsg());
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        onError((Throwable)o);
                    }

                    public void onError(Throwable throwable) {
                        mView.showLoading();
                        LogUtils.info(TAG, "turnbindingcard throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.release();
                        } else {
                            mView.showError("数据访问异常");
                        }
                    }
                })
        );
    }

    /**
     * Breaks the pattern of the other methods. It uses the contex argument rather than the
     * presenter's context, and it has no doOnSubscribe, so showMessage is never called. Its
     * success path neither logs JSON nor calls showLoading. Success sends the message with code 9.
     */
    public void updateCourse(Context contex, String strCoach, String strSchediid) {
        subscribeHelper.add(mModel.updateCourse(contex, strCoach, strSchediid)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onNext((BaseSimpleEntity) o);
                    }

                    public void onNext(BaseSimpleEntity baseSimpleEntity) {
                        LogUtils.info("updatecourse", "updatecourse call:" + baseSimpleEntity.getMsg());
                        if(baseSimpleEntity.isFlag()) {
                            // No other method here uses code 9, so this is the only result the
                            // view receives with it.
                            mView.updateItem(baseSimpleEntity.getMsg(), 9);
                        } else {
                            mView.showError(baseSimpleEntity.getMsg());
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        onError((Throwable)o);
                    }

                    // This error action still calls showLoading, even though the success action
                    // above never does.
                    public void onError(Throwable throwable) {
                        mView.showLoading();
                        if (throwable instanceof NoNetworkException) {
                            mView.release();
                        } else {
                            mView.showError("数据访问异常");
                        }
                        LogUtils.info(TAG, "updatecourse throwable:" + throwable.toString());
                    }
                })
        );
    }

    /**
     * Shorthand for the two-argument form with an empty code string.
     */
    public void selectBindingCode(int iType) {
        selectBindingCode(iType, "");
    }

    /**
     * iType and code go to the model unchanged. A true flag sends the InstrumentListEntity with
     * code 0. A false flag calls showError with an empty string, so the server's message is
     * dropped here.
     */
    public void selectBindingCode(int iType, String code) {
        subscribeHelper.add(mModel.getInstrumentList(context, iType, code)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showMessage("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onNext((InstrumentListEntity) o);
                    }

                    public void onNext(InstrumentListEntity instrumentListEntity) {
                        Gson gson = new Gson();
                        LogUtils.info(TAG, "selectbindingcode:" + gson.toJson(instrumentListEntity));
                        mView.showLoading();

                        if(instrumentListEntity.isFlag()) {
                            mView.updateItem(instrumentListEntity, 0);
                        } else {
                            mView.showError("");
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        onError((Throwable)o);
                    }

                    public void onError(Throwable throwable) {
                        mView.showLoading();
                        LogUtils.info(TAG, "selectbindingcode throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.release();
                        } else {
                            mView.showError("数据访问异常");
                        }
                    }
                })
        );
    }

    /**
     * Logs with LogUtil.warn instead of LogUtils.info. strCatId and iType go to the model
     * unchanged, and the result reaches the view with code 7 only when it holds at least one item.
     */
    public void getBeautyList(String strCatId, int iType) {
        subscribeHelper.add(mModel.getBeautyList(context, strCatId, iType)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showMessage("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onNext((BeautyListEntity) o);
                    }

                    public void onNext(BeautyListEntity beautyListEntity) {
                        Gson gson = new Gson();
                        LogUtil.warn(TAG, "getBeautyList:" + gson.toJson(beautyListEntity));
                        mView.showLoading();

                        // The null check runs before size(), so a missing list is skipped instead
                        // of throwing. A true flag with zero items, like a false flag, ends after
                        // showLoading with no view update, so an empty category shows nothing new.
                        if(beautyListEntity.isFlag() && beautyListEntity.getData() != null
                                && beautyListEntity.getData().size() > 0) {
                            // No other method here uses code 7.
                            mView.updateItem(beautyListEntity, 7);
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        onError((Throwable)o);
                    }

                    public void onError(Throwable throwable) {
                        mView.showLoading();
                        LogUtil.warn(TAG, "getBeautyList throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.release();
                        } else {
                            mView.showError("数据访问异常");
                        }
                    }
                })
        );
    }

}
