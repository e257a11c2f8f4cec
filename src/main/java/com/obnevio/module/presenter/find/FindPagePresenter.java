/*
 * Loads three kinds of discovery content, goods, news and lessons, each through its own model call
 * keyed by an integer tag. All three methods share one flow: showLoading when subscribing, the
 * request on the io scheduler, then hideLoading on the main thread and a branch on the response
 * flag. A true flag reaches showLessonList and a false one showNewsList for all three entity
 * types, so the view must accept FindGoodsEntity, FindNewsEntity and FindLessionEntity in both
 * calls. Stream errors go to showNoNetwork or a generic message, and each subscription is added to
 * mRxManager.
 */
package com.obnevio.module.presenter.find;

import android.content.Context;

import com.google.gson.Gson;
import com.obnevio.module.bean.responsebean.FindGoodsEntity;
import com.obnevio.module.bean.responsebean.FindLessionEntity;
import com.obnevio.module.bean.responsebean.FindNewsEntity;
import com.obnevio.module.contract.find.FindPageContract;
import com.obnevio.shared.api.network.NoNetworkException;
import com.obnevio.shared.util.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FindPagePresenter extends FindPageContract.Presenter {
    private static final String TAG = FindPagePresenter.class.getSimpleName();
    /**
     * tag goes to the model unchanged. The view gets showLessonList when flag is true and
     * showNewsList otherwise.
     */
    @Override
    public void getFindGoods(Context mContext, int tag) {
        // The subscribeOn nearest the source decides where loadGoods runs, so the request runs on
        // io; the outer mainThread subscribeOn only affects doOnSubscribe.
        Subscription sub = mModel.loadGoods(mContext,tag)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // showLoading must be paired with hideLoading, and both the result and the
                        // error handler call it, so the indicator clears either way.
                        mView.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<FindGoodsEntity>() {
                    @Override
                    public void call(FindGoodsEntity entity) {
                        handleResult(entity);
                    }

                    // handleResult is a plain method on the anonymous Action1, called only from
                    // call, so it runs on the main thread after observeOn.
                    public void handleResult(FindGoodsEntity entity) {
                        Gson gson = new Gson();
                        LogUtils.debug(TAG, "getFindGood:" + gson.toJson(entity));
                        mView.hideLoading();
                        // A false flag shows no message here; the entity itself goes to
                        // showNewsList.
                        if (entity.isFlag()) {
                            // showLessonList receives the goods entity as it is; the presenter
                            // does not pick any field out of it.
                            mView.showLessonList(entity);
                        } else {
                            mView.showNewsList(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) {
                        mView.hideLoading();
                        LogUtils.debug(TAG, "getFindGood throwable:" + throwable.toString());
                        // NoNetworkException gets its own view call; any other throwable shows the
                        // generic message.
                        if (throwable instanceof NoNetworkException) {
                            mView.showNoNetwork();
                        } else {
                            mView.showMessage("数据访问异常");
                        }
                    }
                });
        mRxManager.add(sub);
    }

    /**
     * Same flow as getFindGoods, routed to showLessonList or showNewsList.
     */
    @Override
    public void getNews(Context mContext, int tag) {
        // Same thread layout as getFindGoods: loadNews is subscribed on io and results come back
        // on the main thread.
        Subscription sub = mModel.loadNews(mContext,tag)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<FindNewsEntity>() {
                    @Override
                    public void call(FindNewsEntity entity) {
                        handleResult(entity);
                    }

                    public void handleResult(FindNewsEntity entity) {
                        Gson gson = new Gson();
                        // Logged at info level under the label getCurrentCommendStore rather than
                        // getNews, so search the logs by that text.
                        LogUtils.info(TAG, "getCurrentCommendStore:" + gson.toJson(entity));
                        mView.hideLoading();
                        // isFlag picks the target: for example, a FindNewsEntity with flag false
                        // is passed whole to showNewsList.
                        if (entity.isFlag()) {
                            mView.showLessonList(entity);
                        } else {
                            mView.showNewsList(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) {
                        mView.hideLoading();
                        // The error log here does use the getNews label.
                        LogUtils.info(TAG, "getNews throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.showNoNetwork();
                        } else {
                            mView.showMessage("数据访问异常");
                        }
                    }
                });
        mRxManager.add(sub);
    }

    /**
     * Same flow as getFindGoods, routed to showLessonList or showNewsList.
     */
    @Override
    public void getLession(Context mContext, int tag) {
        // loadLessons gets tag unchanged; the presenter never checks its value.
        Subscription sub = mModel.loadLessons(mContext,tag)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<FindLessionEntity>() {
                    @Override
                    public void call(FindLessionEntity entity) {
                        handleResult(entity);
                    }

                    public void handleResult(FindLessionEntity entity) {
                        Gson gson = new Gson();
                        // Lesson results log at info level, while getFindGoods logs at debug.
                        LogUtils.info(TAG, "getLession:" + gson.toJson(entity));
                        mView.hideLoading();
                        if (entity.isFlag()) {
                            mView.showLessonList(entity);
                        } else {
                            mView.showNewsList(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) {
                        mView.hideLoading();
                        LogUtils.info(TAG, "getLession throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.showNoNetwork();
                        } else {
                            mView.showMessage("数据访问异常");
                        }
                    }
                });
        // Without this add, the subscription from this call would not be kept anywhere after the
        // method returns.
        mRxManager.add(sub);
    }
}
