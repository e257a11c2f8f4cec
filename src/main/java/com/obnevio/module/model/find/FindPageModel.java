/*
 * Fetches paged discovery lists of lessons, news and goods. Each method appends the page number to
 * a fixed path, logs the full URL and returns the discovery API's result with no mapping.
 */
package com.obnevio.module.model.find;

import android.content.Context;

import com.obnevio.longteng.utils.LogUtil;
import com.obnevio.module.bean.responsebean.FindGoodsEntity;
import com.obnevio.module.bean.responsebean.FindLessionEntity;
import com.obnevio.module.bean.responsebean.FindNewsEntity;
import com.obnevio.module.contract.find.FindPageContract;
import com.obnevio.shared.api.network.ApiManager;

import rx.Observable;

/**
 * function 发现
 */
public class FindPageModel implements FindPageContract.Model {

    private static final String TAG = FindPageModel.class.getSimpleName();

    /**
     * All three lists here go through getDiscoveryApi, not getHomeApi. pageNum is sent
     * unchanged, so 2 gives discourse?page=2.
     */
    @Override
    public Observable<FindLessionEntity> loadLessons(Context context, int pageNum) {
        String endPoint = "https://api.example/ayzk/appdiscover/discourse?page=" + pageNum;
        LogUtil.info(TAG, endPoint);

        return ApiManager.getInstance(context).getDiscoveryApi().fetchLessons(endPoint);
    }

    @Override
    public Observable<FindNewsEntity> loadNews(Context context, int pageNum) {
        // News uses the same paging as lessons, but on the dismsg path. The page number has no
        // lower bound here, so 0 or a negative number goes out as it is.
        String endPoint = "https://api.example/ayzk/appdiscover/dismsg?page="+pageNum;
        LogUtil.info(TAG, endPoint);

        return ApiManager.getInstance(context).getDiscoveryApi().fetchNews(endPoint);
    }

    @Override
    public Observable<FindGoodsEntity> loadGoods(Context context, int pageNum) {
        // Goods go to the product path with the same page parameter and call fetchGoods. Each list
        // type needs its own fetch method because each returns its own entity type.
        String endPoint = "https://api.example/ayzk/appdiscover/product?page="+pageNum;
        LogUtil.info(TAG, endPoint);

        return ApiManager.getInstance(context).getDiscoveryApi().fetchGoods(endPoint);
    }
}
