/*
 * Implements the once-card Model by building each endpoint URL through string concatenation and
 * handing it to one of ApiManager's API groups, which returns the Observable. Session values are
 * read from AppSession at call time: getToken for the token-bearing requests and getCommercialCode
 * for most project and order queries. Requests split over four groups: the welfare card API for
 * projects, card types, details, payment and claiming; the wallet API for order statistics,
 * company projects, edits, orders and card transfers; the device API for equipment transfers; and
 * the home API for banners. Calls that carry more than a query pass an object or body alongside
 * the URL.
 */
package com.obnevio.module.oncecard;

import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;
import com.obnevio.longteng.utils.LogUtil;
import com.obnevio.module.bean.IntrasnRecordEntity;
import com.obnevio.module.bean.OnceCardListEntity;
import com.obnevio.module.bean.WxPayEntity;
import com.obnevio.module.bean.ex.commProject;
import com.obnevio.module.bean.requestbean.CardTransferOrderEntity;
import com.obnevio.module.bean.requestbean.CommProject;
import com.obnevio.module.bean.responsebean.BaseSimpleEntity;
import com.obnevio.module.bean.responsebean.CrdeProjectEntity;
import com.obnevio.module.bean.responsebean.FindInstumentFirstEntity;
import com.obnevio.module.bean.responsebean.GetWelfareCardSuccess;
import com.obnevio.module.bean.responsebean.GetcardtransferEntity;
import com.obnevio.module.bean.responsebean.GetcompanyProjectEntity;
import com.obnevio.module.bean.responsebean.GetcrdeorderBIEntity;
import com.obnevio.module.bean.responsebean.GetcrdeorderEntity;
import com.obnevio.module.bean.responsebean.GetcrdetypeEntity;
import com.obnevio.module.bean.responsebean.UseRecordEntity;
import com.obnevio.shared.api.network.ApiManager;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.LogUtils;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class OnceCardModel implements OnceCardContract.Model {
    /**
     * Canonical class name, com.obnevio.module.oncecard.OnceCardModel, used as the log tag for
     * LogUtil and some LogUtils calls.
     */
    private static final String TAG = OnceCardModel.class.getCanonicalName();

    @Override
    public Observable<CrdeProjectEntity> getCrdeProject(Context context, boolean showAll) {
        // Example: token t1 and commercial code c9 give
        // .../getCrdeProject?tokenCode=t1&commercialCode=c9; with showAll the path becomes
        // getAllCrdeProject and the query is unchanged.
        String url = "https://api.example/ayzk/appcommProject/getCrdeProject?" + "tokenCode=" + AppSession.getToken() + "&commercialCode=" + AppSession.getCommercialCode();

        if (showAll)
            url = "https://api.example/ayzk/appcommProject/getAllCrdeProject?" + "tokenCode=" + AppSession.getToken() + "&commercialCode=" + AppSession.getCommercialCode();

        // The token is masked before logging: replacing tokenCode=t1 with tokenCode=*** leaves the
        // rest of the URL intact. The search text is rebuilt from a second getToken call, so it
        // matches only while the token is the same on both reads.
        LogUtil.info(TAG, url.replace("tokenCode=" + AppSession.getToken(), "tokenCode=***"));
        return com.obnevio.shared.api.network.ApiManager.getInstance(context).getWelfareCardApi().getCrdeProject(url);
    }

    @Override
    public Observable<CrdeProjectEntity> getCrdeProjectByBrand(Context context, String brandid, boolean showAll) {
        // brandid is appended as brandsId without encoding.
        String url = "https://api.example/ayzk/appcommProject/getCrdeProject?" + "tokenCode=" + AppSession.getToken() + "&commercialCode=" + AppSession.getCommercialCode()+ "&brandsId=" + brandid;

        if (showAll)
            url = "https://api.example/ayzk/appcommProject/getAllCrdeProject?" + "tokenCode=" + AppSession.getToken() + "&commercialCode=" + AppSession.getCommercialCode()+ "&brandsId=" + brandid;

        LogUtil.info(TAG,  "/appcommProject/getAllCrdeProject=" + url.replace("tokenCode=" + AppSession.getToken(), "tokenCode=***"));
        return com.obnevio.shared.api.network.ApiManager.getInstance(context).getWelfareCardApi().getCrdeProject(url);
    }

    @Override
    public Observable<GetcrdetypeEntity> getCrdeType(Context context, String userId) {
        // Sends only userId; no token or commercial code is attached, and the URL is logged in
        // full.
        String endPoint = "https://api.example/ayzk/appsyscrdetime/getcrdetype?" +
                "userId=" + userId;
        LogUtil.info(TAG, endPoint);
        return com.obnevio.shared.api.network.ApiManager.getInstance(context).getWelfareCardApi().getCrdeType(endPoint);
    }

    @Override
    public Observable<GetcrdetypeEntity> getCrdeTypeByDevice(Context context, String userId, String cardType, String deviceName) {
        // Same endpoint as getCrdeType, narrowed by cardType and deviceName, but returned through
        // getCrdeTypeByDevice.
        String endPoint = "https://api.example/ayzk/appsyscrdetime/getcrdetype?" +
                "userId=" + userId +
                "&cardType=" + cardType +
                "&deviceName=" + deviceName;
        LogUtil.info(TAG, endPoint);
        return com.obnevio.shared.api.network.ApiManager.getInstance(context).getWelfareCardApi().getCrdeTypeByDevice(endPoint);
    }

    @Override
    public Observable<UseRecordEntity> getCrdeDetail(Context context, String deviceName, String clientId, String userId, String cardType) {
        // The URL order differs from the parameter order: userId comes first, then deviceName,
        // clientId and cardType.
        String endPoint = "https://api.example/ayzk/appsyscrdetime/getcrdedetail?" +
                "userId=" + userId +
                "&deviceName=" + deviceName +
                "&clientId=" + clientId +
                "&cardType=" + cardType;
        LogUtil.info(TAG, endPoint);
        return com.obnevio.shared.api.network.ApiManager.getInstance(context).getWelfareCardApi().getCrdeDetail(endPoint);
    }

    @Override
    public Observable<WxPayEntity> cardPay(Context context, String money, String shopId, String clientId, String clientName, String clientPhone, String payType) {
        // Every value goes into the query as given, including clientName and clientPhone; only the
        // token is masked in the log below.
        String endPoint = "https://api.example/ayzk/apppay/cardpay?" +
                "tokenCode=" + AppSession.getToken() +
                "&money=" + money +
                "&shopId=" + shopId +
                "&clientId=" + clientId +
                "&clientName=" + clientName +
                "&clientPhone=" + clientPhone +
                "&payType=" + payType
                ;
        LogUtil.info(TAG, endPoint.replace("tokenCode=" + AppSession.getToken(), "tokenCode=***"));
        return com.obnevio.shared.api.network.ApiManager.getInstance(context).getWelfareCardApi().cardPay(endPoint);
    }

    @Override
    public Observable<GetcrdeorderBIEntity> getCrdeOrderBI(Context context) {
        // Takes nothing besides the Context; the commercial code alone selects the statistics.
        String url = "https://api.example/ayzk/appsyscrdetime/getcrdeorderBI" + "?commercialCode=" + AppSession.getCommercialCode();
        return com.obnevio.shared.api.network.ApiManager.getInstance(context).getWalletApi().getCrdeOrderBI(url);
    }

    @Override
    public Observable<GetcompanyProjectEntity> getCompanyProject(Context context) {
        String url = "https://api.example/ayzk/appcommProject/getcompanyProject" + "?commercialCode=" + AppSession.getCommercialCode();
        return com.obnevio.shared.api.network.ApiManager.getInstance(context).getWalletApi().getCompanyProject(url);
    }

    @Override
    public Observable<BaseSimpleEntity> insertTatch(Context context, commProject projectbyname) {
        // Gson serialises the object only for the debug log; the object itself is passed to
        // insertTatch.
        LogUtils.debug("inserttatch", "inserttatch:" + new Gson().toJson(projectbyname));
        String url = "https://api.example/ayzk/appcommProject/inserttatch";
        return com.obnevio.shared.api.network.ApiManager.getInstance(context).getWalletApi().insertTatch(url, projectbyname);
    }

    @Override
    public Observable<BaseSimpleEntity> updateProject(Context context, CommProject projectbyid) {
        String url = "https://api.example/ayzk/appcommProject/update";
        // projectbyid travels as request data; the URL carries no query.
        return com.obnevio.shared.api.network.ApiManager.getInstance(context).getWalletApi().updateProject(url, projectbyid);
    }

    @Override
    public Observable<GetcrdeorderEntity> getCrdeOrder(Context context, String projectId) {
        // Example: commercial code c9 and projectId p5 give
        // .../getcrdeorder?commercialCode=c9&projectId=p5.
        String url = "https://api.example/ayzk/appsyscrdetime/getcrdeorder" + "?" +
                "commercialCode=" + AppSession.getCommercialCode() + "&projectId=" + projectId ;
        LogUtils.debug("getcrdeorder", "getcrdeorder:" + url + "?commercialCode=" + AppSession.getCommercialCode() + "&projectId=" + projectId);
        return com.obnevio.shared.api.network.ApiManager.getInstance(context).getWalletApi().getCrdeOrder(url);
    }

    @Override
    public Observable<GetcrdeorderEntity> getOrderCrdeDetail(Context context, String orderId, String userId, String orderCode) {
        // orderCode is sent under the name cardCode, alongside userId and the commercial code.
        String url = "https://api.example/ayzk/appsyscrdetime/getordercrdedetail" + "?" +
                "commercialCode=" + AppSession.getCommercialCode() + "&userId=" + userId + "&cardCode=" + orderCode;
        LogUtils.debug("getordercrdedetail", "getordercrdedetail:" + url);
        return com.obnevio.shared.api.network.ApiManager.getInstance(context).getWalletApi().getOrderCrdeDetail(url);
    }

    @Override
    public Observable<GetcardtransferEntity> getCardTransfer(Context context,String userId,String userParam,String page) {
        // Only userParam goes through Uri.encode, so free text with spaces or & arrives as one
        // value; userId and page are appended as they are.
        String url = "https://api.example/ayzk/appcardtransfer/getcardtransfer"+"?userId="+userId+"&page="+page+"&userParam="+Uri.encode(userParam);
        LogUtils.debug("getcardtransfer", "getcardtransfer:" + url);
        return com.obnevio.shared.api.network.ApiManager.getInstance(context).getWalletApi().getCardTransfer(url);
    }

    @Override
    public Observable<BaseSimpleEntity> updateCardData(Context context, String cardorderid) {
        HashMap<String, Integer> paramsMap = new HashMap<>();
        // The JSON body is built by hand: cardorderid 42 gives {"cardOrderId":"42"}, with the
        // value placed between quotes without escaping.
        String json = "{\"cardOrderId\":\"" + cardorderid + "\"}";
        // Wrapped as a UTF-8 application/json RequestBody so the text is sent as the JSON body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        String url = "https://api.example/ayzk/appcardtransfer/updatecarddata";
        LogUtils.debug("getcardtransfer", "getcardtransfer:" + url);
        return com.obnevio.shared.api.network.ApiManager.getInstance(context).getWalletApi().updateCardData(url, body);
    }

    @Override
    public Observable<BaseSimpleEntity> inCardData(Context context, CardTransferOrderEntity cardTransferOrderEntity) {
        String url = "https://api.example/ayzk/appcardtransfer/incarddata" ;
        LogUtils.debug("incarddata", "incarddata:" + new Gson().toJson(cardTransferOrderEntity));
        // Gson renders the entity only for the log; the entity itself goes to inCardData.
        return com.obnevio.shared.api.network.ApiManager.getInstance(context).getWalletApi().inCardData(url, cardTransferOrderEntity);
    }

    @Override
    public Observable<IntrasnRecordEntity> getTransfer(Context context, String userId, String userParam, String page) {
        // Mirrors getCardTransfer's query for equipment transfers, with userParam encoded the same
        // way, but goes through the device API.
        String endPoint = "https://api.example/ayzk/appequipmenttransfer/gettransfer?" +
                "userId=" + userId +
                "&page=" + page +
                "&userParam=" + Uri.encode(userParam);
        LogUtils.debug(TAG, "endPoint:" + endPoint);
        return com.obnevio.shared.api.network.ApiManager.getInstance(context)
                .getDeviceApi().getTransfer(endPoint);
    }

    @Override
    public Observable<GetWelfareCardSuccess> insertCard(Context context, OnceCardListEntity cardListEntity) {
        // The split literal joins to .../ayzk/appsyscrdetime/insertcard; the card entity travels
        // as request data and the result type is GetWelfareCardSuccess.
        String url = "https://api.example/" + "ayzk/appsyscrdetime/insertcard";
        LogUtil.info(TAG, url);
        return com.obnevio.shared.api.network.ApiManager.getInstance(context).getWelfareCardApi().insertCard(url, cardListEntity);
    }

    @Override
    public Observable<FindInstumentFirstEntity> getBannerList(Context context, String brandid) {
        String url = "https://api.example/ayzk/appbrandsbanner/getbannerlist?brandsId=" + brandid;
        LogUtils.debug("endPoint", "appbrandsbanner/getbannerlist="+url);
        // The only call here that goes through the imported ApiManager name and the home API;
        // brandid is sent as brandsId.
        return ApiManager.getInstance(context).getHomeApi().getBannerList(url);
    }

}
