/*
 * Fetches the detail of one store by its commercial code. It builds the URL with the code appended
 * as given, logs it at verbose level and returns the home API's Observable.
 */
package com.obnevio.module.model.find;

import android.content.Context;

import com.obnevio.module.bean.responsebean.StorePreviewDetailEntity;
import com.obnevio.module.contract.find.StorePreviewContract;
import com.obnevio.shared.api.network.ApiManager;
import com.obnevio.shared.util.LogUtils;

import rx.Observable;

public class StorePreviewModel implements StorePreviewContract.Model {
    private static final String TAG = StorePreviewModel.class.getSimpleName();

    @Override
    public Observable<StorePreviewDetailEntity> loadStorePreviewDetail(Context context, String commercialCode) {
        String endPoint = "https://api.example/ayzk/appcommercial/commercialinfo?commercialCode=" + commercialCode;
        LogUtils.verbose(TAG, "endPoint=" + endPoint);
        return ApiManager.getInstance(context).getHomeApi().fetchStorePreviewDetail(endPoint);
    }
}
