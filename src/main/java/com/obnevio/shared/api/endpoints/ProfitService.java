package com.obnevio.shared.api.endpoints;

import com.obnevio.module.bean.responsebean.BaseSimpleEntity;
import com.obnevio.module.bean.responsebean.MyTeamAllProfitEntity;
import com.obnevio.module.bean.responsebean.MyUserAllProfitEntity;

import retrofit2.http.GET;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Profit of a user or a team, in total, by year, by month or over a time range. Every url is
 * absolute.
 */
public interface ProfitService {

    @GET
    Observable<MyUserAllProfitEntity> getUserProfit(@Url String url);

    @GET
    Observable<BaseSimpleEntity> getUserProfitByYear(@Url String url);

    @GET
    Observable<BaseSimpleEntity> getUserProfitByMonth(@Url String url);

    @GET
    Observable<BaseSimpleEntity> getUserProfitByTime(@Url String url);

    @GET
    Observable<MyTeamAllProfitEntity> getCompanyProfit(@Url String url);

    @GET
    Observable<BaseSimpleEntity> getCompanyProfitByYear(@Url String url);

    @GET
    Observable<BaseSimpleEntity> getCompanyProfitByMonth(@Url String url);

    @GET
    Observable<BaseSimpleEntity> getCompanyProfitByTime(@Url String url);
}
