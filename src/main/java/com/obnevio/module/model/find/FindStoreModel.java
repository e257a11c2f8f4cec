/*
 * Builds store-search requests for the discovery screen: a list by province and city for a user, a
 * list around a coordinate, and a banner request. Every value is joined into the query string
 * without encoding, so a null argument is sent as the text null. All three calls go through the
 * home API.
 */
package com.obnevio.module.model.find;

import android.content.Context;

import com.obnevio.module.bean.responsebean.BannerEntity;
import com.obnevio.module.bean.responsebean.FindStoreEntity;
import com.obnevio.module.bean.responsebean.FindStoreEntity2;
import com.obnevio.module.contract.find.FindStoreContract;
import com.obnevio.shared.api.network.ApiManager;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.AppSession;

import rx.Observable;

/**
 * function 发现-找门店
 */
public class FindStoreModel implements FindStoreContract.Model {
    private static final String TAG = FindStoreModel.class.getSimpleName();

    @Override
    public Observable<FindStoreEntity2> loadStoresByArea(Context context, String userId, String provinceName, String cityName, int nextPage) {
        // The parameters go out in this order: cityName, pageNum, provinceName, userId. The result
        // is read through fetchStoreListAlt as FindStoreEntity2, not through the coordinate
        // search's entity type.
        String endPoint = "https://api.example/ayzk/appcommercialinfo/queryinfobycity?cityName=" + cityName + "&pageNum=" + nextPage + "&provinceName=" + provinceName + "&userId=" + userId;

        LogUtils.verbose("FindStoreModel", "getCurrentCommendStore endPoint=" + endPoint);

        return ApiManager.getInstance(context).getHomeApi().fetchStoreListAlt(endPoint);
    }

    @Override
    public Observable<FindStoreEntity> loadStores(Context context, double lat, double lng, String defaultCity, String cityName, String currentArea, int nextPage) {

        // defaultCity is sent as provinceName. Lat and Lng use Java's default double formatting,
        // so 30.5 becomes 30.5 but 0.0001 becomes 1.0E-4 in the URL.
        String endPoint = "https://api.example/ayzk/appcommercial/commerciallist?Lat=" + lat + "&Lng=" + lng + "&cityName=" + cityName + "&pageNum=" + nextPage + "&provinceName=" + defaultCity + "&areaName=" + currentArea;
        LogUtils.verbose("FindStoreModel", " getCurrentCity StoreendPoint=" + endPoint);

        return ApiManager.getInstance(context).getHomeApi().fetchStoreList(endPoint);
    }

    @Override
    public Observable<BannerEntity> loadBanners(Context context) {
        // The token is read from AppSession on every call and placed directly after the question
        // mark, with no parameter name in front of it.
        String endPoint="https://api.example/ayzk/appmycomm/getbannerimg?"+ AppSession.getToken();
        return ApiManager.getInstance(context).getHomeApi().fetchBanners(endPoint);
    }
}
