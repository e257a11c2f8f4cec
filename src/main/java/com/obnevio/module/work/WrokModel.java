/*
 * Builds the work module's server requests. Each method joins BASE_URL with an endpoint path and
 * the session token, and for some calls the session's commercial code. It logs a copy passed
 * through maskToken, then returns the Observable from the matching ApiManager service method.
 * Lookups and status changes carry every value in the query string. The insert and save methods
 * copy the token and form values into a request entity and hand it to the service with the URL.
 */
package com.obnevio.module.work;

import android.content.Context;

import com.google.gson.Gson;
import com.obnevio.longteng.utils.LogUtil;
import com.obnevio.module.bean.InsertApppurchaseEntity;
import com.obnevio.module.bean.InsertTokerEntity;
import com.obnevio.module.bean.InsertconEntity;
import com.obnevio.module.bean.RecordEntity;
import com.obnevio.module.bean.TalldetailEntity;
import com.obnevio.module.bean.TemplateEntity;
import com.obnevio.module.bean.WrokPageEntity;
import com.obnevio.module.bean.requestbean.AddCustomerEntity;
import com.obnevio.module.bean.responsebean.BargainEntity;
import com.obnevio.module.bean.responsebean.BaseEntity;
import com.obnevio.module.bean.responsebean.BaseSimpleEntity;
import com.obnevio.module.bean.responsebean.ChaseShopEntity;
import com.obnevio.module.bean.responsebean.CommTookeenEntity;
import com.obnevio.shared.api.network.ApiManager;
import com.obnevio.shared.util.AppSession;

import rx.Observable;

public class WrokModel implements WrokContract.Model {
    private static final String TAG = WrokModel.class.getCanonicalName();

    /**
     * Every endpoint path below is appended to this prefix.
     */
    private static final String BASE_URL = "https://api.shop.example/service/";

    // Hides the session token before a request is written to the log
    private static String maskToken(String text) {
        // Covers both places a token appears in logged text: a query pair such as
        // "x?tokenCode=abc&page=2" becomes "x?tokenCode=***&page=2", and a JSON pair
        // "tokenCode":"abc" becomes "tokenCode":"***".
        return text.replaceAll("tokenCode=[^&?\\s]*", "tokenCode=***")
                .replaceAll("\"tokenCode\":\"[^\"]*\"", "\"tokenCode\":\"***\"");
    }

    @Override
    public Observable<WrokPageEntity> getFightGroup(Context context) {
        String url = BASE_URL + "appBargainContent/getFightGroup?tokenCode=" + AppSession.getToken();
        LogUtil.info(TAG, maskToken(url + "?tokenCode=" + AppSession.getToken()));
        return ApiManager.getInstance(context).getApiService().getFightGroup(url);
    }

    // 添加客户
    @Override
    public Observable<BaseSimpleEntity> addCustomer(Context context, AddCustomerEntity addCustomerEntity) {
        // No token goes into this URL; the service receives the caller's entity as given.
        String url = BASE_URL + "appcommClient/insert";
        LogUtil.info(TAG, maskToken(url + "?tokenCode=" + AppSession.getToken() + " clientMarried:" + addCustomerEntity.getClientMarried()));
        return ApiManager.getInstance(context).getApiService().addCustomer(url, addCustomerEntity);
    }


    //保存砍价或组团信息
    @Override
    public Observable<BaseSimpleEntity> insertBargain(Context context, String title, String originalPrice, String
            minimumPrice, String joinNumber, String markNeed, String content, String sharePath, long openDate, long
                                                              overDate, boolean is, String projectContent) {
        InsertconEntity insertconEntity = new InsertconEntity();

        String url = BASE_URL + "appBargainContent/insertcon";
        // The same entity goes to either endpoint; only the path depends on the flag.
        if (!is) {
            url = BASE_URL + "appBargainContent/insertBargainer";
        }

        // For these posts the token travels inside the entity rather than in the URL.
        insertconEntity.setTokenCode(AppSession.getToken());
        insertconEntity.setTitle(title);
        insertconEntity.setOriginalPrice(originalPrice);
        insertconEntity.setMinimumPrice(minimumPrice);
        insertconEntity.setJoinNumber(joinNumber);
        insertconEntity.setMarkNeed(markNeed);
        insertconEntity.setContent(content);
        insertconEntity.setOpenDate(openDate);
        insertconEntity.setOverDate(overDate);
        insertconEntity.setSharePath(sharePath);
        insertconEntity.setProjectContent(projectContent);
        Gson gson = new Gson();
        // The whole entity is logged as JSON, so the token stays hidden only if it serialises
        // under the key tokenCode, which the second maskToken pattern matches.
        LogUtil.info(TAG, maskToken(url + "?projectContent=" + gson.toJson(insertconEntity)));
        return ApiManager.getInstance(context).getApiService().insertBargain(url, insertconEntity);
    }

    //保存团购信息
    @Override
    public Observable<BaseSimpleEntity> insertCommTookeen(Context context, String tookeenName, String markMoney, String
            reserv, String newpoint, String consumerPurchase, String deviceMac, String strPhoto, long startTime, long
                                                                  endTime) {
        InsertTokerEntity insertTokerEntity = new InsertTokerEntity();
        String url = BASE_URL + "appcommTookeen/insert";

        // Arguments are mapped by position, not by name: newpoint fills useCount, consumerPurchase
        // fills other, deviceMac fills useRule and strPhoto fills shareUrl.
        insertTokerEntity.setTokenCode(AppSession.getToken());
        insertTokerEntity.setTookeenName(tookeenName);
        insertTokerEntity.setMarkMoney(markMoney);
        insertTokerEntity.setUseCount(newpoint);
        insertTokerEntity.setUseRule(deviceMac);
        insertTokerEntity.setOther(consumerPurchase);
        insertTokerEntity.setOpenDate(startTime);
        insertTokerEntity.setOverDate(endTime);
        insertTokerEntity.setShareUrl(strPhoto);
        LogUtil.info(TAG, maskToken(url + "?tokenCode=" + AppSession.getToken() + " openDate:" + startTime + "" +
                " overDate:" + endTime));
        return ApiManager.getInstance(context).getApiService().insertCommTookeen(url, insertTokerEntity);
    }

    //保存进店免费有礼
    @Override
    public Observable<BaseSimpleEntity> savePurchaseShop(Context context, String title, String originalPrice, String
            markMoney, String reserv, String newpoint, String consumerPurchase, String deviceMac, long startTime, long
                                                                 endTime) {
        InsertApppurchaseEntity purchaseEntity = new InsertApppurchaseEntity();
        String url = BASE_URL + "apppurchaseShop/save";

        // Arguments are mapped by position: markMoney fills minimumPrice, newpoint fills markNeed,
        // consumerPurchase fills content, deviceMac fills shareUrl and reserv fills joinNumber.
        purchaseEntity.setTokenCode(AppSession.getToken());
        purchaseEntity.setTitle(title);
        purchaseEntity.setOriginalPrice(originalPrice);
        purchaseEntity.setMinimumPrice(markMoney);
        purchaseEntity.setContent(consumerPurchase);
        purchaseEntity.setMarkNeed(newpoint);
        purchaseEntity.setOpenDate(startTime);
        purchaseEntity.setOverDate(endTime);
        purchaseEntity.setShareUrl(deviceMac);
        purchaseEntity.setJoinNumber(reserv);
        // The commercial code comes from the session, not from the caller.
        purchaseEntity.setCommercialCode(AppSession.getCommercialCode());
        Gson gson = new Gson();
        LogUtil.info(TAG, maskToken(url + "?tokenCode=" + AppSession.getToken() + " gson:" + gson.toJson(purchaseEntity)));
        return ApiManager.getInstance(context).getApiService().savePurchaseShop(url, purchaseEntity);
    }


    @Override
    public Observable<BaseEntity> advanceEnd(Context context, String activityMake, int type) {
        // The bargain endpoint is the default; type 0 switches to the group-buy endpoint with
        // commTookeenId, type 3 to the purchase-shop endpoint with purchaseId, and any other
        // value, such as 1 or 2, keeps this URL.
        String url = BASE_URL + "appBargainContent/advanceEnd?tokenCode=" + AppSession.getToken() +
                "&acitvityItmeId=" + activityMake;
        if (type == 0) {
            url = BASE_URL + "appcommTookeen/advanceEnd?tokenCode=" + AppSession.getToken() +
                    "&commTookeenId=" + activityMake;
        }else if (type ==3){
            url = BASE_URL + "apppurchaseShop/advanceEnd?tokenCode=" + AppSession.getToken() +
                    "&purchaseId=" + activityMake;
        }
        LogUtil.info(TAG, maskToken(url + "?tokenCode=" + AppSession.getToken()));
        return ApiManager.getInstance(context).getApiService().advanceEnd(url);
    }


    //参与人员列表
    @Override
    public Observable<RecordEntity> listHasAttendPerson(Context context, String activityMake, int commTookeenType) {
        String url_bg = BASE_URL + "appActivityMake/listHasYuyue?tokenCode=" + AppSession.getToken();
        String url;
        // Only the name of the id parameter changes: acitvityItmeId for type 3, activityId
        // otherwise.
        if (commTookeenType == 3) {
            url = BASE_URL + "apppurchaseShopPayment/listHasAttendPerson?tokenCode=" + AppSession.getToken() +
                    "&acitvityItmeId=" + activityMake;
        } else {
            url = BASE_URL + "apppurchaseShopPayment/listHasAttendPerson?tokenCode=" + AppSession.getToken() +
                    "&activityId=" + activityMake;
        }
        LogUtil.info(TAG, maskToken(url));
        return ApiManager.getInstance(context).getApiService().listHasAttendPerson(url);
    }

    //业务员选择砍价产品获取砍价信息
    @Override
    public Observable<BargainEntity> getBargain(Context context) {
        String url = BASE_URL + "appBargainContent/getBargain?tokenCode=" + AppSession.getToken();
        LogUtil.info(TAG, maskToken(url + "?tokenCode=" + AppSession.getToken()));
        return ApiManager.getInstance(context).getApiService().getBargain(url);
    }

    //业务员选择团购信息
    @Override
    public Observable<CommTookeenEntity> getCommTookeen(Context context) {
        String url = BASE_URL + "appcommTookeen/getCommTookeen?tokenCode=" + AppSession.getToken();
        LogUtil.info(TAG, maskToken(url + "?tokenCode=" + AppSession.getToken()));
        return ApiManager.getInstance(context).getApiService().getCommTookeen(url);
    }


    //微商城查询营销模板
    @Override
    public Observable<TemplateEntity> getTemplate(Context context, String type) {
        // The template type goes into the query as given.
        String url = BASE_URL + "appmarkTemplate/gettemplate?tokenCode=" + AppSession.getToken() + "&templateType="
                + type;
        LogUtil.info(TAG, maskToken(url + "?tokenCode=" + AppSession.getToken()));
        return ApiManager.getInstance(context).getApiService().getTemplate(url);
    }

    @Override
    public Observable<TalldetailEntity> getAllDetail(Context context, String makeParam, int type) {
        // The int argument is sent as page, so type 2 with makeParam "x" ends the URL with
        // "&makeParam=x&page=2".
        String url = BASE_URL + "appactivityDetail/getalldetail?tokenCode=" + AppSession.getToken() + "&"
                + "commercialCode=" + AppSession.getCommercialCode() + "&"
                + "makeParam=" + makeParam + "&"
                + "page=" + type;
        LogUtil.info(TAG, maskToken(url + "?tokenCode=" + AppSession.getToken()));
        return ApiManager.getInstance(context).getApiService().getAllDetail(url);
    }

    @Override
    public Observable<ChaseShopEntity> findAllShops(Context context) {
        // Limits the shop list to the session's commercial code.
        String url = BASE_URL + "apppurchaseShop/findAll?tokenCode=" + AppSession.getToken() +
                "&commercialCode=" + AppSession.getCommercialCode();
        LogUtil.info(TAG, maskToken(url + "?tokenCode=" + AppSession.getToken()));
        return ApiManager.getInstance(context).getApiService().findAllShops(url);
    }

    @Override
    public Observable<BaseSimpleEntity> updateActivityMake(Context context, String activityMakeId) {
        // isAdd is fixed at 1, so this call has no way to send another value.
        String url = BASE_URL + "appActivityMake/update?tokenCode=" + AppSession.getToken() +
                "&isAdd=1" +
                "&acitvityMakeId=" + activityMakeId;
        LogUtil.info(TAG, maskToken(url));
        return ApiManager.getInstance(context).getApiService().updateActivityMake(url);
    }
}
