package com.obnevio.shared.api.endpoints;

import com.obnevio.module.bean.OnceCardListEntity;
import com.obnevio.module.bean.WxPayEntity;
import com.obnevio.module.bean.requestbean.AoppinmentGuessEntity;
import com.obnevio.module.bean.responsebean.BaseSimpleEntity;
import com.obnevio.module.bean.responsebean.CrdeProjectEntity;
import com.obnevio.module.bean.responsebean.GetWelfareCardSuccess;
import com.obnevio.module.bean.responsebean.GetcrdetypeEntity;
import com.obnevio.module.bean.responsebean.UseRecordEntity;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Welfare card queries and submissions. getCardType and getCrdeType both parse into
 * GetcrdetypeEntity, so a field change there affects both calls. The two POSTs send their bodies
 * as UTF-8 JSON.
 */
public interface WelfareCardApi {

    /**
     * 查询实体
     */
    @GET
    Observable<CrdeProjectEntity> getCrdeProject(@Url String url);

    /**
     * 提交一次性卡
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<GetWelfareCardSuccess> insertCard(@Url String url, @Body OnceCardListEntity dataBean);

    /**
     * 提交预约
     */

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> insertAppointment(@Url String url, @Body AoppinmentGuessEntity content);

    /**
     * 获取卡片类型
     */
    @GET
    Observable<GetcrdetypeEntity> getCardType(@Url String url);

    /**
     * 根据卡片类型查询卡片
     */
    @GET
    Observable<GetcrdetypeEntity> getCrdeType(@Url String url);

    /**
     * 获取卡片使用记录
     */
    @GET
    Observable<UseRecordEntity> getCrdeDetail(@Url String url);

    /**
     * 获取wx订单
     */
    @GET
    Observable<WxPayEntity> cardPay(@Url String url);

    // 按仪器查询卡项类型
    @GET
    Observable<GetcrdetypeEntity> getCrdeTypeByDevice(@Url String url);
}
