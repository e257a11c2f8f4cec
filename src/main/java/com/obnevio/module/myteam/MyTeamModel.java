/*
 * Builds the GET URL for each team request by concatenating query parameters and hands it to the
 * team API from ApiManager, returning that Observable as is. Parameters are inserted as given,
 * without URL encoding. Each URL is logged first; for the two requests that carry the session
 * token, the token value is masked in the logged copy only.
 */
package com.obnevio.module.myteam;

import android.content.Context;
import android.text.TextUtils;

import com.obnevio.longteng.utils.LogUtil;
import com.obnevio.module.bean.IbcompanyEntity;
import com.obnevio.module.bean.MyTeamDetailListEntity;
import com.obnevio.module.bean.MyTeamListEntity;
import com.obnevio.module.bean.MyTeamUserEntity;
import com.obnevio.shared.api.network.ApiManager;
import com.obnevio.shared.util.AppSession;

public class MyTeamModel implements MyTeamContract.Model {
    private static final String TAG = MyTeamModel.class.getSimpleName();

    @Override
    public rx.Observable<MyTeamListEntity> getCompany(Context context, String companyId, int page, String province, String city) {
        // If only one of province and city is null, or either is empty while the other is not
        // null, neither branch applies and getCompany receives the empty string.
        String url = "";
        if (province == null && city == null) {
            url = "https://api.example/ayzk/appsysCompany/getcompany?tokenCode=" + AppSession.getToken()
                    + "&companyId=" + companyId + "&page=" + page;
        } else if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city)) {
            url = "https://api.example/ayzk/appsysCompany/getcompany?tokenCode=" + AppSession.getToken()
                    + "&companyId=" + companyId + "&page=" + page + "&provinceName=" + province + "&cityName=" + city;
        }
        // the token is masked before logging
        LogUtil.info(TAG, url.replaceAll("tokenCode=[^&]*", "tokenCode=***"));
        return ApiManager.getInstance(context).getTeamApi().getCompany(url);
    }

    @Override
    public rx.Observable<IbcompanyEntity> getHeadCompany(String companyId, Context context) {
        // This request sends no token, so the URL is logged unchanged.
        String url = "https://api.example/ayzk/appsysCompany/ibcompany?companyId=" + companyId;
        LogUtil.info(TAG, url);
        return ApiManager.getInstance(context).getTeamApi().getIbcompany(url);
    }

    @Override
    public rx.Observable<MyTeamUserEntity> getCompanyUser(Context context, String companyId) {
        // The user id comes from AppSession here, whereas getCommCompany takes it as an argument.
        String url = "https://api.example/ayzk/appPxuser/companyuser?companyId=" + companyId + "&userId=" + AppSession.getUserId();
        LogUtil.info(TAG, url);
        return ApiManager.getInstance(context).getTeamApi().getCompanyUser(url);
    }

    @Override
    public rx.Observable<MyTeamDetailListEntity> getCommCompany(Context context, String companyId, String userId, String userRoleid, int page) {
        String url = "https://api.example/ayzk/appmycomm/getCommcompany?tokenCode=" + AppSession.getToken()
                + "&companyId=" + companyId + "&userId=" + userId + "&userRoleid=" + userRoleid + "&page=" + page;
        // the token is masked before logging
        LogUtil.info(TAG, url.replaceAll("tokenCode=[^&]*", "tokenCode=***"));
        return ApiManager.getInstance(context).getTeamApi().getCommCompany(url);
    }
}
