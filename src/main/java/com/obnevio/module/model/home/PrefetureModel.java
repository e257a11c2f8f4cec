/*
 * Provides the prefecture screen's requests: tool entries, a brand list, two kinds of banner,
 * company information and a product listing. Each method appends its arguments to a fixed URL,
 * sends it through getHomeApi, logs it under the literal tag "endPoint" and returns the Observable
 * without subscribing. None of these requests carries a session token. The two banner methods
 * share fetchInstrumentFirst, so both endpoints' responses are parsed into
 * FindInstumentFirstEntity.
 */
package com.obnevio.module.model.home;

import android.content.Context;
import android.text.TextUtils;

import com.obnevio.module.bean.FindPrefectureInformationEntity;
import com.obnevio.module.bean.responsebean.FindInstrumentSecondEntity;
import com.obnevio.module.bean.responsebean.FindInstrumentThirdEntity;
import com.obnevio.module.bean.responsebean.FindInstumentFirstEntity;
import com.obnevio.module.bean.responsebean.PrefectureHomeToolsEntity;
import com.obnevio.module.contract.home.PrefetureContract;
import com.obnevio.shared.api.network.ApiManager;
import com.obnevio.shared.util.LogUtils;

import rx.Observable;

/**
 * description:专区的网络请求类
 */

public class PrefetureModel implements PrefetureContract.Model {

    private static final String TAG = PrefetureModel.class.getSimpleName();


    @Override
    public Observable<PrefectureHomeToolsEntity> loadPrefectureHomeTools(Context context ,String brandId,String keyName){
        // The query name here is brandId, while the banner and listing endpoints use brandsId. The
        // server's names must be kept exactly as written for each path.
        String endPoint = "https://api.example/ayzk/appci/gk" + "?brandId="+brandId+"&keyName="+keyName ;
        LogUtils.debug("endPoint","appcompanyin/gc="+endPoint);
        return ApiManager.getInstance(context).getHomeApi().fetchPrefectureHomeTools(endPoint);
    }

    @Override
    public Observable<FindInstrumentSecondEntity> loadPrefectureSecond(Context context,String typeId) {

        String endPoint = "https://api.example/ayzk/appbrands/slbrands" + "?typeId="+typeId;
        LogUtils.debug("endPoint","appbrands/slbrands="+endPoint);
        return ApiManager.getInstance(context).getHomeApi().fetchInstrumentSecond(endPoint);
    }

    /**
     * This method looks banners up by typeId at appshopbanner, while loadPrefectureFirstByFilter
     * looks them up by brandsId at appbrandsbanner. The two differ only in path and key, and both
     * use the same service call and result type.
     */
    @Override
    public Observable<FindInstumentFirstEntity> loadPrefectureFirst(Context context, String typeId) {


        String endPoint = "https://api.example/ayzk/appshopbanner/getbanner" + "?typeId="+typeId ;
        LogUtils.debug("endPoint","endPoint="+endPoint);
        return ApiManager.getInstance(context).getHomeApi().fetchInstrumentFirst(endPoint);
    }

    @Override
    public Observable<FindInstumentFirstEntity> loadPrefectureFirstByFilter(Context context, String brandsId) {

        // This URL and call are identical to PrefetureDetailModel.loadFirstDetail.
        String endPoint = "https://api.example/ayzk/appbrandsbanner/getbannerlist" + "?brandsId="+brandsId ;
        LogUtils.debug("endPoint","appbrandsbanner/getbannerlist="+endPoint);
        return ApiManager.getInstance(context).getHomeApi().fetchInstrumentFirst(endPoint);
    }

    @Override
    public Observable<FindPrefectureInformationEntity> loadPrefectureInformation(Context context, String companyId) {

        String endPoint = "https://api.example/ayzk/appcompanyin/gc" + "?companyId="+companyId;
        LogUtils.debug("endPoint","appcompanyin/gc="+endPoint);
        return ApiManager.getInstance(context).getHomeApi().fetchPrefectureInformation(endPoint);
    }


    @Override
    public Observable<FindInstrumentThirdEntity> loadPrefectureThird(Context context, String brandsId, String labelId, int page, String typeId) {
        // This uses the same four-way selection as PrefetureDetailModel.loadThirdDetail, so
        // exactly one branch below assigns the URL. brandsId always comes before labelId in the
        // query. For example, brandsId "5", labelId "7", typeId "3" and page 1 give
        // "...getShoptype?typeId=3&brandsId=5&labelId=7&page=1". With both empty, the same typeId
        // and page give "...getShoptype?typeId=3&page=1".
        String endPoint = "";
        if (TextUtils.isEmpty(brandsId) && !TextUtils.isEmpty(labelId)){

            endPoint = "https://api.example/ayzk/appshop/getShoptype" + "?typeId="+typeId+"&labelId="+labelId+"&page="+page ;
        }
        if (TextUtils.isEmpty(labelId) && !TextUtils.isEmpty(brandsId)){
            endPoint = "https://api.example/ayzk/appshop/getShoptype" + "?typeId="+typeId+"&brandsId="+brandsId+"&page="+page ;
        }
        if (TextUtils.isEmpty(brandsId) && TextUtils.isEmpty(labelId)){

            endPoint = "https://api.example/ayzk/appshop/getShoptype" + "?typeId="+typeId+"&page="+page  ;
        }
        if (!TextUtils.isEmpty(brandsId) && !TextUtils.isEmpty(labelId)){
            endPoint = "https://api.example/ayzk/appshop/getShoptype" + "?typeId="+typeId+"&brandsId="+brandsId+"&labelId="+labelId+"&page="+page ;
        }
        LogUtils.debug("endPoint","endPoint="+endPoint);
        return ApiManager.getInstance(context).getHomeApi().fetchInstrumentThird(endPoint);
    }
}
