/*
 * Builds the requests for the talent section: a paged list by talent type and the list of types.
 * Each URL carries the session token as tokenCode, and before logging each one is cut off at the
 * token marker.
 */
package com.obnevio.module.model.home;

import android.content.Context;

import com.obnevio.module.bean.FindTalenterHomeListEntity;
import com.obnevio.module.bean.FindTalenterSeltypeEntity;
import com.obnevio.module.contract.home.FindTalenterContract;
import com.obnevio.shared.api.network.ApiManager;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.AppSession;

import rx.Observable;

public class FindTalenterModel implements FindTalenterContract.Model {
    private static final String TAG = FindTalenterModel.class.getSimpleName();


    @Override
    public Observable<FindTalenterHomeListEntity> loadTalenterList(Context context, String typeId, int nextPage) {
        // The typeId argument is sent as talentedType.
        String endPoint = "https://api.example/ayzk/apptalented/gethometeacherdetail"
                + "?talentedType=" + typeId + "&page=" + nextPage + "&tokenCode=" + AppSession.getToken();
        // The log keeps only the part before &tokenCode=. The marker is always present, because it
        // was appended just above. Without it, indexOf would return -1 and substring would throw.
        LogUtils.debug(TAG, "getFindTalenterHomeList endPoint:" + endPoint.substring(0, endPoint.indexOf("&tokenCode=")));

        return ApiManager.getInstance(context).getHomeApi().fetchTalenterHomeList(endPoint);
    }

    @Override
    public Observable<FindTalenterSeltypeEntity> loadTalenterTypes(Context context) {
        String endPoint = "https://api.example/ayzk/apptalentedtype/seltype"
                + "?tokenCode=" + AppSession.getToken();
        // Here the token is the first parameter, so the cut is made at ?tokenCode= and only the
        // bare path is logged.
        LogUtils.debug(TAG, "endPoint:" + endPoint.substring(0, endPoint.indexOf("?tokenCode=")));

        return ApiManager.getInstance(context).getHomeApi().fetchTalenterSelType(endPoint);
    }
}
