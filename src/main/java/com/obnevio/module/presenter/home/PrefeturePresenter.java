/*
 * Loads several kinds of prefecture-page data from the model and passes each response to the view.
 * Every public method uses the same pipeline. The model's Observable is subscribed on the io
 * scheduler, the view gets showMessage("") when the subscription starts, and results arrive on the
 * Android main thread. A response whose flag is true goes to showFirstList, and anything else goes
 * to showSecondList. showLoading is the first view call in every result and error handler. Errors
 * are only logged, and a NoNetworkException also triggers view.release().
 */
package com.obnevio.module.presenter.home;

import android.content.Context;

import com.google.gson.Gson;
import com.obnevio.module.bean.FindPrefectureInformationEntity;
import com.obnevio.module.bean.responsebean.FindInstrumentSecondEntity;
import com.obnevio.module.bean.responsebean.FindInstrumentThirdEntity;
import com.obnevio.module.bean.responsebean.FindInstumentFirstEntity;
import com.obnevio.module.bean.responsebean.PrefectureHomeToolsEntity;
import com.obnevio.module.contract.home.PrefetureContract;
import com.obnevio.shared.api.network.NoNetworkException;
import com.obnevio.shared.util.LogUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * The model, view and subscriptions fields come from PrefetureContract.Presenter. model must be
 * set when a load method is called, and view must be set by the time the callbacks run on the main
 * thread.
 */
public class PrefeturePresenter extends PrefetureContract.Presenter {
    /**
     * One tag serves every handler, so the label inside each log message is the only thing that
     * tells the calls apart in the log.
     */
    private static final String TAG = PrefeturePresenter.class.getSimpleName();

    /**
     * This is the only paged load here. currentpage and que go straight to
     * model.loadPrefectureThird together with the action type and token. No page counter is kept
     * in the presenter, so the caller decides which page to request next.
     */
    public void loadThirdInstrument(Context context, String actionType, String token, int currentpage, String que) {
        // The Subscription is added to the inherited subscriptions field, so its lifetime is
        // handled together with this presenter's other requests.
        subscriptions.add(model
                .loadPrefectureThird(context, actionType, token, currentpage, que)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        // The later subscribeOn(mainThread) sits below this operator, so this
                        // action runs on the main thread. The model call still runs on io, because
                        // in RxJava 1 the subscribeOn nearest the source decides where the source
                        // is subscribed.
                        view.showMessage("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object response) {
                        // Action1 is raw here, so the response arrives as Object and is cast to
                        // the entity type that model.loadPrefectureThird emits.
                        handleResult((FindInstrumentThirdEntity) response);

                    }

                    public void handleResult(FindInstrumentThirdEntity getThird) {
                        // A new Gson instance is built for each response only to serialize the
                        // whole entity for the log line below. It plays no part in the view's
                        // result.
                        Gson gson = new Gson();
                        LogUtils.info(TAG,"getThird:"+gson.toJson(getThird));
                        // showLoading runs before the flag is read, so the view gets it whichever
                        // list is chosen.
                        view.showLoading();
                        // A null entity and a false flag both go to showSecondList, which must
                        // therefore accept null.
                        if (getThird!=null&&getThird.isFlag()){
                            view.showFirstList(getThird);
                        }else{
                            view.showSecondList(getThird);
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object throwable) {
                        // The error arrives as Object through the raw Action1 and is cast back to
                        // Throwable before handling.
                        handleError((Throwable) throwable);

                    }

                    public void handleError(Throwable e) {
                        // observeOn delivers errors on the main thread as well, and showLoading is
                        // again the first view call, as on the success path.
                        view.showLoading();
                        LogUtils.info(TAG,"getThird throwable:"+e.toString());
                        // Only a NoNetworkException reaches the view beyond showLoading, through
                        // release(). Any other Throwable, such as a failed response parse, is
                        // logged and no error is shown.
                        if (e instanceof NoNetworkException){
                            view.release();
                        }
                    }
                }));
    }

    /**
     * Unlike loadThirdInstrument, no token or page is sent. model.loadPrefectureFirst receives
     * only the context and the action type.
     */
    public void loadFirstInstrument(Context context, String actionType) {
        subscriptions.add(model
                .loadPrefectureFirst(context, actionType)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        // Sent on the main thread when the subscription starts, before any
                        // response exists, so the view gets an empty message first on every load.
                        view.showMessage("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object response) {
                        handleResult((FindInstumentFirstEntity) response);

                    }

                    // Apart from the model call and entity type, the routing below is the same as
                    // in loadThirdInstrument: only isFlag() decides between the two lists.
                    public void handleResult(FindInstumentFirstEntity getBanner) {
                        Gson gson = new Gson();
                        LogUtils.info(TAG,"getBanner:"+gson.toJson(getBanner));
                        view.showLoading();
                        if (getBanner!=null&&getBanner.isFlag()){
                            view.showFirstList(getBanner);
                        }else{
                            view.showSecondList(getBanner);
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object throwable) {
                        handleError((Throwable) throwable);

                    }

                    public void handleError(Throwable e) {
                        view.showLoading();
                        LogUtils.info(TAG,"getBanner throwable:"+e.toString());
                        if (e instanceof NoNetworkException){
                            // Example: with no network, the view receives showLoading and then
                            // release(), and neither list method is called.
                            view.release();
                        }
                    }
                }));
    }

    /**
     * This emits the same FindInstumentFirstEntity type to showFirstList as loadFirstInstrument and
     * logs under the same "getBanner" label. Neither the view nor the log can tell these two calls
     * apart by type or label.
     */
    public void loadBannerList(Context mContext, String type) {
        // loadPrefectureFirstByFilter receives the type as its only argument besides the context.
        // The rest of the chain matches loadFirstInstrument.
        subscriptions.add(model
                .loadPrefectureFirstByFilter(mContext, type)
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
                        handleResult((FindInstumentFirstEntity) response);

                    }

                    public void handleResult(FindInstumentFirstEntity getBanner) {
                        Gson gson = new Gson();
                        LogUtils.info(TAG,"getBanner:"+gson.toJson(getBanner));
                        view.showLoading();
                        // Only the flag is checked. The entity's other contents are not inspected
                        // before the whole object is handed to the view.
                        if (getBanner!=null&&getBanner.isFlag()){
                            view.showFirstList(getBanner);
                        }else {
                            view.showSecondList(getBanner);
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object throwable) {
                        handleError((Throwable) throwable);

                    }

                    public void handleError(Throwable e) {
                        view.showLoading();
                        LogUtils.info(TAG,"getBanner throwable:"+e.toString());
                        if (e instanceof NoNetworkException){
                            view.release();
                        }
                    }
                }));
    }

    /**
     * The result goes to the same showFirstList and showSecondList as the other loads. The view tells them
     * apart only by the entity type.
     */
    public void loadSecondInstrument(Context context, String actionType) {
        // Takes the same context and action type arguments as loadFirstInstrument, but calls
        // model.loadPrefectureSecond and casts to FindInstrumentSecondEntity.
        subscriptions.add(model
                .loadPrefectureSecond(context, actionType)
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
                        handleResult((FindInstrumentSecondEntity) response);

                    }

                    public void handleResult(FindInstrumentSecondEntity getSecond) {
                        Gson gson = new Gson();
                        // Logged under getSecond, a label also used by loadPrefectureInformation
                        // and loadHomeTools. Search the serialized entity, not the label, to tell
                        // these calls apart.
                        LogUtils.info(TAG,"getSecond:"+gson.toJson(getSecond));
                        view.showLoading();
                        if (getSecond!=null&&getSecond.isFlag()){
                            view.showFirstList(getSecond);
                        }else{
                            view.showSecondList(getSecond);
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object throwable) {
                        handleError((Throwable) throwable);

                    }

                    public void handleError(Throwable e) {
                        view.showLoading();
                        LogUtils.info(TAG,"getSecond throwable:"+e.toString());
                        if (e instanceof NoNetworkException){
                            view.release();
                        }
                    }
                }));
    }

    /**
     * Keyed by the user's openid instead of an action type. The FindPrefectureInformationEntity
     * result still goes through the same two list methods.
     */
    public void loadPrefectureInformation(Context context, String userOpenid) {
        subscriptions.add(model
                .loadPrefectureInformation(context, userOpenid)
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
                        handleResult((FindPrefectureInformationEntity) response);

                    }

                    public void handleResult(FindPrefectureInformationEntity getSecond) {
                        Gson gson = new Gson();
                        LogUtils.info(TAG,"getSecond:"+gson.toJson(getSecond));
                        view.showLoading();
                        // Example: a response with isFlag() true goes to showFirstList as the
                        // whole entity. A response with isFlag() false still goes to
                        // showSecondList with the same object, so that method receives failure
                        // responses too.
                        if (getSecond!=null&&getSecond.isFlag()){
                            view.showFirstList(getSecond);
                        }else{
                            view.showSecondList(getSecond);
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object throwable) {
                        handleError((Throwable) throwable);

                    }

                    public void handleError(Throwable e) {
                        view.showLoading();
                        LogUtils.info(TAG,"getSecond throwable:"+e.toString());
                        if (e instanceof NoNetworkException){
                            view.release();
                        }
                    }
                }));
    }

    /**
     * picType and from pass unchanged to model.loadPrefectureHomeTools. Neither is checked here,
     * so null or empty values reach the model as given.
     */
    public void loadHomeTools(Context context, String picType, String from) {
        subscriptions.add(model
                .loadPrefectureHomeTools(context, picType,from)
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
                        handleResult((PrefectureHomeToolsEntity) response);

                    }

                    public void handleResult(PrefectureHomeToolsEntity getSecond) {
                        Gson gson = new Gson();
                        LogUtils.info(TAG,"getSecond:"+gson.toJson(getSecond));
                        view.showLoading();
                        if (getSecond!=null&&getSecond.isFlag()){
                            view.showFirstList(getSecond);
                        }else{
                            view.showSecondList(getSecond);
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object throwable) {
                        handleError((Throwable) throwable);

                    }

                    public void handleError(Throwable e) {
                        view.showLoading();
                        LogUtils.info(TAG,"getSecond throwable:"+e.toString());
                        // As in the other loads, release() is the only extra view call for a
                        // NoNetworkException, and other errors stay in the log only.
                        if (e instanceof NoNetworkException){
                            view.release();
                        }
                    }
                }));
    }
}
