/*
 * Retrofit calls for bank cards: a bank list, adding a card as a JSON body, and reads of card info
 * and status, each against a caller-built url and each returning an RxJava Observable.
 */
package com.obnevio.shared.api.endpoints;

import com.obnevio.module.bean.requestbean.AddCardEntity;
import com.obnevio.module.bean.responsebean.BaseEntity;
import com.obnevio.module.bean.responsebean.BaseSimpleEntity;
import com.obnevio.module.bean.responsebean.GetBankEntity;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Bank card API.
 */
public interface BankCardApi {

    @GET
    Observable<GetBankEntity> fetchBankList(@Url String url);

    // 添加银行卡
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> addBankCard(@Url String url, @Body AddCardEntity body);

    /**
     * Info and status both decode into BaseEntity, so only the url decides which answer comes
     * back.
     */
    @GET
    Observable<BaseEntity> fetchBankCardInfo(@Url String url);

    @GET
    Observable<BaseEntity> fetchBankCardStatus(@Url String url);
}
