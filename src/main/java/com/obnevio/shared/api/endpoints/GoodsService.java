package com.obnevio.shared.api.endpoints;

import com.obnevio.module.bean.responsebean.GoodsSelectSingleEntity;

import retrofit2.http.GET;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Single goods lookups of the shop side (detail, reward). Every url is absolute.
 */
public interface GoodsService {

    @GET
    Observable<GoodsSelectSingleEntity> getGoods(@Url String url);
}
