/*
 * Retrofit calls for withdrawable points, withdrawal and transfer applications, and balance
 * lookups. GET calls put all of their parameters in the caller's url. POST calls send a JSON body
 * built by the converter. Each returns a cold Observable.
 */
package com.obnevio.shared.api.endpoints;

import com.obnevio.module.bean.ProfitForwardEntity;
import com.obnevio.module.bean.insertMyDepositEntity;
import com.obnevio.module.bean.responsebean.ApplyCashEntity;
import com.obnevio.module.bean.responsebean.BaseSimpleEntity;
import com.obnevio.module.bean.responsebean.GetReloadBalanceEntity;
import com.obnevio.module.bean.selectcmpapplyEntity;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Withdrawals and balance of the shop side. Every url is absolute.
 */
public interface CashService {

    // 可提现金额
    @GET
    Observable<ApplyCashEntity> getPoint(@Url String url);

    // 申请提现
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> insertDeposit(@Url String url, @Body insertMyDepositEntity entity);

    /**
     * Returns its own response type rather than a shared base type, so its fields come from
     * GetReloadBalanceEntity.
     */
    @GET
    Observable<GetReloadBalanceEntity> getReloadBalance(@Url String url);

    // 收益转出
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> insertApply(@Url String url, @Body ProfitForwardEntity entity);

    /**
     * Name kept as it stands. It parses into selectcmpapplyEntity.
     */
    @GET
    Observable<selectcmpapplyEntity> selectCmpApply(@Url String url);
}
