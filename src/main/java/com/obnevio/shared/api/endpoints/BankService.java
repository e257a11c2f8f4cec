/*
 * Retrofit calls to list, add and delete bank cards and to request the verification code used when
 * adding one. Each call runs only when its Observable is subscribed.
 */
package com.obnevio.shared.api.endpoints;

import com.obnevio.module.bean.requestbean.AddCardEntity;
import com.obnevio.module.bean.responsebean.BaseEntity;
import com.obnevio.module.bean.responsebean.BaseSimpleEntity;
import com.obnevio.module.bean.responsebean.GetBankEntity;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Bank cards of the shop side. Every url is absolute.
 */
public interface BankService {

    /**
     * The whole endpoint, including any query, comes from the caller's url.
     */
    @GET
    Observable<GetBankEntity> getBankList(@Url String url);

    // 发送验证码
    @GET
    Observable<BaseEntity> sendCode(@Url String url);

    // 添加银行卡
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> addBankCard(@Url String url, @Body AddCardEntity entity);

    /**
     * A GET with no body, so the card to delete has to be named inside the url.
     */
    @GET
    Observable<BaseEntity> deleteBankCard(@Url String url);
}
