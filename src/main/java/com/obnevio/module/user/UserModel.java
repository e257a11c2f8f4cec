/*
 * Builds request URLs for the user and teacher endpoints and passes them to the shared
 * ApiManager's main API, returning its Observables unchanged. Every URL carries the current
 * session token from AppSession as the tokenCode query parameter. Each URL goes through maskToken
 * before it is logged. The two teacher write calls send their request entity alongside the URL and
 * log that entity as JSON with Gson.
 */
package com.obnevio.module.user;

import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;
import com.obnevio.longteng.utils.LogUtil;
import com.obnevio.module.bean.SelteacherdataResEntity;
import com.obnevio.module.bean.requestbean.UpdateteacheriscancelReqEntity;
import com.obnevio.module.bean.responsebean.BaseEntity;
import com.obnevio.module.bean.responsebean.SelteachertradeResEntity;
import com.obnevio.shared.api.network.ApiManager;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.UiUtils;

import rx.Observable;

public class UserModel implements UserContract.Model {
    private static final String TAG = UserModel.class.getCanonicalName();

    @Override
    public Observable<BaseEntity> updateUserInfo(Context context, String realName, int sex, String iocImg ) {
        // realName is percent-encoded with Uri.encode so spaces or non-ASCII text stay within one
        // parameter. sex is appended as its int value.
        String endPoint = "https://api.example/ayzk/appsysnrblogin/updateUserInfo" +
                "?tokenCode=" + AppSession.getToken() +
                "&realName=" + Uri.encode(realName) +
                "&sex=" + sex;
        // The image parameter is added only when UiUtils.isEmpty reports it non-empty, so an
        // update without a new picture sends no iocImg.
        if (!UiUtils.isEmpty(iocImg)) {
            endPoint += "&iocImg=" + Uri.encode(iocImg);
        }
        LogUtil.info(TAG, maskToken(endPoint) + "?iocImg=" + iocImg);
        return ApiManager.getInstance(context).getMainApi().getBaseInfo(endPoint);
    }

    @Override
    public Observable<SelteacherdataResEntity> getTeacherData(Context context, String userId) {
        String endPoint = "https://api.example/ayzk/apptalented/selteacherdata" +
                "?tokenCode=" + AppSession.getToken() +
                "&userId=" + userId;

        LogUtil.info(TAG, "selteacherdata endPoint=" + maskToken(endPoint));
        return ApiManager.getInstance(context).getMainApi().getTeacherData(endPoint);

    }

    @Override
    public Observable<SelteachertradeResEntity> getTradeList(Context context) {
        String endPoint = "https://api.example/ayzk/apptalented/selteachertrade" +
                "?tokenCode=" + AppSession.getToken();
        LogUtil.info(TAG, "selteachertrade endPoint=" + maskToken(endPoint));
        return ApiManager.getInstance(context).getMainApi().getTeacherTrade(endPoint);
    }

    @Override
    public Observable<BaseEntity> updateTeacherIsCancel(Context context, UpdateteacheriscancelReqEntity rule) {
        String endPoint = "https://api.example/ayzk/apptalented/updateteacheriscancel" +
                "?tokenCode=" + AppSession.getToken();
        LogUtil.info(TAG, "updateteacheriscancel endPoint=" + maskToken(endPoint));
        // Gson is used only to print the entity for the log. The API call receives the entity
        // object itself.
        Gson gson=new Gson();
        LogUtil.info(TAG,"updateteacheriscancel entity=" +gson.toJson(rule));
        return ApiManager.getInstance(context).getMainApi().updateTeacherIsCancel(endPoint, rule);
    }

    @Override
    public Observable<BaseEntity> installTeacherInfo(Context context, UpdateteacheriscancelReqEntity rule) {
        String endPoint = "https://api.example/ayzk/apptalented/installteacherinfo" +
                "?tokenCode=" + AppSession.getToken();
        LogUtil.info(TAG, "installteacherinfo endPoint=" + maskToken(endPoint));
        Gson gson=new Gson();
        LogUtil.info(TAG,"installteacherinfo entity=" +gson.toJson(rule));
        // Sends the same entity type as updateTeacherIsCancel; the installteacherinfo URL built
        // above is what sets this request apart.
        return ApiManager.getInstance(context).getMainApi().cancelTeacherStatus(endPoint, rule);
    }

    // Hides the session token before a URL is written to the log
    private static String maskToken(String url) {
        // Replaces the value up to the next & or ?. For example, "?tokenCode=abc&sex=1" becomes
        // "?tokenCode=***&sex=1", and an empty token still yields "tokenCode=***".
        return url.replaceAll("tokenCode=[^&?]*", "tokenCode=***");
    }
}
