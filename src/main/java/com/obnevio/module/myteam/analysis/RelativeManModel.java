/*
 * Builds the request for a store's linked people by appending commercialId to a fixed endpoint. It
 * hands that URL to the team API client and returns its Observable without subscribing.
 */
package com.obnevio.module.myteam.analysis;

import android.content.Context;

import com.obnevio.longteng.utils.LogUtil;
import com.obnevio.module.bean.RelativeManEntity;
import com.obnevio.shared.api.network.ApiManager;

import rx.Observable;

public class RelativeManModel implements RelativeManContract.Model {

    private static final String TAG = RelativeManModel.class.getCanonicalName();


    @Override
    public Observable<RelativeManEntity> fetchRelativeMen(Context context,String commercialId) {
        // The id is concatenated without encoding, so a null id becomes the text "null" in the
        // query.
        String url = "https://api.example/v1/appstoreinterest/storeaffiliated?&commercialId=" + commercialId;
        // The logged text repeats the id after the URL, so it differs from the address actually
        // requested.
        LogUtil.info(TAG, url + "?commercialId=" + commercialId);
        return ApiManager.getInstance(context).getTeamApi().getRelativeMan(url);
    }


}
