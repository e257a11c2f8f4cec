/*
 * Builds each messages request as an address carrying the current session token plus any query
 * parameters, logs it with the token masked, and hands it to the message API. The resulting
 * Observable is returned untouched, leaving threading and error handling to the presenter.
 */
package com.obnevio.module.messages;

import android.content.Context;

import com.obnevio.longteng.utils.LogUtil;
import com.obnevio.module.bean.MsgActivityEntity;
import com.obnevio.module.bean.MsgBackProfitEntity;
import com.obnevio.module.bean.MsgNoticeCashRentEntity;
import com.obnevio.module.bean.MsgNoticeCashRentEntity2;
import com.obnevio.module.bean.responsebean.UpdateIsReadEntity;
import com.obnevio.shared.api.network.ApiManager;
import com.obnevio.shared.util.AppSession;

import rx.Observable;

public class MessagesModel implements MessagesContract.Model {
    private static final String logTag = MessagesModel.class.getCanonicalName();

    @Override
    public Observable<MsgNoticeCashRentEntity> loadNoticeCashRent(Context context) {
        // The token is read from AppSession on every call, so a changed token is used by the next
        // request.
        String token = AppSession.getToken();
        String url = "https://api.example/ayzk/appmsg/getmes"
                + "?tokenCode=" + token;
        // the session token is masked in the log
        LogUtil.info(logTag, url.replace("tokenCode=" + token, "tokenCode=***"));
        // ApiManager is looked up per call from the given context; the model keeps no state
        // between requests.
        return ApiManager.getInstance(context)
                .getMessageApi().getMessages(url);
    }

    @Override
    public Observable<MsgNoticeCashRentEntity2> loadNoticeCashRent2(Context context) {
        String token = AppSession.getToken();
        String url = "https://api.example/ayzk/appmsg/getmes"
                + "?tokenCode=" + token;
        LogUtil.info(logTag, url.replace("tokenCode=" + token, "tokenCode=***"));
        return ApiManager.getInstance(context)
                .getMessageApi().getMessages2(url);
    }

    @Override
    public Observable<MsgActivityEntity> loadActivities(Context context) {
        String token = AppSession.getToken();
        // typeState is fixed at 2 for this list and is passed through as is.
        String url = "https://api.example/ayzk/appfront/getmeslist"
                + "?tokenCode=" + token
                + "&typeState=" + 2;
        LogUtil.info(logTag, url.replace("tokenCode=" + token, "tokenCode=***"));
        return ApiManager.getInstance(context)
                .getMessageApi().getActivityMessages(url);
    }

    @Override
    public Observable<MsgBackProfitEntity> loadBackProfits(Context context, int page) {
        String token = AppSession.getToken();
        // page is appended as a decimal number with no range check, so 0 gives page=0.
        String url = "https://api.example/ayzk/apprembs/getlist"
                + "?tokenCode=" + token
                + "&page=" + page;
        LogUtil.info(logTag, url.replace("tokenCode=" + token, "tokenCode=***"));
        return ApiManager.getInstance(context)
                .getMessageApi().getBackProfits(url);
    }

    @Override
    public Observable<UpdateIsReadEntity> updateIsRead(Context context, String newsId) {
        String token = AppSession.getToken();
        // newsId is appended exactly as given, so the caller must pass a value that can stand in a
        // query string.
        String url = "https://api.example/ayzk/appmsg/updateIsRead"
                + "?tokenCode=" + token
                + "&newsId=" + newsId;
        LogUtil.info(logTag, url.replace("tokenCode=" + token, "tokenCode=***"));
        return ApiManager.getInstance(context)
                .getMessageApi().updateIsRead(url);
    }
}
