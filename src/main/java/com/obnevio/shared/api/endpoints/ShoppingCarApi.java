package com.obnevio.shared.api.endpoints;

import com.obnevio.module.bean.responsebean.BaseSimpleEntity;
import com.obnevio.module.bean.responsebean.GoodsSelectSingleEntity;
import com.obnevio.module.bean.responsebean.SearchProductEntity;
import com.obnevio.module.bean.responsebean.ShoppingCarBuyGoodEntity;
import com.obnevio.module.bean.responsebean.ShoppingCarBuyGoodEntity2;
import com.obnevio.module.bean.responsebean.ShoppingCarBuyGoodEntity3;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Shopping cart calls. The POSTs send UTF-8 JSON. Some GETs share reply types:
 * getShoppingCartItems and getRecommend both parse ShoppingCarBuyGoodEntity3.
 */
public interface ShoppingCarApi {

    /**
     * The nested DataBean of this reply is also the body type of addShoppingCar.
     * Changing a field in ShoppingCarBuyGoodEntity.DataBean therefore changes both the parsed
     * reply and the JSON posted back.
     */
    @GET
    Observable<ShoppingCarBuyGoodEntity> getShoppingCart(@Url String url);

    /**
     * 根据类型查询商户产品
     */
    @GET
    Observable<SearchProductEntity> searchProduct(@Url String url);

    /**
     * 提交购物车订单
     *
     * @param dataBean 提交购物车数据
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> addShoppingCar(@Url String url, @Body ShoppingCarBuyGoodEntity.DataBean dataBean);

    /**
     * 提交购物车订单
     *
     * @param shoppingCarBuyGoodEntity2 提交购物车数据
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> addShoppingCar(@Url String url, @Body ShoppingCarBuyGoodEntity2 shoppingCarBuyGoodEntity2);

    /**
     * 提交编辑购物车数据
     *
     * @param dataBean3 购物车数据
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> addShoppingCar(@Url String url, @Body ShoppingCarBuyGoodEntity3.DataBean dataBean3);

    /**
     * 查询购物车
     */
    @GET
    Observable<ShoppingCarBuyGoodEntity3> getShoppingCartItems(@Url String url);

    /**
     * 确认收货
     */

    @GET
    Observable<BaseSimpleEntity> removeShoppingCar(@Url String url);

    /**
     * 查询购物车数据 2
     */

    @GET
    Observable<ShoppingCarBuyGoodEntity3> getRecommend(@Url String url);

    /**
     * 猜你想要
     */
    @GET
    Observable<GoodsSelectSingleEntity> getShopInfo(@Url String url);

}
