/*
 * Declares the Retrofit calls behind the store, teacher, appointment, income, order, payment and
 * course screens, each returning an RxJava 1 Observable that runs its request on subscription.
 * Every method receives its complete endpoint as the @Url string, and no method has @Query
 * parameters, so GET filters such as store, date range or coordinates must be built into that
 * string by the caller. POSTs send either a bean serialized by the Retrofit converter or a
 * RequestBody the caller has already built. Several calls share the BaseSimpleEntity or BaseEntity
 * reply types.
 */
package com.obnevio.shared.api.endpoints;

import com.obnevio.module.bean.HometeacherBeanEntity;
import com.obnevio.module.bean.InsertAppointmentEntity;
import com.obnevio.module.bean.InsertcoustailEntity;
import com.obnevio.module.bean.Insertevauate;
import com.obnevio.module.bean.KnowledgeData;
import com.obnevio.module.bean.LecturerEntity;
import com.obnevio.module.bean.LogisticsEntity;
import com.obnevio.module.bean.MonthIncomeEntity;
import com.obnevio.module.bean.MsgActivityEntity;
import com.obnevio.module.bean.MsgNoticeCashRentEntity2;
import com.obnevio.module.bean.OffLineUseDetailEntity;
import com.obnevio.module.bean.OrderEntity;
import com.obnevio.module.bean.SearchAddress;
import com.obnevio.module.bean.SelectevauateEntity;
import com.obnevio.module.bean.SelectmakeEntity;
import com.obnevio.module.bean.SelgrovelistEntity;
import com.obnevio.module.bean.SelteacherdataResEntity;
import com.obnevio.module.bean.SettledEntity;
import com.obnevio.module.bean.ShopAllConsumeBean;
import com.obnevio.module.bean.ShopCrashRecordBean;
import com.obnevio.module.bean.ShopInstrumentRecordBean;
import com.obnevio.module.bean.ShopPreviewEntity;
import com.obnevio.module.bean.ShopRechargeRecordBean;
import com.obnevio.module.bean.ShopTugEntity;
import com.obnevio.module.bean.ToptenListEntity;
import com.obnevio.module.bean.UmcEntity;
import com.obnevio.module.bean.UpLoadDPZCEntity;
import com.obnevio.module.bean.UpdateaddressEntity;
import com.obnevio.module.bean.UpdateadduserEntity;
import com.obnevio.module.bean.WxPayOrderEntity;
import com.obnevio.module.bean.WxPayOrder_AliPayEntity;
import com.obnevio.module.bean.form.AddAttendanceClassForm;
import com.obnevio.module.bean.form.AddAttendanceDateForm;
import com.obnevio.module.bean.requestbean.ChangeAppointmentEntity;
import com.obnevio.module.bean.requestbean.CntListEntity;
import com.obnevio.module.bean.requestbean.GetCommentEntity;
import com.obnevio.module.bean.requestbean.GetSelectmakeEntity;
import com.obnevio.module.bean.requestbean.UpdateteacheriscancelReqEntity;
import com.obnevio.module.bean.requestbean.WeekMakeEntity;
import com.obnevio.module.bean.responsebean.AssetsListEntity;
import com.obnevio.module.bean.responsebean.BaseEntity;
import com.obnevio.module.bean.responsebean.BaseSimpleEntity;
import com.obnevio.module.bean.responsebean.BeautyListEntity;
import com.obnevio.module.bean.responsebean.CategoryEntity;
import com.obnevio.module.bean.responsebean.CategoryListEntity;
import com.obnevio.module.bean.responsebean.CicEntity;
import com.obnevio.module.bean.responsebean.CourseIntroduceEntity;
import com.obnevio.module.bean.responsebean.CoursecatalogEntity;
import com.obnevio.module.bean.responsebean.FindStoreFilterCEntity;
import com.obnevio.module.bean.responsebean.FindStoreFilterGEntity;
import com.obnevio.module.bean.responsebean.FindStoreOrderEntity;
import com.obnevio.module.bean.responsebean.FindStoreOrder_AliPayEntity;
import com.obnevio.module.bean.responsebean.GdEntity;
import com.obnevio.module.bean.responsebean.GetAddressEntity;
import com.obnevio.module.bean.responsebean.GetAreaStoreCountEntity;
import com.obnevio.module.bean.responsebean.GetBarndEntity;
import com.obnevio.module.bean.responsebean.GetCntEntity;
import com.obnevio.module.bean.responsebean.GetDayTeamIncomeEntity;
import com.obnevio.module.bean.responsebean.GetDayUserIncomeEntity;
import com.obnevio.module.bean.responsebean.GetDeviceUseDetail;
import com.obnevio.module.bean.responsebean.GetDeviceUseRanking;
import com.obnevio.module.bean.responsebean.GetFollowEntity;
import com.obnevio.module.bean.responsebean.GetIncomeEntity;
import com.obnevio.module.bean.responsebean.GetManyStoreGcnEntity;
import com.obnevio.module.bean.responsebean.GetProjectListEntity;
import com.obnevio.module.bean.responsebean.GetWeekMakeEntity;
import com.obnevio.module.bean.responsebean.GetappcoursetypeEntity;
import com.obnevio.module.bean.responsebean.GetdeviceCodekeyEntity;
import com.obnevio.module.bean.responsebean.GkEntity;
import com.obnevio.module.bean.responsebean.HomeEverydayBean;
import com.obnevio.module.bean.responsebean.HomeLessionEntity;
import com.obnevio.module.bean.responsebean.MobanEntity;
import com.obnevio.module.bean.responsebean.SelteachertradeResEntity;
import com.obnevio.module.bean.responsebean.TradeHistoryListEntity;
import com.obnevio.module.bean.responsebean.UserInfoEntity;
import com.obnevio.module.bean.responsebean.UserPropertyEntity;
import com.obnevio.module.bean.selectshopevauate;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

/**
 * postEntity has seven overloads, and Java picks one from the static type of the body argument.
 * That choice also fixes the reply type: a GetSelectmakeEntity body yields SelectmakeEntity, a
 * GetCntEntity body yields CntListEntity, and the other five yield BaseSimpleEntity. Only the url
 * decides which server endpoint is hit, so the caller must pair each body with the right url. A
 * literal null body will not compile without a cast, and a new overload cannot reuse a body type
 * that an existing one already takes.
 */
public interface MainApi {

    /**
     * 附近门店列表
     */
    @GET
    Observable<GetManyStoreGcnEntity> getManyStoreGcn(@Url String url);

    /**
     * 首页排行榜
     */
    @GET
    Observable<CicEntity> getCic(@Url String url);

    /**
     * 首页设备排行榜
     */
    @GET
    Observable<ToptenListEntity> getTopTen(@Url String url);

    /**
     * 首页获取客户of团队
     */
    @GET
    Observable<GkEntity> getGk(@Url String url);

    /**
     * 首页获取设备of团队
     */
    @GET
    Observable<GdEntity> getGd(@Url String url);

    /**
     * 首页门店预览
     */
    @GET
    Observable<ShopPreviewEntity> getShopPreview(@Url String url);

    /**
     * 获取商户下的所有老师
     */
    @GET
    Observable<HometeacherBeanEntity> getHomeTeacher(@Url String url);

    /**
     * 获取商户下的所有产品
     */
    @GET
    Observable<UmcEntity> getUmc(@Url String url);

    /**
     * 门店首页接口
     */
    @GET
    Observable<ShopTugEntity> getShopTug(@Url String url);

    /**
     * 获取顾客(消费者)地址列表
     */
    @GET
    Observable<GetAddressEntity> getAddress(@Url String url);

    /**
     * 查询门店列表
     */
    @GET
    Observable<CategoryListEntity> getCategoryList(@Url String url);

    /**
     * 查询指定门店-门店指定时间段充值记录
     */
    @GET
    Observable<ShopRechargeRecordBean> getShopRechargeRecord(@Url String url);


    /**
     * 提交项目订单
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> submitOrder(@Url String url, @Body OrderEntity.DataBean dataBean);

    /**
     * 查询指定门店-门店指定时间段提现记录
     */
    @GET
    Observable<ShopCrashRecordBean> getShopCrashRecord(@Url String url);

    /**
     * 查询指定门店-门店指定时间段项目提成记录
     */
    @GET
    Observable<ShopInstrumentRecordBean> getShopInstrumentRecord(@Url String url);

    /**
     * 查询指定门店-门店指定时间段消费总笔数,消费总次数及总金额
     */
    @GET
    Observable<ShopAllConsumeBean> getShopAllConsume(@Url String url);

    /**
     * 上传大屏幕招商信息
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<SettledEntity> uploadDpzc(@Url String url, @Body UpLoadDPZCEntity dpzcEntity);

    @GET
    Observable<SearchAddress> searchAddress(@Url String url);

    /**
     * 获取当前登录用户信息
     */
    @GET
    Observable<UserInfoEntity> getUserInfo(@Url String url);

    /**
     * 近2周内的报修是否已提交,上课体验的人数
     */
    @GET
    Observable<HomeLessionEntity> getHomeLession(@Url String url);

    /**
     * 获取使用指定项目的用户剩余可用卡类型
     */
    @GET
    Observable<UserPropertyEntity> getProperty(@Url String url);

    /**
     * 查询用户当前交易及历史交易记录
     */
    @GET
    Observable<TradeHistoryListEntity> getTradeHistoryList(@Url String url);

    /**
     * 根据城市经纬度查询门店
     */
    @GET
    Observable<FindStoreFilterGEntity> getFindStoreFilterG(@Url String url);

    /**
     *  根据城市经纬度查询门店
     */
    @GET
    Observable<FindStoreFilterCEntity> getFindStoreFilterC(@Url String url);

    /**
     * 添加大屏的店spot穿越门店列表
     */
    @GET
    Observable<FindStoreOrderEntity> getFindStoreOrder(@Url String url);

    /**
     * 提交添加大屏幕店时穿越门店支付的信息
     */
    @GET
    Observable<FindStoreOrder_AliPayEntity> getFindStoreOrderAliPay(@Url String url);

    /**
     * 商家助手消息-退还保证金
     */
    @GET
    Observable<MsgNoticeCashRentEntity2> getMsgNoticeCashRent(@Url String url);

    /**
     * 兑换美丽金币系统消息
     */
    @GET
    Observable<MsgActivityEntity> getMsgActivity(@Url String url);

    /**
     * 在店操作员查询我的资产返回资产列表
     */
    @GET
    Observable<AssetsListEntity> getMessages(@Url String url);

    /**
     * 提交在店员操作添加预约信息
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> postEntity(@Url String url, @Body InsertAppointmentEntity entity);

    /**
     * 添加修改客户
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> insertCoustail(@Url String url, @Body InsertcoustailEntity entity);

    /**
     * 添加修改评价
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> insertEvaluate(@Url String url,  @Body Insertevauate entity);

    /**
     * 根据门店查询离商家最近的筛选门店
     */
    @GET
    Observable<GetAreaStoreCountEntity> getAreaStoreCount(@Url String url);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> updateAddress(@Url String url, @Body UpdateaddressEntity entity);

    /**
     * 上传招生信息
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> updateAddUser(@Url String url, @Body UpdateadduserEntity entity);

    /**
     * 添加考勤班
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> postEntity(@Url String url, @Body AddAttendanceClassForm entity);

    /**
     * 考勤日期表设置
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> postEntity(@Url String url, @Body AddAttendanceDateForm entity);

    /**
     * 修改老师预约状态
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> postEntity(@Url String url, @Body ChangeAppointmentEntity entity);

    /**
     * 查询评论
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<SelectevauateEntity> queryComment(@Url String url, @Body GetCommentEntity entity);

    /**
     * 查询商家老师约课数据
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<SelectmakeEntity> postEntity(@Url String url, @Body GetSelectmakeEntity entity);

    /**
     * 取消老师预约
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseEntity> updateTeacherIsCancel(@Url String url, @Body UpdateteacheriscancelReqEntity entity);

    /**
     * 查询商家老师一周约课数据
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<GetWeekMakeEntity> queryWeekMake(@Url String url, @Body WeekMakeEntity entity);

    /**
     * 增加修改商户品类
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> postEntity(@Url String url, @Body CategoryEntity categoryEntity);

    /**
     * 指定用户消费与治疗次数查询
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<CntListEntity> postEntity(@Url String url, @Body GetCntEntity cntEntity);

    /**
     * 每日执行
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> submitHomeEveryday(@Url String url, @Body HomeEverydayBean.DataBean.DataArrayBean dataArrayBean);

    /**
     * 提交原始body内容
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> submitRaw(@Url String url, @Body RequestBody content);

    /**
     * 查询商户下产品类型
     */
    @GET
    Observable<BaseEntity> getBaseInfo(@Url String url);

    /**
     * 生成微信支付订单
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<WxPayOrderEntity> submitWxPayOrder(@Url String url, @Body OrderEntity.DataBean  dataBean);

    /**
     * 取消预约及取消
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseEntity> cancelTeacherStatus(@Url String url, @Body UpdateteacheriscancelReqEntity entity);

    /**
     * 绑定小楼梯
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> sendRawBody(@Url String url, @Body RequestBody content);

    /**
     * 获取商户老师信息
     */
    @GET
    Observable<SelteacherdataResEntity> getTeacherData(@Url String url);

    /**
     * 提交支付宝服务订单
     */
    @POST
    Observable<WxPayOrder_AliPayEntity> submitAliPayOrder(@Url String url, @Body OrderEntity.DataBean dataBean);

    /**
     * 根据用户id,状态,孕产类型,查看商品订单
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<OrderEntity> selectOrder(@Url String url, @Body RequestBody content);

    /**
     * 查询商户老师交易列表
     */
    @GET
    Observable<SelteachertradeResEntity> getTeacherTrade(@Url String url);

    /**
     * 评论查询------设备中心与商城首页
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<selectshopevauate> queryShopEvaluate(@Url String url, @Body RequestBody content);

    /**
     * 离线管理操作记录
     */
    @GET
    Observable<OffLineUseDetailEntity> getOfflineKey(@Url String url);

    /**
     * 线下管理提成日数据检索
     */
    @GET
    Observable<GetIncomeEntity> getIncome(@Url String url);

    /**
     * 获取团队日收益
     */
    @GET
    Observable<GetDayTeamIncomeEntity> getTeamDayIncome(@Url String url);

    /**
     * 获取个人团队日收益
     */
    @GET
    Observable<GetDayUserIncomeEntity> getUserDayIncome(@Url String url);

    /**
     * 获取归类推广语录与话题
     */
    @GET
    Observable<MobanEntity> getTemplatePictures(@Url String url);

    /**
     * 查询用户的单个提成信息,传提成id
     */
    @GET
    Observable<BaseEntity> createUserCode(@Url String url);

    /**
     * 线下管理分红月数据检索（个人与项目方）
     */
    @GET
    Observable<MonthIncomeEntity> getMonthIncome(@Url String url);

    /**
     * 获取用户的品牌列表
     */
    @GET
    Observable<GetBarndEntity> getBarnd(@Url String url);

    /**
     * 获取项目列表
     */
    @GET
    Observable<GetProjectListEntity> getTemplateProducts(@Url String url);

    /**
     * 知识库列表
     */
    @GET
    Observable<KnowledgeData> getKnowledgeData(@Url String url);

    /**
     * 跟进中
     */
    @GET
    Observable<GetFollowEntity> getFollow(@Url String url);

    /**
     * 根据后台激活码获取标识码
     */
    @GET
    Observable<GetdeviceCodekeyEntity> getDeviceCode(@Url String url);

    /**
     * 讲师介绍
     */
    @GET
    Observable<LecturerEntity> getLecturer(@Url String url);

    /**
     * 课程介绍
     */
    @GET
    Observable<CourseIntroduceEntity> getCourseIntroduce(@Url String url);

    /**
     * 课程目录
     */
    @GET
    Observable<CoursecatalogEntity> getCourseCatalog(@Url String url);

    /**
     * 查询指定美丽家园的服务类型
     */
    @GET
    Observable<GetappcoursetypeEntity> getAppCourseType(@Url String url);

    /**
     * 推荐美容师
     */
    @GET
    Observable<BeautyListEntity> getBeautyList(@Url String url);

    /**
     * 快递信息
     */
    @GET
    Observable<LogisticsEntity> getLogistics(@Url String url);

    /**
     * Device usage detail is requested by url alone, so the device, store or period must already
     * be in the string. Because the declared type is the body class, not a Response wrapper, a
     * non-2xx status reaches the subscriber as an error rather than as a parsed
     * GetDeviceUseDetail. The subscriber receives either one parsed object followed by completion,
     * or an error.
     */
    @GET
    Observable<GetDeviceUseDetail> getDeviceUseDetail(@Url String url);

    /**
     * Ranking data comes back as GetDeviceUseRanking. This call shares no state with
     * getDeviceUseDetail, so both can be in flight at once and their results can arrive in either
     * order. Subscribing twice to the same Observable sends two requests.
     */
    @GET
    Observable<GetDeviceUseRanking> getDeviceUseRanking(@Url String url);

    /**
     * 查询推送设备管家列表
     */
    @GET
    Observable<SelgrovelistEntity> getSelgroveList(@Url String url);


}
