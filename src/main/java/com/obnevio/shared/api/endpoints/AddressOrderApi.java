/*
 * Declares Retrofit calls for shipping addresses and shop orders. Each method takes the complete
 * request url through @Url, so the caller builds the path and query. Each returns an RxJava
 * Observable of the decoded reply, and the POSTs send their entity as JSON.
 */
package com.obnevio.shared.api.endpoints;

import com.obnevio.module.bean.InsertshoporderEntity;
import com.obnevio.module.bean.LocationListEntity;
import com.obnevio.module.bean.WxPayOrderEntity;
import com.obnevio.module.bean.requestbean.AddAddrEntity;
import com.obnevio.module.bean.responsebean.BaseEntity;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface AddressOrderApi {

    @GET
    Observable<LocationListEntity> fetchLocationList(@Url String url);

    // 提交商城新订单
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<WxPayOrderEntity> submitShopOrder(@Url String url, @Body InsertshoporderEntity body);

    // 保存收货地址信息
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseEntity> saveAddress(@Url String url, @Body AddAddrEntity body);

    /**
     * Shares BaseEntity with the save, update and list calls, so the reply type alone does not
     * show which request produced it.
     */
    @GET
    Observable<BaseEntity> fetchDefaultAddress(@Url String url);

    // 修改收货地址信息
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseEntity> updateAddress(@Url String url, @Body AddAddrEntity body);

    @GET
    Observable<BaseEntity> fetchAddressList(@Url String url);
}
