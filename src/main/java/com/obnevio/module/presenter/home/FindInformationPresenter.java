/*
 * Fetches an information list and a category list through the inherited model and passes each
 * outcome to the inherited view. Both requests use one pattern. The model call runs on an io
 * thread, and showLoading runs on the main thread when the subscription starts. The result or
 * error then arrives on the main thread, where loading is hidden before the view is told which
 * screen to show. Each subscription is handed to rxManager, and neither request depends on the
 * other's result.
 */
package com.obnevio.module.presenter.home;

import com.google.gson.Gson;
import com.obnevio.module.bean.FindInformationHomeListEntity;
import com.obnevio.module.bean.FindInformationSeltypeEntity;
import com.obnevio.module.contract.home.FindInformationContract;
import com.obnevio.shared.api.network.NoNetworkException;
import com.obnevio.shared.util.LogUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * loadHomeList     资讯列表
 * loadSeltype      获取资讯列表分类方式
 */
public class FindInformationPresenter extends FindInformationContract.Presenter {

    /**
     * getSimpleName gives the unqualified class name, so every log line from this class carries
     * that short label.
     */
    private static final String TAG = FindInformationPresenter.class.getSimpleName();

    public FindInformationPresenter() {

    }


    /**
     * Forwards type and id unchanged, together with the inherited context, to
     * model.loadInformationList.
     */
    @Override
    public void loadHomeList(String type, int id) {
        // This first subscribeOn is the one nearest the model Observable, so the request itself
        // runs on Schedulers.io().
        rxManager.add(model.loadInformationList(context, type, id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    // Runs on the main thread because doOnSubscribe follows the later
                    // subscribeOn(mainThread). Without that second subscribeOn, showLoading would
                    // run on whatever thread calls loadHomeList.
                    @Override
                    public void call() {
                        view.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<FindInformationHomeListEntity>() {
                    // observeOn(mainThread) delivers this callback on the main thread, so it can
                    // update the view directly.
                    @Override
                    public void call(FindInformationHomeListEntity homeEntity) {
                        // A new Gson is built for each response only to serialize the entity for
                        // the log. Gson turns a null entity into the text null, so logging before
                        // the null check does not throw.
                        Gson gson = new Gson();
                        LogUtils.info(TAG, "getFindInformationHomeList:" + gson.toJson(homeEntity));
                        // Hidden before branching so the indicator is cleared whichever view
                        // method follows.
                        view.hideLoading();
                        // A null response, a null list and an empty list all go to showInformationList, so
                        // showInformationList can receive null.
                        if (homeEntity != null && homeEntity.getData() != null && homeEntity.getData().size() > 0) {
                            // Example: data holding 3 entries passes all three checks and arrives
                            // here, while data holding 0 entries fails size() > 0 and goes to the
                            // else branch.
                            view.showSelectTypes(homeEntity);
                        } else {
                            view.showInformationList(homeEntity);
                        }
                    }
                }, new Action1<Throwable>() {
                    // Any error from the model or the operators above ends here on the main
                    // thread. No completion handler is given, so a normal finish does nothing
                    // more.
                    @Override
                    public void call(Throwable throwable) {
                        // Cleared on the error path as well, so the loading indicator never stays
                        // up after a failure.
                        view.hideLoading();
                        LogUtils.info(TAG, "getFindInformationHomeList throwable:" + throwable.toString());
                        // instanceof also matches subclasses of NoNetworkException. Every other
                        // Throwable gets the fixed message below.
                        if (throwable instanceof NoNetworkException) {
                            view.showNoNetwork();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                })
        );
    }


    /**
     * Calls model.loadInformationTypes with only the inherited context, using the same thread and
     * loading flow as loadHomeList.
     */
    @Override
    public void loadSeltype() {
        rxManager.add(model.loadInformationTypes(context)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<FindInformationSeltypeEntity>() {
                    @Override
                    public void call(FindInformationSeltypeEntity seltypeEntity) {
                        // Logged under the getFindInformationSeltype label so these lines can be
                        // told apart from the list request's.
                        Gson gson = new Gson();
                        LogUtils.info(TAG, "getFindInformationSeltype:" + gson.toJson(seltypeEntity));
                        view.hideLoading();
                        // Unlike the list, an empty category list counts as data. Only a null
                        // response or a null list goes to showInformationList.
                        if (seltypeEntity != null && seltypeEntity.getData() != null) {
                            // Example: a category list with 0 entries is not null, so it still
                            // reaches showSelectTypes.
                            view.showSelectTypes(seltypeEntity);
                        } else {
                            view.showInformationList(seltypeEntity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.hideLoading();
                        LogUtils.info(TAG, "getFindInformationSeltype throwable:" + throwable.toString());
                        // NoNetworkException shows the no-network view. Any other Throwable shows
                        // an error message, as in the list request.
                        if (throwable instanceof NoNetworkException) {
                            view.showNoNetwork();
                        } else {
                            view.showError("数据访问异常");
                        }
                    }
                })
        );
    }
}
