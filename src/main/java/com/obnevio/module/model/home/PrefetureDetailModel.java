/*
 * Builds the requests for a detail page: a product listing and a brand's banners, each sent
 * through getHomeApi and returned as an Observable without subscribing. loadThirdDetail builds one
 * of four query shapes, depending on whether brandsId and labelId are present. It matches
 * PrefetureModel.loadPrefectureThird exactly, just as loadFirstDetail matches
 * loadPrefectureFirstByFilter.
 */
package com.obnevio.module.model.home;

import android.content.Context;
import android.text.TextUtils;

import com.obnevio.module.bean.responsebean.FindInstrumentThirdEntity;
import com.obnevio.module.bean.responsebean.FindInstumentFirstEntity;
import com.obnevio.module.contract.home.PrefetureDetailContract;
import com.obnevio.shared.api.network.ApiManager;
import com.obnevio.shared.util.LogUtils;

import rx.Observable;

public class PrefetureDetailModel implements PrefetureDetailContract.Model {

    private static final String TAG = PrefetureDetailModel.class.getSimpleName();
    @Override
    public Observable<FindInstrumentThirdEntity> loadThirdDetail(Context context, String brandsId, String labelId, int page, String typeId) {

        // The four conditions below cover every present/absent pairing of brandsId and labelId
        // with no overlap, so exactly one assignment runs and this empty default is always
        // replaced. TextUtils.isEmpty counts both null and "" as absent. For example, brandsId
        // null, labelId "7", typeId "3" and page 2 give
        // "...getShoptype?typeId=3&labelId=7&page=2".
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

    @Override
    public Observable<FindInstumentFirstEntity> loadFirstDetail(Context context, String brandsId) {

        String endPoint = "https://api.example/ayzk/appbrandsbanner/getbannerlist" + "?brandsId="+brandsId ;
        LogUtils.debug("endPoint","appbrandsbanner/getbannerlist="+endPoint);
        return ApiManager.getInstance(context).getHomeApi().fetchInstrumentFirst(endPoint);
    }

}
