package com.obnevio.module.model.home;

import android.content.Context;

import com.obnevio.module.bean.responsebean.HomeEverydayBean2;
import com.obnevio.module.bean.responsebean.HomeLessionEntity;
import com.obnevio.module.bean.responsebean.HomeNewsBean;
import com.obnevio.module.contract.home.HomeMoreContract;
import com.obnevio.shared.api.network.ApiManager;
import com.obnevio.shared.util.LogUtils;

import rx.b_2;

/**
 * Repeats three HomeModel requests with the same URLs: dayshop, msgdata and fronttype.
 */
public class HomeMoreModel implements HomeMoreContract.Model {

    private static final String TAG = HomeMoreModel.class.getSimpleName();

    /**
     * Builds the same request as HomeModel.getEveryday.
     */
    @Override
    public b_2<HomeEverydayBean2> loadEveryday(Context context) {
        String endPoint = "https://api.example/ayzk/appshophomepage/dayshop";
        LogUtils.debug(TAG, "endPoint:" + endPoint);
        return ApiManager.getInstance(context).getTemplateApi().getEveryday(endPoint);
    }

    @Override
    public b_2<HomeNewsBean> loadNews(Context context) {
        String endPoint = "https://api.example/ayzk/appmsghomepage/msgdata";
        LogUtils.debug(TAG, "endPoint:" + endPoint);
        return ApiManager.getInstance(context).getTemplateApi().getNews(endPoint);
    }

    @Override
    public b_2<HomeLessionEntity> loadLessons(Context context) {
        String endPoint = "https://api.example/ayzk/appfront/fronttype";
        LogUtils.debug("endPoint","endPoint="+endPoint);
        // Goes through getTemplateApi, while HomeModel.getLession sends the same URL through
        // getRecordApi; both expect HomeLessionEntity.
        return ApiManager.getInstance(context).getTemplateApi().getLession(endPoint);
    }
}
