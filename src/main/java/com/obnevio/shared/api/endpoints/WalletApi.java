/*
 * Declares wallet and payment Retrofit calls. Six POSTs send a JSON body: submitProfitForward,
 * insertTatch, submitDeposit, inCardData, updateProject and updateCardData. All six decode into
 * BaseSimpleEntity, so success is checked the same way for every write. The GETs cover cash
 * application, reload balance, WxPay and AliPay requests, card orders, company projects, card
 * transfers, monthly deals and company applications, each with its parameters in the caller-built
 * url.
 */
package com.obnevio.shared.api.endpoints;

import com.obnevio.module.bean.AliPayEntity;
import com.obnevio.module.bean.ProfitForwardEntity;
import com.obnevio.module.bean.WxPayEntity;
import com.obnevio.module.bean.ex.commProject;
import com.obnevio.module.bean.insertMyDepositEntity;
import com.obnevio.module.bean.requestbean.CardTransferOrderEntity;
import com.obnevio.module.bean.requestbean.CommProject;
import com.obnevio.module.bean.responsebean.ApplyCashEntity;
import com.obnevio.module.bean.responsebean.BaseSimpleEntity;
import com.obnevio.module.bean.responsebean.GetDealMonthEntity;
import com.obnevio.module.bean.responsebean.GetReloadBalanceEntity;
import com.obnevio.module.bean.responsebean.GetcardtransferEntity;
import com.obnevio.module.bean.responsebean.GetcompanyProjectEntity;
import com.obnevio.module.bean.responsebean.GetcrdeorderBIEntity;
import com.obnevio.module.bean.responsebean.GetcrdeorderEntity;
import com.obnevio.module.bean.selectcmpapplyEntity;

import okhttp3.RequestBody;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Wallet API — payments, orders, projects, transfers, card orders.
 */
public interface WalletApi {

    /**
     * Declared on one line; where the annotation sits changes nothing for Retrofit.
     */
    @GET Observable<ApplyCashEntity> fetchApplyCash(@Url String url);
    // POST with JSON body
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> submitProfitForward(@Url String url, @Body ProfitForwardEntity body);

    /**
     * Takes commProject from the bean.ex package, while updateProject takes
     * requestbean.CommProject; the two types differ by letter case and package, so the import
     * decides which class gets serialized.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> insertTatch(@Url String url, @Body commProject body);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> submitDeposit(@Url String url, @Body insertMyDepositEntity body);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> inCardData(@Url String url, @Body CardTransferOrderEntity body);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> updateProject(@Url String url, @Body CommProject body);

    /**
     * Submit a raw {@link RequestBody}.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> updateCardData(@Url String url, @Body RequestBody body);

    // GET
    @GET
    Observable<GetReloadBalanceEntity> requestReloadBalance(@Url String url);

    /**
     * requestWxPay and requestAliPay are plain GETs whose url picks the order; each channel has
     * its own reply type, WxPayEntity or AliPayEntity.
     */
    @GET
    Observable<WxPayEntity> requestWxPay(@Url String url);
    @GET
    Observable<AliPayEntity> requestAliPay(@Url String url);

    @GET
    Observable<GetcrdeorderEntity> getCrdeOrder(@Url String url);

    /**
     * Same response type as getCrdeOrder. The two differ only in the url the caller passes.
     */
    @GET
    Observable<GetcrdeorderEntity> getOrderCrdeDetail(@Url String url);

    /**
     * Same request shape as getCrdeOrder, but decodes into the separate GetcrdeorderBIEntity type.
     */
    @GET
    Observable<GetcrdeorderBIEntity> getCrdeOrderBI(@Url String url);

    @GET
    Observable<GetcompanyProjectEntity> getCompanyProject(@Url String url);

    @GET
    Observable<GetcardtransferEntity> getCardTransfer(@Url String url);

    @GET
    Observable<GetDealMonthEntity> requestDealMonth(@Url String url);

    /**
     * The reply type is the lower-case selectcmpapplyEntity class from the bean package.
     */
    @GET
    Observable<selectcmpapplyEntity> fetchCompanyApply(@Url String url);
}
