/*
 * Declares the Retrofit calls for device, photo, report, coupon, feedback and skin-profile
 * requests, each returning an RxJava 1 Observable that sends its HTTP request on subscription. No
 * path is fixed in any annotation: the caller passes the whole endpoint as the @Url string, which
 * Retrofit resolves against its base URL or uses as-is when absolute. GETs carry all their input
 * in that string, while POSTs serialize a bean, or send a prebuilt RequestBody, as UTF-8 JSON.
 */
package com.obnevio.shared.api.endpoints;

import com.obnevio.module.bean.InsertPhotoEntity;
import com.obnevio.module.bean.InsertreportEntity;
import com.obnevio.module.bean.InstrumentListEntity;
import com.obnevio.module.bean.IntrasnRecordEntity;
import com.obnevio.module.bean.MycouponEntity;
import com.obnevio.module.bean.PriceSchemeEntity;
import com.obnevio.module.bean.SkintypeEntity;
import com.obnevio.module.bean.UndeviceBinding;
import com.obnevio.module.bean.VersionEntity;
import com.obnevio.module.bean.requestbean.DevcouponEntity;
import com.obnevio.module.bean.requestbean.DeviceBinding;
import com.obnevio.module.bean.requestbean.FeedBackEntity;
import com.obnevio.module.bean.responsebean.BaseSimpleEntity;
import com.obnevio.module.bean.responsebean.BingInstrumentEntity;
import com.obnevio.module.bean.responsebean.CouponTypeEntity;
import com.obnevio.module.bean.responsebean.CouponVoucherTypeEntity;
import com.obnevio.module.bean.responsebean.DiscfronttypeEntity;
import com.obnevio.module.bean.responsebean.GetFeedbackListEntity;
import com.obnevio.module.bean.responsebean.GetPhotoEntity;
import com.obnevio.module.bean.responsebean.GetPigenholeEntity;
import com.obnevio.module.bean.responsebean.GetReportEntity;
import com.obnevio.module.bean.responsebean.GetshareinfoEntity;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public interface DeviceApi {

    /**
     * The url string alone selects the report. A null url fails when Retrofit builds the request,
     * and that error reaches the subscriber through the Observable.
     */
    @GET
    Observable<GetReportEntity> getReport(@Url String url);

    /**
     * The reply is mapped to GetshareinfoEntity by the converter configured on the Retrofit
     * instance. A reply the converter cannot map arrives as an error, not as an object.
     */
    @GET
    Observable<GetshareinfoEntity> getShareInfo(@Url String url);

    /**
     * No body is sent, so any photo id or paging value must already be encoded in the url's query
     * string. For example, a value containing & must appear as %26, or it splits into two
     * parameters.
     */
    @GET
    Observable<GetPhotoEntity> getPhoto(@Url String url);

    /**
     * The deletion is sent as a body-less GET, so the url carries everything the server needs.
     * Each subscription sends it again, and BaseSimpleEntity is the only signal of the outcome.
     */
    @GET
    Observable<BaseSimpleEntity> deletePhoto(@Url String url);

    /**
     * 查询美丽档案
     */
    @GET
    Observable<GetPigenholeEntity> getPigeonhole(@Url String url);

    /**
     * 查询价格方案
     */
    @GET
    Observable<PriceSchemeEntity> getPriceScheme(@Url String url);


    /**
     * 查询皮肤状态
     */
    @GET
    Observable<SkintypeEntity> getSkinType(@Url String url);

    /**
     * 查询我的反馈
     */
    @GET
    Observable<GetFeedbackListEntity> getFeedbackList(@Url String url);

    /**
     * 查询我的仪器列表
     */
    @GET
    Observable<InstrumentListEntity> getInstrumentList(@Url String url);

    /**
     * 查询商家Id
     */
    @GET
    Observable<IntrasnRecordEntity> getTransfer(@Url String url);

    /**
     * 查询优惠券类型
     */
    @GET
    Observable<CouponTypeEntity> getCouponType(@Url String url);

    /**
     * 重庆美丽档案
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> submitRawMisc(@Url String url, @Body RequestBody content);

    /**
     * 首页版本更新弹出
     */
    @GET
    Observable<VersionEntity> getVersion(@Url String url, @Query("tokenCode") String tokenCode);

    /**
     * 根据后台出的激活码与商户id来进行小楼梯的绑定
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BingInstrumentEntity> bindingCard(@Url String url, @Body DeviceBinding entity);

    /**
     * 小楼梯-意见反馈
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> feedback(@Url String url, @Body FeedBackEntity entity);

    /**
     * 小楼梯-账号更换-绑定
     */

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> rebindInstrument(@Url String url, @Body DeviceBinding entity);
    /**
     * 查询有效优惠券
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> devCoupon(@Url String url, @Body DevcouponEntity entity);

    /**
     *查询优惠券类型
     */
    @GET
    Observable<CouponVoucherTypeEntity> getCouponVoucherType(@Url String url);

    /**
     *
     *打印美丽档案-表
     */
    @GET
    Observable<DiscfronttypeEntity> getDiscFrontType(@Url String url);


    /**
     *小楼梯绑定商户
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> unbindDevice(@Url String url, @Body UndeviceBinding entity);



    /**
     * 查询我的优惠券
     */
    @GET
    Observable<MycouponEntity> getMyCoupon(@Url String url);

    /**
     * 提交拍照信息
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> insertPhoto(@Url String url, @Body InsertPhotoEntity entity);

    /**
     *
     * 小楼梯报告
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> insertReport(@Url String url, @Body InsertreportEntity entity);


}
