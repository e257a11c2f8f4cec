/*
 * Declares the Retrofit endpoints that ApiManager.getApiService turns into a working client. No
 * method carries a fixed path: each takes its target as an @Url argument, which Retrofit resolves
 * against the base URL set in ApiManager. A relative "a/b" is appended to the base path, one
 * starting with "/" replaces that path, and a full URL is used unchanged. Each call returns an
 * rx.Observable that sends nothing until it is subscribed, and the reply is parsed by ApiManager's
 * lenient Gson into the declared entity type.
 */
package com.obnevio.shared.api.endpoints;

import com.obnevio.module.bean.InsertApppurchaseEntity;
import com.obnevio.module.bean.InsertLableEntity;
import com.obnevio.module.bean.InsertTokerEntity;
import com.obnevio.module.bean.InsertconEntity;
import com.obnevio.module.bean.LableEntity;
import com.obnevio.module.bean.LableGroupEntity;
import com.obnevio.module.bean.ListCommRoleEntity;
import com.obnevio.module.bean.MyCommercialEntity;
import com.obnevio.module.bean.ProductDetailEntity;
import com.obnevio.module.bean.QRCodeEntity;
import com.obnevio.module.bean.RecordEntity;
import com.obnevio.module.bean.RerciveEntity;
import com.obnevio.module.bean.SmsModelEntity;
import com.obnevio.module.bean.SmstypeEntity;
import com.obnevio.module.bean.TalldetailEntity;
import com.obnevio.module.bean.TemplateEntity;
import com.obnevio.module.bean.UpdateCommiconEntity;
import com.obnevio.module.bean.WrokPageEntity;
import com.obnevio.module.bean.insertSmstypeEntity;
import com.obnevio.module.bean.requestbean.AddCustomerEntity;
import com.obnevio.module.bean.requestbean.BatchImportEntity;
import com.obnevio.module.bean.requestbean.CommInPhotoEntity;
import com.obnevio.module.bean.requestbean.FlowImgEntity;
import com.obnevio.module.bean.requestbean.FollowupEntity;
import com.obnevio.module.bean.responsebean.AddGrovedEntity;
import com.obnevio.module.bean.responsebean.BargainEntity;
import com.obnevio.module.bean.responsebean.BaseEntity;
import com.obnevio.module.bean.responsebean.BaseSimpleEntity;
import com.obnevio.module.bean.responsebean.ChaseShopEntity;
import com.obnevio.module.bean.responsebean.ClientdayEntity;
import com.obnevio.module.bean.responsebean.CommPhotoEntity;
import com.obnevio.module.bean.responsebean.CommTookeenEntity;
import com.obnevio.module.bean.responsebean.CustomerFileListEntity;
import com.obnevio.module.bean.responsebean.GetCommallEntity;
import com.obnevio.module.bean.responsebean.GetProjectListEntity;
import com.obnevio.module.bean.updateCommercialEntity;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiService {

    /* 首页 */
    //时间规划的头数据
    @GET
    rx.Observable<WrokPageEntity> getFightGroup(@Url String url);

    //时间规划的列表数据
    @GET
    rx.Observable<ClientdayEntity> getClientDay(@Url String url);

    /* 顾问日志 */
    //顾问日志  回显记录
    @GET
    rx.Observable<RecordEntity> listHasAttendPerson(@Url String url);

    // 顾问日志  回显模板
    @GET
    rx.Observable<TemplateEntity> getTemplate(@Url String url);

    //顾问日志  新增记录
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    rx.Observable<BaseSimpleEntity> updateClientBatch(@Url String url, @Body RequestBody value);


    /* 获取团队 */
    //获取团队详情
    @GET
    rx.Observable<TalldetailEntity> getTallDetail(@Url String url);


    /* 跟进商机 */
    //跟进商机
    @GET
    rx.Observable<ChaseShopEntity> getChaseShop(@Url String url);

    /* client */
    //获取档案列表
    @GET
    rx.Observable<CustomerFileListEntity> getCustomerFiles(@Url String url);

    //获取时间规划
    @GET
    rx.Observable<BaseEntity> advanceEnd(@Url String url);

    //获取时间平缓
    @GET
    rx.Observable<BaseSimpleEntity> deleteProductDetail(@Url String url);

    /* comm */
    @GET
    //获取商机
    rx.Observable<GetCommallEntity> getCommAll(@Url String url);

    // 获取商机的 标签
    @GET
    rx.Observable<LableEntity> getLableNumber(@Url String url);

    // 获取 短信模板
    @GET
    rx.Observable<SmsModelEntity> getSmsCount(@Url String url);

    // 获取 短信类型
    @GET
    rx.Observable<SmstypeEntity> getSmsType(@Url String url);

    // 获取 角色管理
    @GET
    rx.Observable<ListCommRoleEntity> listCommRole(@Url String url);


    /**
     * updateActivityMake, updateLableGroup and deleteGroved share one signature. The endpoint
     * reached depends only on url, and only a BaseSimpleEntity is parsed from the reply.
     */
    @GET
    rx.Observable<BaseSimpleEntity> updateActivityMake(@Url String url);

    //获取商机 的所属团队
    @GET
    rx.Observable<AddGrovedEntity> getGroveList(@Url String url);

    /**
     * Same shape as updateActivityMake, so a wrong url here still compiles and parses as long as
     * the reply fits BaseSimpleEntity.
     */
    @GET
    rx.Observable<BaseSimpleEntity> updateLableGroup(@Url String url);

    //获取商机的是商业证列表
    @GET
    rx.Observable<MyCommercialEntity> getMyCommercial(@Url String url);

    //获取访客对话列表数据
    @GET
    rx.Observable<CommTookeenEntity> getCommTookeen(@Url String url);

    //获取商机的访问图片
    @GET
    rx.Observable<CommPhotoEntity> getCommPhotos(@Url String url);

    //获取项目列表
    @GET
    rx.Observable<GetProjectListEntity> getProjectList(@Url String url);

    /**
     * Same shape as updateActivityMake and updateLableGroup. Only the url passed in tells them
     * apart.
     */
    @GET
    rx.Observable<BaseSimpleEntity> deleteGroved(@Url String url);

    //获取验证码商机
    @GET
    rx.Observable<BaseSimpleEntity> deleteCommPhoto(@Url String url);


    //编辑商机
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    rx.Observable<BaseSimpleEntity> updateGroved(@Url String url, @Body AddGrovedEntity.DataBean value);

    //更改商机的所属团队以及 跟进人员
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    rx.Observable<BaseSimpleEntity> updateCommercial(@Url String url, @Body updateCommercialEntity.myCommercial value);

    //新建商机
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    rx.Observable<BaseSimpleEntity> insertGroved(@Url String url, @Body AddGrovedEntity.DataBean value);

    //新建短信模板
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    rx.Observable<BaseSimpleEntity> insertSmsTemplate(@Url String url, @Body insertSmstypeEntity value);

    /**
     * Sends UpdateCommiconEntity.myCommercial, a nested class with the same simple name as the
     * updateCommercialEntity.myCommercial that updateCommercial takes. The outer class in this
     * signature decides which one a caller must build, and Gson writes whichever fields that type
     * holds.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    rx.Observable<BaseSimpleEntity> updateCommIcon(@Url String url, @Body UpdateCommiconEntity.myCommercial value);

    /**
     * Posts a RerciveEntity as the JSON body and reads back only a BaseSimpleEntity. Gson skips
     * any reply fields that type does not declare, so extra data the server returns here is
     * dropped.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    rx.Observable<BaseSimpleEntity> receptionCard(@Url String url, @Body RerciveEntity value);

    // 上传二维码数据
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    rx.Observable<BaseSimpleEntity> updateAttention(@Url String url, @Body QRCodeEntity value);

    // 上传商品数据上传
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    rx.Observable<BaseSimpleEntity> postProductDetail(@Url String url, @Body ProductDetailEntity value);

    //新增联系人
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    rx.Observable<BaseSimpleEntity> insertBargain(@Url String url, @Body InsertconEntity value);


    //新增添加标签
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    rx.Observable<LableGroupEntity> insertLableGroup(@Url String url, @Body InsertLableEntity value);

    /**
     * Write counterpart of getCommTookeen. The body is an InsertTokerEntity while the read side
     * parses CommTookeenEntity, so a field added to one type is not seen through the other.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    rx.Observable<BaseSimpleEntity> insertCommTookeen(@Url String url, @Body InsertTokerEntity value);

    //新增修改所属购物车
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    rx.Observable<BaseSimpleEntity> savePurchaseShop(@Url String url, @Body InsertApppurchaseEntity value);

    /* 议价 */
    @GET
    rx.Observable<BargainEntity> getBargain(@Url String url);

    //    商机 添加跟进
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    rx.Observable<BaseEntity> insertFollowup(@Url String url, @Body FollowupEntity value);


    //添加商机图片
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    rx.Observable<BaseSimpleEntity> postCommPhoto(@Url String url, @Body CommInPhotoEntity value);

    /**
     * Takes FlowImgEntity, a different body type from postCommPhoto's CommInPhotoEntity, so the
     * two calls cannot be swapped.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    rx.Observable<BaseSimpleEntity> insertFlowImg(@Url String url, @Body FlowImgEntity value);

    //客户 添加客户
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    rx.Observable<BaseSimpleEntity> addCustomer(@Url String url, @Body AddCustomerEntity value);

    //客户 新增或修改客户（地址决定）
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    rx.Observable<BaseSimpleEntity> postCustomer(@Url String url, @Body AddCustomerEntity value);

    //团队详情（按活动）
    @GET
    rx.Observable<TalldetailEntity> getAllDetail(@Url String url);

    //全部店铺（跟进商机）
    @GET
    rx.Observable<ChaseShopEntity> findAllShops(@Url String url);

    /**
     * Unlike updateClientBatch, which takes a prebuilt RequestBody, this method takes a
     * BatchImportEntity and lets Gson build the JSON. The field names sent therefore follow that
     * class.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    rx.Observable<BaseSimpleEntity> insertClientBatch(@Url String url, @Body BatchImportEntity value);

}
