/*
 * Runs a product search through the model and reports the outcome to the view. The subscription is
 * added to the presenter's subscriptions, so model, view and subscriptions must already be set
 * when searchProducts is called.
 */
package com.obnevio.module.discover;

import android.content.Context;

import com.google.gson.Gson;
import com.obnevio.longteng.utils.LogUtil;
import com.obnevio.module.bean.responsebean.SearchProductEntity;
import com.obnevio.shared.api.network.NoNetworkException;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

public class GlobalSearchPresenter extends GlobalSearchContract.Presenter{

    public void searchProducts(Context context, String keyword,int pageNum) {
        // The query is subscribed on the io scheduler, which takes precedence over the later
        // mainThread subscribeOn, and results and errors are observed on the main thread so that
        // the view can be updated.
        subscriptions.add(model.queryProducts(context,keyword,pageNum)
                .subscribeOn(rx.schedulers.Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {

            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<SearchProductEntity>() {
            @Override
            public void call(SearchProductEntity res) {
                onSuccess(res);
            }
            public void onSuccess(SearchProductEntity res) {
                Gson gson=new Gson();
                LogUtil.warn(com.chad.library.adapter.base.listener.SimpleClickListener.TAG,"getProductQuery:"+gson.toJson(res));
                view.showLoading();
                // A result whose flag is true goes to showData; a false flag only calls
                // hideLoading, so no results are shown.
                if(res.isFlag()){
                    view.showData(res);
                }else{
                    view.hideLoading();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                onError(throwable);
            }
            public void onError(Throwable e) {
                view.showLoading();
                LogUtil.warn(com.chad.library.adapter.base.listener.SimpleClickListener.TAG,"getProductQuery throwable:"+e.toString());
                // A NoNetworkException makes the view release; any other error shows a fixed error
                // message.
                if (e instanceof NoNetworkException) {
                    view.release();
                } else {
                    view.showError("数据访问异常");
                }
            }
        }));
    }
}
