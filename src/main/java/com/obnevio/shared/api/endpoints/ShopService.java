/*
 * Retrofit calls for the shop-side order flow: listing orders, acting on or paying for one order,
 * addresses, logistics, reviews, cart and trade records. Most POST calls send a bean that the
 * client's Gson converter turns into JSON. selectOrder and selectShopEvaluate instead take a ready
 * okhttp RequestBody, which Retrofit sends unchanged, so the caller builds that JSON itself.
 * payOrder and aliPayOrder post the same order bean and differ only in url and response type.
 */
package com.obnevio.shared.api.endpoints;

import com.obnevio.module.bean.InsertcoustailEntity;
import com.obnevio.module.bean.Insertevauate;
import com.obnevio.module.bean.LogisticsEntity;
import com.obnevio.module.bean.OrderEntity;
import com.obnevio.module.bean.SelectevauateEntity;
import com.obnevio.module.bean.ShopTugEntity;
import com.obnevio.module.bean.UpdateaddressEntity;
import com.obnevio.module.bean.WxPayOrderEntity;
import com.obnevio.module.bean.WxPayOrder_AliPayEntity;
import com.obnevio.module.bean.requestbean.GetCommentEntity;
import com.obnevio.module.bean.responsebean.BaseSimpleEntity;
import com.obnevio.module.bean.responsebean.HomeEverydayBean;
import com.obnevio.module.bean.responsebean.TradeHistoryListEntity;
import com.obnevio.module.bean.selectshopevauate;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Shop-side orders, reviews, logistics, cart and deal records. Every url is absolute.
 */
public interface ShopService {

    // 订单列表，body 为 {"userId":...}
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<OrderEntity> selectOrder(@Url String url, @Body RequestBody body);

    /**
     * Posts the order itself; the url picks the action (cancel, confirm receipt).
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> postOrder(@Url String url, @Body OrderEntity.DataBean order);

    /**
     * The header fixes the JSON content type, the same as on every other POST here.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> updateAddress(@Url String url, @Body UpdateaddressEntity entity);

    // 微信支付订单
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<WxPayOrderEntity> payOrder(@Url String url, @Body OrderEntity.DataBean order);

    // 支付宝支付订单
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<WxPayOrder_AliPayEntity> aliPayOrder(@Url String url, @Body OrderEntity.DataBean order);

    /**
     * A GET with no body, so the order or waybill being tracked travels in the url.
     */
    @GET
    Observable<LogisticsEntity> queryLogistics(@Url String url);

    // 提交评价
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> insertEvaluate(@Url String url, @Body Insertevauate entity);

    /**
     * Name kept as it stands. It posts InsertcoustailEntity as JSON.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> insertCoustail(@Url String url, @Body InsertcoustailEntity entity);

    // 商品评价汇总，body 为 {"shopId":...}
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<selectshopevauate> selectShopEvaluate(@Url String url, @Body RequestBody body);

    // 商品评价列表
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<SelectevauateEntity> selectEvaluate(@Url String url, @Body GetCommentEntity entity);

    /**
     * Name kept as it stands. It parses into ShopTugEntity.
     */
    @GET
    Observable<ShopTugEntity> getShopTug(@Url String url);

    // 加入购物车
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> addShoppingCart(@Url String url, @Body HomeEverydayBean.DataBean.DataArrayBean goods);

    // 交易记录
    @GET
    Observable<TradeHistoryListEntity> getDealRecords(@Url String url);
}
