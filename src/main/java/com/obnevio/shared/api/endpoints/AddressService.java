/*
 * Retrofit calls that list, add, edit, delete and choose default delivery addresses, plus one call
 * that places an order and returns a payment order. Each method returns a cold Observable, so the
 * request starts only on subscribe.
 */
package com.obnevio.shared.api.endpoints;

import com.obnevio.module.bean.InsertshoporderEntity;
import com.obnevio.module.bean.LocationListEntity;
import com.obnevio.module.bean.WxPayOrderEntity;
import com.obnevio.module.bean.requestbean.AddAddrEntity;
import com.obnevio.module.bean.responsebean.BaseEntity;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Delivery addresses of the shop side, and placing a goods order. Every url is absolute.
 */
public interface AddressService {

    @GET
    Observable<LocationListEntity> listLocation(@Url String url);

    // 新增收货地址
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseEntity> addLocation(@Url String url, @Body AddAddrEntity entity);

    /**
     * Sends the same body type as addLocation, serialized to JSON by the client's converter.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseEntity> updateLocation(@Url String url, @Body AddAddrEntity entity);

    /**
     * A GET carries no body, so whatever identifies the address has to be part of the url.
     */
    @GET
    Observable<BaseEntity> deleteLocation(@Url String url);

    // 设为默认地址
    @GET
    Observable<BaseEntity> updateOtherLocation(@Url String url);

    // 下单
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<WxPayOrderEntity> insertShopOrder(@Url String url, @Body InsertshoporderEntity entity);
}
