/*
 * Backs the "more" home screen contract with three requests that carry no session token. Each
 * method builds a fixed URL, logs it and returns the getHomeApi Observable without subscribing.
 * loadEveryday and loadNews send the same URLs through the same calls as HomeModel.getEveryday and
 * HomeModel.getNews, so these endpoints must be changed in both classes together.
 */
package com.obnevio.module.model.home;

import android.content.Context;

import com.obnevio.module.bean.responsebean.HomeEverydayBean2;
import com.obnevio.module.bean.responsebean.HomeLessionEntity;
import com.obnevio.module.bean.responsebean.HomeNewsBean;
import com.obnevio.module.contract.home.HomeMoreContract;
import com.obnevio.shared.api.network.ApiManager;
import com.obnevio.shared.util.LogUtils;

import rx.Observable;

public class HomeMoreModel implements HomeMoreContract.Model {

    private static final String TAG = HomeMoreModel.class.getSimpleName();

    @Override
    public Observable<HomeEverydayBean2> loadEveryday(Context context) {
        String endPoint = "https://api.example/ayzk/appshophomepage/dayshop";
        LogUtils.debug(TAG, "endPoint:" + endPoint);
        return ApiManager.getInstance(context).getHomeApi().fetchEverydayList(endPoint);
    }

    @Override
    public Observable<HomeNewsBean> loadNews(Context context) {
        String endPoint = "https://api.example/ayzk/appmsghomepage/msgdata";
        LogUtils.debug(TAG, "endPoint:" + endPoint);
        return ApiManager.getInstance(context).getHomeApi().fetchNewsList(endPoint);
    }

    @Override
    public Observable<HomeLessionEntity> loadLessons(Context context) {
        // The URL has no query parameters, so every call asks for the same list.
        String endPoint = "https://api.example/ayzk/appfront/fronttype";
        LogUtils.debug("endPoint","endPoint="+endPoint);
        // Goes through getHomeApi, while HomeModel.getLession sends the same URL through
        // getMainApi; both expect HomeLessionEntity.
        return ApiManager.getInstance(context).getHomeApi().fetchLessonList(endPoint);
    }
}
