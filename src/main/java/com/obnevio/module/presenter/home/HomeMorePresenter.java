/*
 * Loads three home-screen lists from the model and routes each result to the view.
 * loadEverydayList, loadNewsList and loadLessonList share one pattern. The model call runs on the
 * IO scheduler, and the view shows a loading state as the subscription starts. Results arrive on
 * the Android main thread, where a success hides loading, logs the bean as JSON and calls
 * showEverydayList or showNewsList based on the bean's flag. A failure hides loading and shows
 * either a no-network state or a generic error. mModel, mView and mRxManager are inherited, and
 * each subscription is handed to mRxManager.
 */
package com.obnevio.module.presenter.home;

import android.content.Context;

import com.google.gson.Gson;
import com.obnevio.longteng.utils.LogUtil;
import com.obnevio.module.bean.responsebean.HomeEverydayBean2;
import com.obnevio.module.bean.responsebean.HomeLessionEntity;
import com.obnevio.module.bean.responsebean.HomeNewsBean;
import com.obnevio.module.contract.home.HomeMoreContract;
import com.obnevio.shared.api.network.NoNetworkException;
import com.obnevio.shared.util.LogUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class HomeMorePresenter extends HomeMoreContract.Presenter{
    private static final String TAG = HomeMorePresenter.class.getSimpleName();
    @Override
    public void loadEverydayList(Context context) {
        // In RxJava 1 the subscribeOn nearest the source decides where loadEveryday runs, which is
        // IO here. The later subscribeOn(mainThread) makes the doOnSubscribe callback above it run
        // on the main thread, so showLoading touches the view on the UI thread.
        mRxManager.add(mModel.loadEveryday(context)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<HomeEverydayBean2>() {

                    @Override
                    public void call(HomeEverydayBean2 bean) {
                        // A new Gson is built for each result only to render the bean for the log
                        // line; the JSON has no effect on which view method is called.
                        Gson gson = new Gson();
                        LogUtils.debug(TAG, "getEverydayGoods:" + gson.toJson(bean));

                        // Loading is hidden before branching, so it is cleared whichever list
                        // method follows.
                        mView.hideLoading();
                        // Only the flag decides. A response with a true flag goes to showEverydayList
                        // whatever its contents.
                        if (bean.isFlag() ) {
                            mView.showEverydayList(bean);
                        } else {
                            mView.showNewsList(bean);
                        }
                    }
                }, new Action1<Throwable>() {

                    @Override
                    public void call(Throwable throwable) {
                        mView.hideLoading();
                        LogUtils.debug(TAG, "getCommDetail throwable:" + throwable.toString());

                        // Only NoNetworkException gets its own view state; any other throwable
                        // falls back to showError with one fixed message.
                        if (throwable instanceof NoNetworkException) {
                            mView.showNoNetwork();
                        } else {
                            mView.showError("数据访问异常");
                        }
                    }
                }));
    }

    @Override
    public void loadNewsList(Context context) {
        // Same scheduling as loadEverydayList: the model call runs on IO, while showLoading and
        // the results run on the main thread.
        mRxManager.add(mModel.loadNews(context)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<HomeNewsBean>() {

                    @Override
                    public void call(HomeNewsBean bean) {
                        Gson gson = new Gson();
                        LogUtil.warn(TAG, "getBeautyList:" + gson.toJson(bean));

                        mView.hideLoading();
                        // Unlike the other two loaders, this one also requires a non-null,
                        // non-empty data list. A bean with flag true and an empty list goes to
                        // showNewsList, and so does one with flag true and null data.
                        if (bean.isFlag() && bean.getData() != null && bean.getData().size() > 0) {
                            mView.showEverydayList(bean);
                        } else {
                            mView.showNewsList(bean);
                        }
                    }
                }, new Action1<Throwable>() {

                    @Override
                    public void call(Throwable throwable) {
                        // The error path clears loading in the same way as the success path, so
                        // the indicator never stays up after a failure reaches this handler.
                        mView.hideLoading();
                        LogUtil.warn(TAG, "getBeautyList throwable:" + throwable.toString());

                        if (throwable instanceof NoNetworkException) {
                            mView.showNoNetwork();
                        } else {
                            mView.showError("数据访问异常");
                        }
                    }
                }));
    }

    @Override
    public void loadLessonList(Context context) {
        // Same threading, loading and error pattern as the two methods above, over the lesson
        // source.
        mRxManager.add(mModel.loadLessons(context)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<HomeLessionEntity>() {

                    @Override
                    public void call(HomeLessionEntity bean) {
                        // Gson is used here only to log the bean, as in the other two success
                        // handlers.
                        Gson gson = new Gson();
                        LogUtils.info(TAG, "getUserInfo:" + gson.toJson(bean));

                        mView.hideLoading();
                        // A null bean is passed on to showNewsList as null. loadEverydayList does
                        // not check for null.
                        if (bean != null && bean.isFlag() ) {
                            mView.showEverydayList(bean);
                        } else {
                            mView.showNewsList(bean);
                        }
                    }
                }, new Action1<Throwable>() {

                    @Override
                    public void call(Throwable throwable) {
                        // Loading is cleared before choosing between showNoNetwork and showError,
                        // matching the success handler.
                        mView.hideLoading();
                        LogUtils.info(TAG, "getUserInfo throwable:" + throwable.toString());

                        if (throwable instanceof NoNetworkException) {
                            mView.showNoNetwork();
                        } else {
                            mView.showError("数据访问异常");
                        }
                    }
                }));
    }
}
