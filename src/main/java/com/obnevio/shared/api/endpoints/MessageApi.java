/*
 * Retrofit GETs for messages, activity messages, back profits and read-state updates; the caller
 * builds each url, and each reply arrives through an RxJava Observable.
 */
package com.obnevio.shared.api.endpoints;

import com.obnevio.module.bean.MsgActivityEntity;
import com.obnevio.module.bean.MsgBackProfitEntity;
import com.obnevio.module.bean.MsgNoticeCashRentEntity;
import com.obnevio.module.bean.MsgNoticeCashRentEntity2;
import com.obnevio.module.bean.responsebean.UpdateIsReadEntity;

import rx.Observable;

import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Message / notification API.
 */
public interface MessageApi {

    @GET
    Observable<MsgNoticeCashRentEntity> getMessages(@Url String url);
    /**
     * Same url parameter as getMessages, but the reply is decoded into
     * MsgNoticeCashRentEntity2.
     */
    @GET
    Observable<MsgNoticeCashRentEntity2> getMessages2(@Url String url);

    @GET
    Observable<MsgActivityEntity> getActivityMessages(@Url String url);

    @GET
    Observable<MsgBackProfitEntity> getBackProfits(@Url String url);

    /**
     * Issued as a GET, so whatever it updates must be named in the url; the reply decodes into
     * UpdateIsReadEntity.
     */
    @GET
    Observable<UpdateIsReadEntity> updateIsRead(@Url String url);
}
