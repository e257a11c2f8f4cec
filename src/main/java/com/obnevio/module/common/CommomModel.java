/*
 * Builds request URLs for a set of backend endpoints and a map suggestion service, then hands each
 * one to the main API from ApiManager and returns the resulting Observable to the caller without
 * subscribing to it. Most GET methods append their arguments to a fixed base as query parameters.
 * Some read the company or team id from AppSession instead of taking it as an argument. POST
 * methods send the given bean as the request body. The class keeps no state between calls, so the
 * methods can be called in any order.
 */
package com.obnevio.module.common;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import com.obnevio.module.bean.HometeacherBeanEntity;
import com.obnevio.module.bean.InsertAppointmentEntity;
import com.obnevio.module.bean.SearchAddress;
import com.obnevio.module.bean.SelectmakeEntity;
import com.obnevio.module.bean.SelgrovelistEntity;
import com.obnevio.module.bean.ShopAllConsumeBean;
import com.obnevio.module.bean.ShopCrashRecordBean;
import com.obnevio.module.bean.ShopInstrumentRecordBean;
import com.obnevio.module.bean.ShopPreviewEntity;
import com.obnevio.module.bean.ShopRechargeRecordBean;
import com.obnevio.module.bean.ToptenListEntity;
import com.obnevio.module.bean.UmcEntity;
import com.obnevio.module.bean.form.AddAttendanceClassForm;
import com.obnevio.module.bean.form.AddAttendanceDateForm;
import com.obnevio.module.bean.requestbean.ChangeAppointmentEntity;
import com.obnevio.module.bean.requestbean.CntListEntity;
import com.obnevio.module.bean.requestbean.GetSelectmakeEntity;
import com.obnevio.module.bean.responsebean.BaseSimpleEntity;
import com.obnevio.module.bean.responsebean.CategoryEntity;
import com.obnevio.module.bean.responsebean.CategoryListEntity;
import com.obnevio.module.bean.responsebean.FindStoreFilterCEntity;
import com.obnevio.module.bean.responsebean.FindStoreFilterGEntity;
import com.obnevio.module.bean.responsebean.FindStoreOrderEntity;
import com.obnevio.module.bean.responsebean.FindStoreOrder_AliPayEntity;
import com.obnevio.module.bean.responsebean.GdEntity;
import com.obnevio.module.bean.responsebean.GetAreaStoreCountEntity;
import com.obnevio.module.bean.responsebean.GetCntEntity;
import com.obnevio.module.bean.responsebean.GetDeviceUseDetail;
import com.obnevio.module.bean.responsebean.GetDeviceUseRanking;
import com.obnevio.module.bean.responsebean.GetManyStoreGcnEntity;
import com.obnevio.module.bean.responsebean.GkEntity;
import com.obnevio.module.contract.common.CommomContract;
import com.obnevio.shared.api.network.ApiManager;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.AppSession;

import rx.Observable;

/**
 * Implements the contract's Model role; apart from the log tag there are no fields, so one
 * instance can serve any number of concurrent calls.
 */
public class CommomModel implements CommomContract.Model {
    /**
     * Shared tag for the LogUtils debug lines; the shop record methods further down log under
     * their own literal tags instead.
     */
    private static final String TAG = CommomModel.class.getSimpleName();

    /**
     * Traced example: commercialCode "C1" and page 2 produce
     * "...getdeviceuseranking?ordercompanyId=C1&page=2"; a null code becomes the text "null"
     * through Java string concatenation.
     */
    @Override
    public Observable<GetDeviceUseRanking> loadDeviceUseRanking(Context ctx, String commercialCode, int page) {
        String url = "https://api.example/ayzk/appequipmentsdesc/getdeviceuseranking?ordercompanyId=";
        url = url + commercialCode + "&page=" + page;
        LogUtils.debug(TAG, url);
        return ApiManager.getInstance(ctx).getMainApi().getDeviceUseRanking(url);
    }

    /**
     * Same pattern as the ranking query, but keyed by a device code; the page number is appended
     * as a decimal int.
     */
    @Override
    public Observable<GetDeviceUseDetail> loadDeviceUseDetail(Context ctx, String deviceCode, int page) {
        String url = "https://api.example/ayzk/appmyuse/getdeviceusedetail?deviceCode=";
        url = url + deviceCode + "&page=" + page;
        LogUtils.debug(TAG, url);
        return ApiManager.getInstance(ctx).getMainApi().getDeviceUseDetail(url);
    }

    /**
     * 下单预约
     */
    @Override
    public Observable<BaseSimpleEntity> insertAppointment(Context ctx, InsertAppointmentEntity Param) {
        String url = "https://api.example/ayzk/appclientmake/insertmake";
        Gson gson = new Gson();
        LogUtils.debug(TAG, url + " gson:" + gson.toJson(Param));
        return ApiManager.getInstance(ctx).getMainApi().postEntity(url, Param);
    }

    /**
     * 用户预约列表
     */
    @Override
    public Observable<SelectmakeEntity> loadSelectmake(Context ctx, GetSelectmakeEntity Param) {
        String url = "https://api.example/ayzk/appclientmake/selectmake";
        Gson gson = new Gson();
        LogUtils.debug(TAG, "selectmake:" + gson.toJson(Param));
        return ApiManager.getInstance(ctx).getMainApi().postEntity(url, Param);
    }

    @Override
    public Observable<BaseSimpleEntity> changeAppointment(Context ctx, ChangeAppointmentEntity Param) {
        String url = "https://api.example/ayzk/appclientmake/affirmmake";
        Gson gson = new Gson();
        LogUtils.debug(TAG, url + " gson:" + gson.toJson(Param));
        return ApiManager.getInstance(ctx).getMainApi().postEntity(url, Param);
    }

    /**
     * 查询所有设备分组
     */
    @Override
    public Observable<SelgrovelistEntity> loadSelgroveList(Context ctx) {
        String url = "https://api.example/ayzk/appcommgroved/selgrovelist?commercialCode=";
        url = url + AppSession.getCommercialCode();
        return ApiManager.getInstance(ctx).getMainApi().getSelgroveList(url);
    }

    /**
     * 获取预约次数
     */
    @Override
    public Observable<CntListEntity> loadCntList(Context ctx, GetCntEntity Param) {
        String url = "https://api.example/ayzk/appclientmake/getordercnt";
        Gson gson = new Gson();
        LogUtils.debug(TAG, url + " gson:" + gson.toJson(Param));
        return ApiManager.getInstance(ctx).getMainApi().postEntity(url, Param);
    }

    @Override
    public Observable<GetAreaStoreCountEntity> loadAreaStoreCount(Context ctx, String provinceName, String cityName, String areaName, String grade, String page) {
        String url = "https://api.example/ayzk/appmycomm/getareastorecount?provinceName=";
        url = url + provinceName + "&cityName=" + cityName + "&areaName="
                + areaName + "&grade=" + grade + "&page=" + page;
        LogUtils.debug(TAG, "getAreaStoreCount:" + url);
        return ApiManager.getInstance(ctx).getMainApi().getAreaStoreCount(url);
    }

    @Override
    public Observable<GetManyStoreGcnEntity> loadManyStoreGcn(Context ctx, String provinceName, String cityName, String areaName, String page) {
        String url = "https://api.example/ayzk/appmycomm/gcn?provinceName=";
        url = url + provinceName + "&cityName=" + cityName + "&areaName="
                + areaName + "&page=" + page;
        return ApiManager.getInstance(ctx).getMainApi().getManyStoreGcn(url);
    }

    @Override
    public Observable<ToptenListEntity> loadToptenList(Context ctx, int companyCode) {
        String url = "https://api.example/ayzk/appmyuse/usbi?companyId=" + AppSession.getCompanyId();
        if (companyCode == 0) {
            url = "https://api.example/ayzk/appmyuse/ucbi?companyId=" + AppSession.getAuthorizationTeamid();
        }
        return ApiManager.getInstance(ctx).getMainApi().getTopTen(url);
    }

    @Override
    public Observable<GkEntity> loadGk(Context ctx, String keyName, String companyId) {
        String url = "https://api.example/ayzk/appci/gk?keyName=";
        url = url + keyName + "&companyId=" + companyId;
        LogUtils.debug(TAG, " commgk:" + url);

        return ApiManager.getInstance(ctx).getMainApi().getGk(url);
    }

    @Override
    public Observable<GdEntity> loadGd(Context ctx, String courseId) {
        String url = "https://api.example/ayzk/appcl/gd?courseId=";
        url = url + courseId;
        LogUtils.debug(TAG, " commgd:" + url);

        return ApiManager.getInstance(ctx).getMainApi().getGd(url);
    }

    @Override
    public Observable<ShopPreviewEntity> loadShopPreview(Context ctx, String commercialCode) {
        String url = "https://api.example/ayzk/appmycomm/gcl?commercialCode=";
        url = url + commercialCode;
        LogUtils.debug(TAG, " commgd:" + url);
        return ApiManager.getInstance(ctx).getMainApi().getShopPreview(url);
    }

    @Override
    public Observable<HometeacherBeanEntity> loadHomeTeacher(Context ctx, String dataId, String queryParam, String type, int page) {
        String url = "https://api.example/ayzk/apphomeTeacher/getdetail?dataId=";
        url = url + dataId + "&queryParam=" + queryParam + "&typeId=" + type + "&page=" + page;
        LogUtils.debug(TAG, " getTeacherList:" + url);
        return ApiManager.getInstance(ctx).getMainApi().getHomeTeacher(url);
    }

    @Override
    public Observable<UmcEntity> loadUmc(Context ctx) {
        String url = "https://api.example/ayzk/appmyuse/umc?companyId=" + AppSession.getCompanyId();
        LogUtils.debug(TAG, " umc:" + url);
        return ApiManager.getInstance(ctx).getMainApi().getUmc(url);
    }

    @Override
    public Observable<CategoryListEntity> loadCategoryList(Context ctx, String commercialCode) {
        String url = "https://api.example/ayzk/apppt/gp?commercialCode=" + commercialCode;
        LogUtils.debug(TAG, " getCategory:" + url);
        return ApiManager.getInstance(ctx).getMainApi().getCategoryList(url);
    }

    @Override
    public Observable<BaseSimpleEntity> addCategory(Context ctx, CategoryEntity courseBean) {
        String url = "https://api.example/ayzk/apppt/ir";
        Gson gson = new Gson();
        LogUtils.debug(TAG, url + " gson:" + gson.toJson(courseBean));
        return ApiManager.getInstance(ctx).getMainApi().postEntity(url, courseBean);
    }

    @Override
    public Observable<BaseSimpleEntity> updateCategory(Context ctx, CategoryEntity courseBean) {
        String url = "https://api.example/ayzk/apppt/up";
        Gson gson = new Gson();
        LogUtils.debug(TAG, url + " gson:" + gson.toJson(courseBean));
        return ApiManager.getInstance(ctx).getMainApi().postEntity(url, courseBean);
    }


    @Override
    public Observable<ShopRechargeRecordBean> loadShopRechargeRecord(Context ctx, String commercialCode, String dateTime) {
        String url = "https://api.example/ayzk/app/myCommercialCount/gccz?commercialCode=";
        url = url + commercialCode + "&dateTime=" + dateTime;
        Log.d("getShopRechargeRecord", "commercialCode=" + commercialCode + "  dateTime=" + dateTime);
        return ApiManager.getInstance(ctx).getMainApi().getShopRechargeRecord(url);
    }


    @Override
    public Observable<ShopCrashRecordBean> loadShopCrashRecord(Context ctx, String commercialCode, String dateTime) {
        String url = "https://api.example/ayzk/app/myCommercialCount/gcenb?commercialCode=";
        url = url + commercialCode + "&dateTime=" + dateTime;
        Log.d("getShopCrashRecord", "commercialCode=" + commercialCode + "  dateTime=" + dateTime);
        return ApiManager.getInstance(ctx).getMainApi().getShopCrashRecord(url);
    }

    @Override
    public Observable<ShopInstrumentRecordBean> loadShopInstrumentRecord(Context ctx, String commercialCode, String dateTime) {
        String url = "https://api.example/ayzk/app/myCommercialCount/gcd?commercialCode=";
        url = url + commercialCode + "&dateTime=" + dateTime;
        Log.d("getShopInstrumentRecord", "commercialCode=" + commercialCode + "  dateTime=" + dateTime);
        return ApiManager.getInstance(ctx).getMainApi().getShopInstrumentRecord(url);
    }

    @Override
    public Observable<ShopAllConsumeBean> loadShopAllConsume(Context ctx, String commercialCode, String dateTime) {
        String url = "https://api.example/ayzk/app/myCommercialCount/gcxh?commercialCode=";
        url = url + commercialCode + "&dateTime=" + dateTime;
        Log.d("getShopAllConsume", "commercialCode=" + commercialCode + "  dateTime=" + dateTime);
        return ApiManager.getInstance(ctx).getMainApi().getShopAllConsume(url);
    }

    @Override
    public Observable<SearchAddress> searchAddress(Context ctx, String keyword, String region) {
        String url = "https://apis.map.qq.com/ws/place/v1/suggestion?keyword=";
        url = url + keyword + "&key=YOUR_QQ_MAP_KEY&region=" + region;
        return ApiManager.getInstance(ctx).getMainApi().searchAddress(url);
    }

    @Override
    public Observable<BaseSimpleEntity> addAttendanceClass(Context ctx, AddAttendanceClassForm param) {
        String url = "https://api.example/ayzk/appshiftss/ists";
        return ApiManager.getInstance(ctx).getMainApi().postEntity(url, param);
    }

    @Override
    public Observable<BaseSimpleEntity> addAttendanceDate(Context ctx, AddAttendanceDateForm param) {
        String url = "https://api.example/ayzk/appswt/iswt";
        return ApiManager.getInstance(ctx).getMainApi().postEntity(url, param);
    }

    @Override
    public Observable<FindStoreFilterGEntity> loadFindStoreFilterG(Context ctx) {
        String url = "https://api.example/ayzk/appcommercialinfo/queryinfo";
        return ApiManager.getInstance(ctx).getMainApi().getFindStoreFilterG(url);
    }

    @Override
    public Observable<FindStoreFilterCEntity> loadFindStoreFilterC(Context ctx, String provinceName,String userId ) {
        String url = "https://api.example/ayzk/appcommercialinfo/queryinfobyprovince?provinceName="+provinceName+"&userId="+userId;
        return ApiManager.getInstance(ctx).getMainApi().getFindStoreFilterC(url);
    }

    @Override
    public Observable<FindStoreOrderEntity> loadFindStoreOrder(Context ctx, String provinceName, String cityName, String money,String userId , String payType)
    {
        String url = "https://api.example/ayzk/appcommercialinfo/ordercitydata?provinceName="+provinceName+"&cityName="+cityName+"&money="+money+"&userId="+userId+"&payType="+payType;
        return ApiManager.getInstance(ctx).getMainApi().getFindStoreOrder(url);
    }

    @Override
    public Observable<FindStoreOrder_AliPayEntity> loadFindStoreOrderAliPay(Context ctx, String provinceName, String cityName, String money, String userId, String payType) {
        String url = "https://api.example/ayzk/appcommercialinfo/ordercitydata?provinceName="+provinceName+"&cityName="+cityName+"&money="+money+"&userId="+userId+"&payType="+payType;
        return ApiManager.getInstance(ctx).getMainApi().getFindStoreOrderAliPay(url);
    }

}
