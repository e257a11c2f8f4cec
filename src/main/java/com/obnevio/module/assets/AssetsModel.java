/*
 * Builds each asset, income, user and order request as a complete URL string with its query values
 * joined in, and hands it to the main API from ApiManager for the given context. Each method
 * returns that rx Observable without subscribing, so nothing is sent until the presenter
 * subscribes and picks the threads. Session values come from AppSession: the token for messages,
 * user info and property, and the user id for the user code, the follow card and the order body.
 * Values are concatenated as given, so a null companyId ends up as the text null in the query.
 */
package com.obnevio.module.assets;

import android.content.Context;

import com.obnevio.longteng.utils.LogUtil;
import com.obnevio.module.bean.MonthIncomeEntity;
import com.obnevio.module.bean.OrderEntity;
import com.obnevio.module.bean.responsebean.AssetsListEntity;
import com.obnevio.module.bean.responsebean.BaseEntity;
import com.obnevio.module.bean.responsebean.GetDayTeamIncomeEntity;
import com.obnevio.module.bean.responsebean.GetDayUserIncomeEntity;
import com.obnevio.module.bean.responsebean.GetFollowEntity;
import com.obnevio.module.bean.responsebean.GetIncomeEntity;
import com.obnevio.module.bean.responsebean.UserInfoEntity;
import com.obnevio.module.bean.responsebean.UserPropertyEntity;
import com.obnevio.shared.api.network.ApiManager;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.LogUtils;

import okhttp3.RequestBody;
import okhttp3.MediaType;

public class AssetsModel implements AssetsContract.Model {
    /**
     * Canonical class name, used as the tag for the LogUtil calls.
     */
    private static final String TAG = AssetsModel.class.getCanonicalName();

    @Override
    public rx.Observable<AssetsListEntity> getMessages(Context context) {
        // The session token goes into the query, while the log line below writes a fixed copy of
        // the address with the token masked.
        String endPoint = "https://backend.example/ayzk/appmsg/getmes?tokenCode="+AppSession.getToken() ;
        LogUtil.info(TAG,"https://backend.example/ayzk/appmsg/getmes?tokenCode=***");
        return ApiManager.getInstance(context)
                .getMainApi()
                .getMessages(endPoint);
    }

    @Override
    public rx.Observable<GetIncomeEntity> getIncome(Context context, String companyId) {
        // Only companyId varies; for companyId 12 the query ends companyId=12.
        String endPoint = "https://backend.example/ayzk/appCompratio/getIncome?companyId=" + companyId;
        LogUtil.info(TAG,endPoint + "?companyId=" + companyId);
        return ApiManager.getInstance(context)
                .getMainApi()
                .getIncome(endPoint);
    }

    @Override
    public rx.Observable<GetDayTeamIncomeEntity> getTeamDayIncome(Context context, String companyId, int page, String day) {
        // page is an int and day is plain text, both appended unchanged; for companyId 5 and page
        // 2 the query carries companyId=5&page=2 followed by the day text.
        String endPoint = "https://backend.example/ayzk/appmyteam/getcompanyprofitbyday?companyId=" + companyId + "&page=" + page + "&day=" + day;
        LogUtil.info(TAG, "getTeamDayIncome=" + endPoint);
        return ApiManager.getInstance(context)
                .getMainApi()
                .getTeamDayIncome(endPoint);
    }

    @Override
    public rx.Observable<GetDayUserIncomeEntity> getUserDayIncome(Context context, String companyId, int page, String day) {
        // The second argument, named companyId here, is sent as the userId query value, which is
        // how the presenter's userId reaches this request.
        String endPoint = "https://backend.example/ayzk/appmyteam/getprofitbyday?userId=" + companyId + "&page=" + page + "&day=" + day;
        LogUtil.info(TAG, "getUserDayIncome=" + endPoint);
        return ApiManager.getInstance(context)
                .getMainApi()
                .getUserDayIncome(endPoint);
    }

    @Override
    public rx.Observable<MonthIncomeEntity> getMonthIncome(Context context, String companyId, String createDate) {
        // createDate is passed through as text with no format check.
        String endPoint = "https://backend.example/ayzk/appCompratio/getMonthIncome?companyId=" + companyId + "&createDate=" + createDate;
        LogUtils.debug("getMonthIncome", "getMonthIncome:" + endPoint + "?companyId=" + companyId + "&createDate=" + createDate);
        return ApiManager.getInstance(context)
                .getMainApi()
                .getMonthIncome(endPoint);
    }


    @Override
    public rx.Observable<BaseEntity> createUserCode(Context context) {
        // Takes no caller input: scene_str is the current session user id.
        String endPoint = "https://backend.example/ayzk/appwxsign/createUserCode?scene_str=" + AppSession.getUserId();
        return ApiManager.getInstance(context)
                .getMainApi()
                .createUserCode(endPoint);
    }

    @Override
    public rx.Observable<GetFollowEntity> getFollow(Context context, int userId) {
        // The query's userId is read from AppSession.getUserId().
        String endPoint = "https://backend.example/ayzk/appwxcard/getwxcard?userId=" + AppSession.getUserId();
        return ApiManager.getInstance(context)
                .getMainApi()
                .getFollow(endPoint);
    }

    /**
     * 获取用户信息接口
     */
    @Override
    public rx.Observable<UserInfoEntity> getUserInfo(Context context) {
        String endPoint = "https://backend.example/ayzk/appsysnrblogin/getUserInfo?tokenCode=" + AppSession.getToken();
        LogUtils.debug("endPoint", "endPoint=https://backend.example/ayzk/appsysnrblogin/getUserInfo?tokenCode=***");
        return ApiManager.getInstance(context)
                .getMainApi()
                .getUserInfo(endPoint);
    }

    /**
     * 获取总资产接口
     */
    @Override
    public rx.Observable<UserPropertyEntity> getProperty(Context context, String authorizationTeamid, String userId) {
        // The first argument is sent as authorizationTeamid and the second as userId; the
        // presenter passes its position value first.
        String endPoint = "https://backend.example/ayzk/appuserproperty/getproperty?tokenCode=" + AppSession.getToken() + "&authorizationTeamid=" + authorizationTeamid + "&userId=" + userId;
        LogUtils.debug("endPoint", "endPoint=https://backend.example/ayzk/appuserproperty/getproperty?tokenCode=***" + "&authorizationTeamid=" + authorizationTeamid + "&userId=" + userId);
        return ApiManager.getInstance(context)
                .getMainApi()
                .getProperty(endPoint);
    }

    @Override
    public rx.Observable<OrderEntity> getOrders(Context context) {
        String endPoint = "https://backend.example/ayzk/appShopOrder/selectOrder";
        String jsonStr = "{\"userId\":\"" + AppSession.getUserId() + "\"}";
        // This is the one call that sends a body: a one-field JSON object holding userId as a
        // quoted string, typed application/json in UTF-8. selectOrder takes the URL and the body
        // separately.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        return ApiManager.getInstance(context)
                .getMainApi()
                .selectOrder(endPoint,body);
    }

}
