/*
 * Read-only Retrofit calls for news, goods and lessons; each is a GET whose url carries every
 * parameter, and each returns an RxJava Observable of its list entity.
 */
package com.obnevio.shared.api.endpoints;

import com.obnevio.module.bean.responsebean.FindGoodsEntity;
import com.obnevio.module.bean.responsebean.FindLessionEntity;
import com.obnevio.module.bean.responsebean.FindNewsEntity;

import rx.Observable;

import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Discovery / service tab API.
 */
public interface DiscoveryApi {

    @GET
    Observable<FindNewsEntity> fetchNews(@Url String url);

    // 商品列表
    @GET
    Observable<FindGoodsEntity> fetchGoods(@Url String url);

    // 课程列表
    @GET
    Observable<FindLessionEntity> fetchLessons(@Url String url);
}
