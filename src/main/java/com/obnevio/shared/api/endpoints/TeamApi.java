/*
 * Declares read-only team and profit queries. Each method is a body-less GET whose full endpoint,
 * including any ids or filters, is passed as the @Url string, and each returns an RxJava 1
 * Observable of the parsed reply.
 */
package com.obnevio.shared.api.endpoints;

import com.obnevio.module.bean.IbcompanyEntity;
import com.obnevio.module.bean.InstrumentSingleEntity;
import com.obnevio.module.bean.MyTeamDetailListEntity;
import com.obnevio.module.bean.MyTeamListEntity;
import com.obnevio.module.bean.MyTeamUserEntity;
import com.obnevio.module.bean.RelativeManEntity;
import com.obnevio.module.bean.responsebean.BaseSimpleEntity;
import com.obnevio.module.bean.responsebean.MyTeamAllProfitEntity;
import com.obnevio.module.bean.responsebean.MyUserAllProfitEntity;

import retrofit2.http.GET;
import retrofit2.http.Url;

import rx.Observable;

/**
 * getMyTeamDetailList and getCommCompany both parse into MyTeamDetailListEntity, so a field change
 * there affects both calls.
 */
public interface TeamApi {

    /**
     * The reply maps to MyTeamListEntity, and which companies are listed depends only on the url
     * passed.
     */
    @GET
    Observable<MyTeamListEntity> getCompany(@Url String url);

    /**
     * 获取我的团队详情列表
     */
    @GET
    Observable<MyTeamDetailListEntity> getMyTeamDetailList(@Url String url);

    /**
     * 获取我的投资的孵化公司
     */
    @GET
    Observable<IbcompanyEntity> getIbcompany(@Url String url);

    /**
     * 获取用户团队列表
     */
    @GET
    Observable<MyTeamUserEntity> getCompanyUser(@Url String url);

    /**
     * 获取我的直系团队
     */
    @GET
    Observable<RelativeManEntity> getRelativeMan(@Url String url);

    /**
     * 获取我的安装单列表
     */
    @GET
    Observable<InstrumentSingleEntity> searchShareProfit(@Url String url);

    /**
     * 我的用户收益
     */
    @GET
    Observable<MyUserAllProfitEntity> getMyUserAllProfit(@Url String url);

    /**
     * 提取项目经理分红(公司账户审核)
     */
    @GET
    Observable<BaseSimpleEntity> fetchSimpleResult1(@Url String url);

    /**
     * 提取区域经理们分红(公司账户审核)
     */
    @GET
    Observable<BaseSimpleEntity> fetchSimpleResult2(@Url String url);

    /**
     * 我的团队分红收益总额
     */
    @GET
    Observable<MyTeamAllProfitEntity> getMyTeamAllProfit(@Url String url);

    /**
     * fetchSimpleResult3 through fetchSimpleResult6 share one signature and one BaseSimpleEntity
     * reply, so the compiler cannot catch a url passed to the wrong method.
     */
    @GET
    Observable<BaseSimpleEntity> fetchSimpleResult3(@Url String url);

    /**
     * Same shape as fetchSimpleResult3, and the url argument alone chooses the server endpoint.
     */
    @GET
    Observable<BaseSimpleEntity> fetchSimpleResult4(@Url String url);

    /**
     * Identical in form to its neighbours, with outcome reported only through the BaseSimpleEntity
     * reply.
     */
    @GET
    Observable<BaseSimpleEntity> fetchSimpleResult5(@Url String url);
    /**
     * Body-less like the rest of this interface, so any identifiers must be encoded in the url.
     */
    @GET
    Observable<BaseSimpleEntity> fetchSimpleResult6(@Url String url);

    // 团队成员所在店铺列表
    @GET
    Observable<MyTeamDetailListEntity> getCommCompany(@Url String url);
}
