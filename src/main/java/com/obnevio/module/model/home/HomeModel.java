/*
 * Supplies the home screen's data by turning each call into a full request URL and passing it to
 * one of three services from ApiManager.getInstance(context): getHomeApi, getMainApi or
 * getDeviceApi. Most endpoints add the session token from AppSession as a tokenCode query
 * parameter, and those URLs go through maskToken before they are logged, so the log shows no token
 * value. Each method returns the service's Observable without subscribing to it, so the caller
 * decides when and on which thread the request runs. Apart from the constant log tag the class
 * keeps no state, so any instance behaves the same.
 */
package com.obnevio.module.model.home;

import android.content.Context;

import com.obnevio.longteng.utils.LogUtil;
import com.obnevio.module.bean.FindKnowledgeHomeListEntity;
import com.obnevio.module.bean.FindKnowledgeSeltypeEntity;
import com.obnevio.module.bean.FindTalenterHomeListEntity;
import com.obnevio.module.bean.MsgActivityEntity;
import com.obnevio.module.bean.MsgNoticeCashRentEntity2;
import com.obnevio.module.bean.VersionEntity;
import com.obnevio.module.bean.responsebean.BannerEntity;
import com.obnevio.module.bean.responsebean.FindInstrumentEntity;
import com.obnevio.module.bean.responsebean.HomeEverydayBean2;
import com.obnevio.module.bean.responsebean.HomeLessionEntity;
import com.obnevio.module.bean.responsebean.HomeNewsBean;
import com.obnevio.module.bean.responsebean.MorningtextEntity;
import com.obnevio.module.bean.responsebean.SubscribeEntity;
import com.obnevio.module.bean.responsebean.UserInfoEntity;
import com.obnevio.module.discover.HomeContract;
import com.obnevio.shared.api.network.ApiManager;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.LogUtils;

import rx.Observable;

/**
 * description: 首页的网络请求类
 */

public class HomeModel implements HomeContract.Model {


    private static final String TAG = HomeModel.class.getSimpleName();

    /**
     * 日志中隐藏 tokenCode
     */
    private static String maskToken(String endPoint) {
        // The pattern stops at the next '&', so only the token value is replaced and later
        // parameters stay readable. For example, "...getmeslist?tokenCode=ab12&typeState=2"
        // becomes "...getmeslist?tokenCode=***&typeState=2". An empty token also becomes
        // "tokenCode=***", and a URL with no tokenCode is returned unchanged.
        return endPoint.replaceAll("tokenCode=[^&]*", "tokenCode=***");
    }

    /**
     * This method sends the same URL through the same getHomeApi call as
     * HomeMoreModel.loadEveryday, so a change to this endpoint has to be made in both places.
     */
    @Override
    public Observable<HomeEverydayBean2> getEveryday(Context context) {
        String endPoint = "https://api.example/ayzk/appshophomepage/dayshop";
        LogUtils.debug(TAG, "getEverydayGoods endPoint:" + endPoint);
        return ApiManager.getInstance(context).getHomeApi().fetchEverydayList(endPoint);
    }

    /**
     * This method sends the same URL through the same call as HomeMoreModel.loadNews. No token is
     * sent, so the URL is logged as built.
     */
    @Override
    public Observable<HomeNewsBean> getNews(Context context) {
        String endPoint = "https://api.example/ayzk/appmsghomepage/msgdata";
        LogUtils.debug(TAG, "getNews endPoint:" + endPoint);
        return ApiManager.getInstance(context).getHomeApi().fetchNewsList(endPoint);
    }

    @Override
    public Observable<BannerEntity> getBanner(Context context) {
        String endPoint = "https://api.example/ayzk/appmycomm/getbannerimg"
                + "?tokenCode=" + AppSession.getToken();
        LogUtils.debug(TAG, "getBanner endPoint:" + maskToken(endPoint));
        return ApiManager.getInstance(context).getHomeApi().fetchBanners(endPoint);
    }


    /**
     * 检测版本更新
     */
    @Override
    public Observable<VersionEntity> getVersion(Context context) {
        // The token is not added to this URL. It is passed to the device service's getVersion as a
        // separate argument, so the URL logged here carries no token and needs no masking.
        String endPoint = "https://api.example/ayzk/appversion/check" + "?versionType=android";
        LogUtil.info(TAG,endPoint);
        return ApiManager.getInstance(context).getDeviceApi().getVersion(endPoint, AppSession.getToken());
    }

    @Override
    public Observable<UserInfoEntity> getUserInfo(Context context) {

        String endPoint = "https://api.example/ayzk/appsysnrblogin/getUserInfo"
                + "?tokenCode=" + AppSession.getToken();
        LogUtils.debug("endPoint", "endPoint=" + maskToken(endPoint));

        return ApiManager.getInstance(context).getMainApi().getUserInfo(endPoint);
    }

    @Override
    public Observable<HomeLessionEntity> getLession(Context context) {

        // HomeMoreModel.loadLessons sends this URL through getHomeApi; this one uses
        // getMainApi.
        String endPoint = "https://api.example/ayzk/appfront/fronttype";
        LogUtils.debug("endPoint","endPoint="+endPoint);
        return ApiManager.getInstance(context).getMainApi().getHomeLession(endPoint);
    }

    @Override
    public Observable<MsgNoticeCashRentEntity2> getNoticeCashRent(Context context) {
        String endPoint = "https://api.example/ayzk/appmsg/getmes" + "?tokenCode=" + AppSession.getToken();
        LogUtil.info(TAG, maskToken(endPoint));
        return ApiManager.getInstance(context).getMainApi().getMsgNoticeCashRent(endPoint);
    }

    @Override
    public Observable<MsgActivityEntity> getActivity(Context context) {
        // This method uses the same path and the same getMsgActivity call as getActivityList, and
        // both results are parsed into MsgActivityEntity. Only typeState differs: 2 here and 1
        // there.
        String endPoint = "https://api.example/ayzk/appfront/getmeslist" + "?tokenCode=" + AppSession.getToken()+"&typeState=2";
        LogUtil.info(TAG, maskToken(endPoint));
        return ApiManager.getInstance(context).getMainApi().getMsgActivity(endPoint);
    }

    @Override
    public Observable<MsgActivityEntity> getActivityList(Context context) {
        String endPoint = "https://api.example/ayzk/appfront/getmeslist" + "?tokenCode=" + AppSession.getToken()+"&typeState=1";
        LogUtil.info(TAG, maskToken(endPoint));
        return ApiManager.getInstance(context).getMainApi().getMsgActivity(endPoint);
    }

    /**
     * 获取老师列表
     */
    @Override
    public Observable<FindTalenterHomeListEntity> getTalenterList(Context context, String talentedType, int page) {
        // Parameters are appended in the order talentedType, page, tokenCode. For example,
        // talentedType "2" and page 1 give "...?talentedType=2&page=1&tokenCode=" followed by the
        // token, and the log shows that token as ***.
        String endPoint = "https://api.example/ayzk/apptalented/gethometeacherdetail" + "?talentedType=" + talentedType + "&page=" + page + "&tokenCode=" + AppSession.getToken();
        LogUtils.debug(TAG, "getFindTalenterHomeList endPoint:" + maskToken(endPoint));
        return ApiManager.getInstance(context).getHomeApi().fetchTalenterHomeList(endPoint);
    }

    /**
     * 获取广告列表
     */
    @Override
    public Observable<FindInstrumentEntity> getInstrument(Context context, String typeId) {
        // No token is sent for this list, so the URL is logged as built.
        String endPoint = "https://api.example/ayzk/appadvertising/advertisinglist" + "?typeId=" + typeId;
        LogUtils.debug(TAG, "getFindInstrumentData endPoint=" + endPoint);
        return ApiManager.getInstance(context).getHomeApi().fetchInstrumentList(endPoint);
    }

    /**
     * 获取知识列表
     */
    @Override
    public Observable<FindKnowledgeHomeListEntity> getKnowledgeList(Context context, String typeId, int pageNums) {
        // The page number is sent under the name pageNums, not page as in getTalenterList. Each
        // endpoint's parameter names must be kept exactly as written here.
        String endPoint = "https://api.example/ayzk/appcourseintroduce/getcourse" + "?typeId=" + typeId + "&pageNums=" + pageNums + "&tokenCode=" + AppSession.getToken();
        LogUtils.debug(TAG, "getFindKnowledgeHomeList endPoint:" + maskToken(endPoint));
        return ApiManager.getInstance(context).getHomeApi().fetchKnowledgeHomeList(endPoint);
    }

    /**
     * 获取今日晨语
     */
    @Override
    public Observable<MorningtextEntity> getMorningText(Context context) {
        // The user is identified by AppSession's userId and userName rather than by a token. With
        // no tokenCode in the URL, it is logged as built, user name included.
        String endPoint = "https://api.example/ayzk/appmorning/morningtext" + "?userId=" + AppSession.getUserId() + "&userName=" + AppSession.getUserName();
        LogUtils.debug(TAG, "getMorningtext endPoint:" + endPoint);
        return ApiManager.getInstance(context).getHomeApi().fetchMorningText(endPoint);
    }

    /**
     * 获取知识类型
     */
    @Override
    public Observable<FindKnowledgeSeltypeEntity> getKnowledgeSelType(Context context) {
        String endPoint = "https://api.example/ayzk/appcoursetype/gettype" + "?tokenCode=" + AppSession.getToken();
        LogUtils.debug(TAG, "endPoint:" + maskToken(endPoint));
        return ApiManager.getInstance(context).getHomeApi().fetchKnowledgeSelType(endPoint);
    }

    @Override
    public Observable<SubscribeEntity> getSubscribe(Context context) {
        // This request is keyed by userId alone and carries no token.
        String endPoint = "https://api.example/ayzk/appsubscribe/getsubscribe" + "?userId=" + AppSession.getUserId();
        LogUtils.debug(TAG, "endPoint  getSubscribe:" + endPoint);
        return ApiManager.getInstance(context).getHomeApi().fetchSubscribe(endPoint);
    }

}
