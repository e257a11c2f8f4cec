/*
 * Builds the share-profit query URL for one useId, logs it, and returns the team API's Observable
 * for that URL.
 */
package com.obnevio.module.myteam.Instrumentdetails;

import android.content.Context;

import com.obnevio.longteng.utils.LogUtil;
import com.obnevio.module.bean.InstrumentSingleEntity;
import com.obnevio.shared.api.network.ApiManager;

import rx.Observable;

public class InstrumentSingleModel implements InstrumentSingleContract.Model {
    private final static String TAG = InstrumentSingleModel.class.getCanonicalName();

    @Override
    public Observable<InstrumentSingleEntity> fetchShareProfit(Context context, String useId) {
        // useId is appended as-is to the query string, so an empty useId sends an empty parameter.
        String URL = "https://api.example/ayzk/appShareProfit/searchShareProfit?&useId=" + useId;
        // The logged text repeats useId after the URL; only URL itself is passed to the request.
        LogUtil.info(TAG, URL + "?useId=" + useId);
        return ApiManager.getInstance(context).getTeamApi()
                .searchShareProfit(URL);
    }
}
