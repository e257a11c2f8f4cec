/*
 * Sends one booking request. It logs the fixed endpoint and returns the Observable from the
 * welfare-card API on the context's shared ApiManager instance, passing the entity through
 * unchanged.
 */
package com.obnevio.module.oncecard.my;

import android.content.Context;

import com.obnevio.longteng.utils.LogUtil;
import com.obnevio.module.bean.requestbean.AoppinmentGuessEntity;
import com.obnevio.module.bean.responsebean.BaseSimpleEntity;
import com.obnevio.shared.api.network.ApiManager;

import rx.Observable;

public class AppoinmentGuestModel implements AppoinmentGuestContract.Model {
    private static final String TAG = AppoinmentGuestModel.class.getCanonicalName();

    @Override
    public Observable<BaseSimpleEntity> insertAppointment(Context context, AoppinmentGuessEntity entity) {
        String url = "https://api.example/ayzk/appcardpelations/insert";
        LogUtil.info(TAG, url);
        return ApiManager.getInstance(context)
                .getWelfareCardApi()
                .insertAppointment(url, entity);
    }
}
