/*
 * Builds profit queries for one user or one company at three spans (all time, one year, one month)
 * plus a start-to-end range, and hands each to the profit service. Ids come from the caller rather
 * than SessionPrefs, so no session token is sent and the methods share no state. Every URL is
 * logged in full through LogUtil.debug.
 */
package com.obnevio.module.model.mine;

import android.content.Context;

import com.obnevio.module.bean.responsebean.BaseSimpleEntity;
import com.obnevio.module.bean.responsebean.MyTeamAllProfitEntity;
import com.obnevio.module.bean.responsebean.MyUserAllProfitEntity;
import com.obnevio.module.contract.mine.ProfitContract1;
import com.obnevio.shared.api.network.ApiClient;
import com.obnevio.longteng.utils.LogUtil;

import rx.Observable;

public class ProfitModel1 implements ProfitContract1.Model {
    private static final String TAG = ProfitModel1.class.getSimpleName();

    /**
     * The all-time user query takes only userId and is typed MyUserAllProfitEntity. The year,
     * month and range user variants all return BaseSimpleEntity.
     */
    @Override
    public Observable<MyUserAllProfitEntity> loadUserProfit(Context context, String userId) {
        String endPoint = "https://api.shop.example/ayzk/appmyteam/getprofit?userId=" + userId;
        LogUtil.debug(TAG, "getUserAllProfit endPoint:" + endPoint);
        return ApiClient.getInstance(context).getProfitService().getUserProfit(endPoint);
    }

    /**
     * Each value is concatenated as it is. A null becomes the text null, and characters such as &
     * would split the query.
     */
    @Override
    public Observable<BaseSimpleEntity> loadUserYearProfit(Context context, String userId, String year) {
        String endPoint = "https://api.shop.example/ayzk/appmyteam/getprofitbyyear?userId=" + userId + "&year=" + year;
        LogUtil.debug(TAG, "getUserYearProfit endPoint:" + endPoint);
        return ApiClient.getInstance(context).getProfitService().getUserProfitByYear(endPoint);
    }

    /**
     * The month value is sent under the date parameter of getprofitbymoon, in whatever format the
     * caller supplies, with no check.
     */
    @Override
    public Observable<BaseSimpleEntity> loadUserMonthProfit(Context context, String userId, String date) {
        String endPoint = "https://api.shop.example/ayzk/appmyteam/getprofitbymoon?userId=" + userId + "&date=" + date;
        LogUtil.debug(TAG, "getUserMonthProfit endPoint:" + endPoint);
        return ApiClient.getInstance(context).getProfitService().getUserProfitByMonth(endPoint);
    }

    /**
     * The company variants mirror the user ones, with companyId in place of userId. The all-time
     * company query is typed MyTeamAllProfitEntity.
     */
    @Override
    public Observable<MyTeamAllProfitEntity> loadTeamProfit(Context context, String companyid) {
        String endPoint = "https://api.shop.example/ayzk/appmyteam/getcompanyprofit?companyId=" + companyid;
        LogUtil.debug(TAG, "getTeamAllProfit endPoint:" + endPoint);
        return ApiClient.getInstance(context).getProfitService().getCompanyProfit(endPoint);
    }

    @Override
    public Observable<BaseSimpleEntity> loadTeamYearProfit(Context context, String companyid, String year) {
        String endPoint = "https://api.shop.example/ayzk/appmyteam/getcompanyprofitbyyear?companyId=" + companyid + "&year=" + year;
        LogUtil.debug(TAG, "getTeamYearProfit endPoint:" + endPoint);
        return ApiClient.getInstance(context).getProfitService().getCompanyProfitByYear(endPoint);
    }

    @Override
    public Observable<BaseSimpleEntity> loadTeamMonthProfit(Context context, String companyid, String date) {
        String endPoint = "https://api.shop.example/ayzk/appmyteam/getcompanyprofitbymoon?companyId=" + companyid + "&date=" + date;
        LogUtil.debug(TAG, "getTeamMonthProfit endPoint:" + endPoint);
        return ApiClient.getInstance(context).getProfitService().getCompanyProfitByMonth(endPoint);
    }

    /**
     * The argument order is start, end, then userId, matching the order in the query. A start
     * later than end is not detected here.
     */
    @Override
    public Observable<BaseSimpleEntity> loadUserRangeProfit(Context context, String startime, String endtime, String userId) {
        String endPoint = "https://api.shop.example/ayzk/appmyteam/getprofitbytime?start=" + startime + "&end=" + endtime + "&userId=" + userId;
        LogUtil.debug(TAG, "getUserFilterProfit endPoint:" + endPoint);
        return ApiClient.getInstance(context).getProfitService().getUserProfitByTime(endPoint);
    }

    /**
     * Uses the same start, end, id order as loadUserRangeProfit, with companyId last.
     */
    @Override
    public Observable<BaseSimpleEntity>loadTeamRangeProfit(Context context,String startime, String endtime, String companyId){
     String endPoint = "https://api.shop.example/ayzk/appmyteam/getcompanyprofitbytime?start=" + startime + "&end=" + endtime + "&companyId=" + companyId;
        LogUtil.debug(TAG, "getTeamFilterProfit endPoint:" + endPoint);
        return ApiClient.getInstance(context).getProfitService().getCompanyProfitByTime(endPoint);
    }

}
