/*
 * Builds requests for the information list and its type list. Each request adds the current
 * session token as tokenCode. Before logging, each URL is passed through maskToken so the token
 * never appears in the log.
 */
package com.obnevio.module.model.home;

import android.content.Context;

import com.obnevio.module.bean.FindInformationHomeListEntity;
import com.obnevio.module.bean.FindInformationSeltypeEntity;
import com.obnevio.module.contract.home.FindInformationContract;
import com.obnevio.shared.api.network.ApiManager;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.AppSession;

import rx.Observable;

public class FindInformationModel implements FindInformationContract.Model {
    private static final String TAG = FindInformationModel.class.getSimpleName();

    /**
     * pageNum goes out as page. The token is read from AppSession on each call, so a request built
     * after the token changes carries the new one.
     */
    @Override
    public Observable<FindInformationHomeListEntity> loadInformationList(Context context, String typeId, int pageNum) {
        String endPoint = "https://api.example/ayzk/appnubl/gnlg"
                + "?typeId=" + typeId + "&page=" + pageNum + "&tokenCode=" + AppSession.getToken();
        LogUtils.debug(TAG, "endPoint:" + maskToken(endPoint));

        return ApiManager.getInstance(context).getHomeApi().fetchInformationHomeList(endPoint);
    }

    @Override
    public Observable<FindInformationSeltypeEntity> loadInformationTypes(Context context) {
        // The type list takes no paging. Its only parameter is the token, which is read fresh on
        // each call.
        String endPoint = "https://api.example/ayzk/appmsgtype/getmsglist"
                + "?tokenCode=" + AppSession.getToken();
        LogUtils.debug(TAG, "endPoint:" + maskToken(endPoint));

        return ApiManager.getInstance(context).getHomeApi().fetchInformationSelType(endPoint);
    }

    /**
     * Keeps everything up to and including tokenCode= and replaces the rest with three asterisks.
     * This also drops any parameters that come after the token, so ...?tokenCode=abc&x=1 becomes
     * ...?tokenCode=***. A URL without the marker is returned unchanged.
     */
    private static String maskToken(String url) {
        int i = url.indexOf("tokenCode=");
        return i < 0 ? url : url.substring(0, i + "tokenCode=".length()) + "***";
    }
}
