/*
 * GET-only Retrofit calls for shop types, the shop list and TrumpEntity data, each taking its full
 * url and returning an RxJava Observable.
 */
package com.obnevio.shared.api.endpoints;

import com.obnevio.module.bean.MallDetailEntity;
import com.obnevio.module.bean.ShopParent;
import com.obnevio.module.bean.TrumpEntity;

import rx.Observable;

import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Mall API — shop parents, mall details.
 */
public interface MallApi {

    @GET
    Observable<ShopParent> getShopType(@Url String url);
    @GET
    Observable<MallDetailEntity> getShopList(@Url String url);

    @GET
    Observable<TrumpEntity> getTrump(@Url String url);
}
