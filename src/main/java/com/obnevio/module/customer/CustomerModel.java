/*
 * Implements the customer module's model contract as a thin network layer: each method either
 * builds a query-string URL or fills a request object, logs it, and returns the Observable from
 * one of the ApiManager services (the general API service, the main API, the device API or the
 * welfare-card API) without subscribing to it, so no request starts until the caller subscribes.
 * Session values such as user id, user name, commercial code and token code are read from
 * AppSession at call time, so the session must be populated before these methods run. Apart from
 * the log tag the class holds no state, and every method looks up ApiManager afresh for the
 * Context it is given. Most query values are appended exactly as passed; only clientParam,
 * lableName and paramName go through Uri.encode.
 */
package com.obnevio.module.customer;

import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;
import com.obnevio.longteng.utils.LogUtil;
import com.obnevio.module.bean.InsertLableEntity;
import com.obnevio.module.bean.InsertPhotoEntity;
import com.obnevio.module.bean.InsertreportEntity;
import com.obnevio.module.bean.LableEntity;
import com.obnevio.module.bean.LableGroupEntity;
import com.obnevio.module.bean.ListCommRoleEntity;
import com.obnevio.module.bean.MyCommercialEntity;
import com.obnevio.module.bean.OffLineUseDetailEntity;
import com.obnevio.module.bean.PriceSchemeEntity;
import com.obnevio.module.bean.ProductDetailEntity;
import com.obnevio.module.bean.QRCodeEntity;
import com.obnevio.module.bean.RerciveEntity;
import com.obnevio.module.bean.ShareCardEntity;
import com.obnevio.module.bean.SkintypeEntity;
import com.obnevio.module.bean.SmsModelEntity;
import com.obnevio.module.bean.SmstypeEntity;
import com.obnevio.module.bean.UpdateCommiconEntity;
import com.obnevio.module.bean.UpdateadduserEntity;
import com.obnevio.module.bean.insertSmstypeEntity;
import com.obnevio.module.bean.requestbean.AddCustomerEntity;
import com.obnevio.module.bean.requestbean.BatchImportEntity;
import com.obnevio.module.bean.requestbean.CommClientEntity;
import com.obnevio.module.bean.requestbean.CommInPhotoEntity;
import com.obnevio.module.bean.requestbean.DevcouponEntity;
import com.obnevio.module.bean.requestbean.DeviceBinding;
import com.obnevio.module.bean.requestbean.FeedBackEntity;
import com.obnevio.module.bean.requestbean.FlowImgEntity;
import com.obnevio.module.bean.requestbean.FollowupEntity;
import com.obnevio.module.bean.responsebean.AddGrovedEntity;
import com.obnevio.module.bean.responsebean.BaseEntity;
import com.obnevio.module.bean.responsebean.BaseSimpleEntity;
import com.obnevio.module.bean.responsebean.BingInstrumentEntity;
import com.obnevio.module.bean.responsebean.CategoryListEntity;
import com.obnevio.module.bean.responsebean.ClientdayEntity;
import com.obnevio.module.bean.responsebean.CommPhotoEntity;
import com.obnevio.module.bean.responsebean.CustomerFileListEntity;
import com.obnevio.module.bean.responsebean.GetCommallEntity;
import com.obnevio.module.bean.responsebean.GetFeedbackListEntity;
import com.obnevio.module.bean.responsebean.GetPhotoEntity;
import com.obnevio.module.bean.responsebean.GetPigenholeEntity;
import com.obnevio.module.bean.responsebean.GetProjectListEntity;
import com.obnevio.module.bean.responsebean.GetReportEntity;
import com.obnevio.module.bean.responsebean.GetcrdetypeEntity;
import com.obnevio.module.bean.responsebean.GetdeviceCodekeyEntity;
import com.obnevio.module.bean.responsebean.MobanEntity;
import com.obnevio.module.bean.updateCommercialEntity;
import com.obnevio.shared.api.network.ApiManager;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;

/**
 * 客户模块model
 */

public class CustomerModel implements CustomerContract.Model {

    /**
     * Simple class name, used as the log tag by most log calls here; a few calls use their own
     * literal tags instead.
     */
    private static final String TAG = CustomerModel.class.getSimpleName();

    /**
     * Posts the caller's entity unchanged to the client insert path through postCustomer;
     * editCustomer uses the same service method and differs only in the path. Only the married
     * field is written to the log, so the log does not show the full body.
     */
    @Override
    public Observable<BaseSimpleEntity> addCustomer(Context context, AddCustomerEntity addCustomerEntity) {

        LogUtil.info(TAG, "https://api.example/ayzk/appcommClient/insert clientMarried:" + addCustomerEntity.getClientMarried());
        return ApiManager.getInstance(context).getApiService().postCustomer(
                "https://api.example/ayzk/appcommClient/insert", addCustomerEntity);
    }

    /**
     * Fetches one page of the client list, filtered by commercial code, grade, adding user and
     * label. Unlike most methods here, every filter comes from the caller rather than from
     * AppSession, so the caller decides which user and commercial the list belongs to.
     */
    @Override
    public Observable<CustomerFileListEntity> loadCustomerFiles(Context context, String addUserid, String commercialCode, String clientGrade, String paramName, int page, String lableid) {

        // Query values are appended as they are, except clientParam, which is percent-encoded. A
        // null String appears as the text "null", and an
        // empty one leaves the value blank. With commercialCode "C1", grade "A", userId "U1",
        // paramName "", page 2 and lableId "L1", the URL ends in
        // "?commercialCode=C1&grade=A&userId=U1&clientParam=&page=2&lableId=L1".
        StringBuilder builder = new StringBuilder();
        builder.append("https://api.example/ayzk/appcommClient/getClient");
        builder.append("?commercialCode=");
        builder.append(commercialCode);
        builder.append("&grade=");
        builder.append(clientGrade);
        builder.append("&userId=");
        builder.append(addUserid);
        builder.append("&clientParam=");
        builder.append(Uri.encode(paramName));
        builder.append("&page=");
        builder.append(page);
        builder.append("&lableId=");
        builder.append(lableid);
        Map<String, CustomerFileListEntity.DataBean> data = new HashMap<>();
        String endPoint = builder.toString();
        // Logs the exact URL that is requested, encoded clientParam included.
        LogUtil.info(TAG, endPoint);
        return ApiManager.getInstance(context).getApiService().getCustomerFiles(endPoint);
    }

    /**
     * Same request shape as addCustomer, sent to the client update path; the entity is expected to
     * carry the identity of the client being changed.
     */
    @Override
    public Observable<BaseSimpleEntity> editCustomer(Context context, AddCustomerEntity editCustomerEntity) {
        LogUtil.info(TAG, "https://api.example/ayzk/appcommClient/update clientMarried:" + editCustomerEntity.getClientMarried());
        return ApiManager.getInstance(context).getApiService().postCustomer(
                "https://api.example/ayzk/appcommClient/update", editCustomerEntity);
    }

    /**
     * Builds the URL from AppSession's token code and commercial code only; no caller input goes
     * into the request.
     */
    @Override
    public Observable<ClientdayEntity> loadClientDay(Context context) {
        StringBuilder builder = new StringBuilder();
        builder.append("https://api.example/ayzk/appcommClient/getClientday");
        builder.append("?tokenCode=");
        builder.append(AppSession.getTokenCode());
        builder.append("&commercialCode=");
        builder.append(AppSession.getCommercialCode());
        String endPoint = builder.toString();
        // The logged text shows only commercialCode, so it differs from the URL actually
        // requested.
        LogUtil.info(TAG, "https://api.example/ayzk/appcommClient/getClientday?commercialCode=" + AppSession.getCommercialCode());
        return ApiManager.getInstance(context).getApiService().getClientDay(endPoint);
    }

    /**
     * Sends an insert, not a query: a new label group made from the session's user id, user name
     * and commercial code plus the given name, posted to the label-group insert path and parsed as
     * LableGroupEntity.
     */
    @Override
    public Observable<LableGroupEntity> loadLabelGroup(Context context, String lableName) {
        InsertLableEntity insertLableEntity = new InsertLableEntity();
        insertLableEntity.setAddUserid(AppSession.getUserId());
        insertLableEntity.setAddUsername(AppSession.getUserName());
        insertLableEntity.setCommercialCode(AppSession.getCommercialCode());
        insertLableEntity.setLableName(lableName);
        return ApiManager.getInstance(context).getApiService().insertLableGroup("https://api.example/ayzk/applablegroup/insert", insertLableEntity);
    }

    /**
     * Renames a label group through query parameters rather than a body. The name is
     * percent-encoded so spaces, ampersands or non-ASCII text cannot split the query; for example
     * "a b&c" goes out as "a%20b%26c". The id is appended as is.
     */
    @Override
    public Observable<BaseSimpleEntity> modifyCustomer(Context context, String lableName, String lableId) {
        StringBuilder builder = new StringBuilder();
        builder.append("https://api.example/ayzk/applablegroup/update");
        builder.append("?tokenCode=");
        builder.append(AppSession.getTokenCode());
        builder.append("&commercialCode=");
        builder.append(AppSession.getCommercialCode());
        builder.append("&lableName=");
        builder.append(Uri.encode(lableName));
        builder.append("&lableId=");
        builder.append(lableId);
        String endPoint = builder.toString();
        // Logs the raw, unencoded name, so the log can differ from the request for names that need
        // encoding.
        LogUtil.info(TAG, "https://api.example/ayzk/applablegroup/update?lableName=" + lableName + "&lableId=" + lableId);
        return ApiManager.getInstance(context).getApiService().updateLableGroup(
                endPoint);
    }

    /**
     * Unlike the other posts, serialises the entity itself with Gson and wraps the JSON in an
     * OkHttp RequestBody. The charset in the media type makes OkHttp encode the string as UTF-8.
     */
    @Override
    public Observable<BaseSimpleEntity> saveCommClient(Context context, CommClientEntity groupGroupList) {
        Gson gson = new Gson();
        String endUrl = gson.toJson(groupGroupList);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, endUrl);
        // The logged "body" parameter only displays the JSON; the request itself goes to the plain
        // updatebatch path with the JSON as its body.
        LogUtil.info(TAG, "https://api.example/ayzk/appcommClient/updatebatch?body=" + endUrl);
        return ApiManager.getInstance(context).getApiService().updateClientBatch(
                "https://api.example/ayzk/appcommClient/updatebatch", body);
    }

    /**
     * Reads the label list with its counts for the session's commercial; the log shows only
     * commercialCode.
     */
    @Override
    public Observable<LableEntity> loadLabels(Context context) {
        StringBuilder builder = new StringBuilder();
        builder.append("https://api.example/ayzk/applablegroup/getlablenumber");
        builder.append("?tokenCode=");
        builder.append(AppSession.getTokenCode());
        builder.append("&commercialCode=");
        builder.append(AppSession.getCommercialCode());
        String endUrl = builder.toString();
        LogUtil.info(TAG, "https://api.example/ayzk/applablegroup/getlablenumber?commercialCode=" + AppSession.getCommercialCode());
        return ApiManager.getInstance(context).getApiService().getLableNumber(endUrl);
    }

    /**
     * Builds a follow-up record from session identity plus the arguments. The project name is
     * looked up from the project type through UiUtils, and num is stored as the accessory count.
     */
    @Override
    public Observable<BaseEntity> submitCustomerRecord(Context context, String projectType, String followRecord, String clientId,
                                                String clientName, int num, long nextTime) {

        FollowupEntity followupEntity = new FollowupEntity();
        followupEntity.setAddUserid(AppSession.getUserId());
        followupEntity.setCommercialCode(AppSession.getCommercialCode());
        followupEntity.setUserName(AppSession.getUserName());
        followupEntity.setProjectId(projectType);
        followupEntity.setProjectName(UiUtils.getProjectName(projectType));
        followupEntity.setAllRecord(followRecord);
        followupEntity.setClientId(clientId);
        followupEntity.setClientName(clientName);
        followupEntity.setAccessoryCount(num);
        // Only project type "1005" carries nextTime as the record's date; for any other type the
        // date field keeps whatever default FollowupEntity gives it, and nextTime is ignored.
        if ("1005".equals(projectType)) {
            followupEntity.setAllDate(nextTime);
        }
        // Logs the full JSON of the record under the "followup" tag, which is the easiest place to
        // check what was sent.
        LogUtils.debug("followup", "endPoint:" + "https://api.example/ayzk/appcommAll/insert" + " entity:" + new Gson().toJson(followupEntity));
        return ApiManager.getInstance(context).getApiService().insertFollowup(
                "https://api.example/ayzk/appcommAll/insert", followupEntity);
    }

    /**
     * Loads a client's follow-up records, optionally narrowed to one project.
     */
    @Override
    public Observable<GetCommallEntity> loadCommAll(Context context, String clientId, String projectId) {
        StringBuilder builder = new StringBuilder();
        builder.append("https://api.example/ayzk/appcommAll/getCommall");
        builder.append("?tokenCode=");
        builder.append(AppSession.getTokenCode());
        builder.append("&clientId=");
        builder.append(clientId);
        // The project filter is left out entirely when UiUtils.isEmpty reports it empty, instead
        // of being sent blank. With clientId "K9" and projectId "", the URL ends in "&clientId=K9"
        // with no projectId parameter.
        if (!UiUtils.isEmpty(projectId)) {
            builder.append("&projectId=");
            builder.append(projectId);
        }

        String endUrl = builder.toString();
        // Only clientId is logged; the token and project filter do not appear in the message.
        LogUtil.info(TAG, "https://api.example/ayzk/appcommAll/getCommall?clientId=" + clientId);
        return ApiManager.getInstance(context).getApiService().getCommAll(endUrl);
    }

    /**
     * Loads the SMS template counts for the session's commercial, using token and commercial code
     * from AppSession.
     */
    @Override
    public Observable<SmsModelEntity> loadSmsModels(Context context) {
        StringBuilder builder = new StringBuilder();
        builder.append("https://api.example/ayzk/appsmsTemplate/getsmscnt");
        builder.append("?tokenCode=");
        builder.append(AppSession.getTokenCode());
        builder.append("&commercialCode=");
        builder.append(AppSession.getCommercialCode());
        String endUrl = builder.toString();
        LogUtil.info(TAG, "https://api.example/ayzk/appsmsTemplate/getsmscnt?commercialCode=" + AppSession.getCommercialCode());
        return ApiManager.getInstance(context).getApiService().getSmsCount(endUrl);
    }

    /**
     * Loads the SMS templates of one type; typeId is appended unencoded, so it must already be
     * safe to place in a query string.
     */
    @Override
    public Observable<SmstypeEntity> loadSmsType(Context context, String typeId) {
        StringBuilder builder = new StringBuilder();
        builder.append("https://api.example/ayzk/appsmsTemplate/getsmstype");
        builder.append("?tokenCode=");
        builder.append(AppSession.getTokenCode());
        builder.append("&commercialCode=");
        builder.append(AppSession.getCommercialCode());
        builder.append("&typeId=");
        builder.append(typeId);
        String endUrl = builder.toString();
        LogUtil.info(TAG, "https://api.example/ayzk/appsmsTemplate/getsmstype?typeId=" + typeId);
        return ApiManager.getInstance(context).getApiService().getSmsType(endUrl);
    }

    /**
     * Posts the given text as a new SMS template description, stamped with the session's user id
     * and commercial code, to the SMS template insert path.
     */
    @Override
    public Observable<BaseSimpleEntity> removeCustomer(Context context, String messageModel) {

        LogUtil.info(TAG, "https://api.example/ayzk/appsmsTemplate/insert");
        insertSmstypeEntity insertSmstypeEntity = new insertSmstypeEntity();
        insertSmstypeEntity.setAddUserid(AppSession.getUserId());
        insertSmstypeEntity.setCommercialCode(AppSession.getCommercialCode());
        insertSmstypeEntity.setSmsDesc(messageModel);
        return ApiManager.getInstance(context).getApiService().insertSmsTemplate(
                "https://api.example/ayzk/appsmsTemplate/insert", insertSmstypeEntity);
    }

    /**
     * Posts the batch entity unchanged to the client batch-insert path; nothing is logged, so the
     * body can only be inspected at the network layer.
     */
    @Override
    public Observable<BaseSimpleEntity> batchImportCustomers(Context context, BatchImportEntity batchImportEntity) {
        return ApiManager.getInstance(context).getApiService().insertClientBatch(
                "https://api.example/ayzk/appcommClient/insertbatch", batchImportEntity);
    }

    /**
     * Logs the group as JSON and posts it to the groove insert path; editGroup sends the same
     * object type to the update path.
     */
    @Override
    public Observable<BaseSimpleEntity> addGroup(Context context, AddGrovedEntity.DataBean dataBean) {
        Gson gson = new Gson();
        LogUtils.info(TAG, "entity:" + gson.toJson(dataBean));
        return ApiManager.getInstance(context).getApiService().insertGroved("https://api.example/ayzk/appcommgroved/insert", dataBean);
    }

    /**
     * Identical to addGroup apart from the update path, so the data bean must identify the group
     * being changed.
     */
    @Override
    public Observable<BaseSimpleEntity> editGroup(Context context, AddGrovedEntity.DataBean dataBean) {
        Gson gson = new Gson();
        LogUtils.info(TAG, "entity:" + gson.toJson(dataBean));
        return ApiManager.getInstance(context).getApiService().updateGroved("https://api.example/ayzk/appcommgroved/update", dataBean);
    }

    /**
     * Fixed URL with no parameters and no session values; the server alone decides which roles
     * come back.
     */
    @Override
    public Observable<ListCommRoleEntity> loadCommRoles(Context context) {
        return ApiManager.getInstance(context).getApiService().listCommRole("https://api.example/ayzk/appCommRole/listCommRole");
    }

    /**
     * Loads one page of groups for the session's commercial, filtered by an encoded search text.
     * With paramName "" and page 1 the URL ends in "&paramName=&page=1", so an empty search is
     * sent as a blank value rather than omitted.
     */
    @Override
    public Observable<AddGrovedEntity> queryGroups(Context context, String start, String paramName, int page) {
        StringBuilder builder = new StringBuilder();
        builder.append("https://api.example/ayzk/appcommgroved/getgrovelist");
        builder.append("?commercialCode=");
        builder.append(AppSession.getCommercialCode());
        builder.append("&paramName=");
        builder.append(Uri.encode(paramName));
        builder.append("&page=");
        builder.append(page);
        String endUrl = builder.toString();
        LogUtil.info(TAG, endUrl);
        return ApiManager.getInstance(context).getApiService().getGroveList(endUrl);
    }

    /**
     * Deletes a group by id carried in the query string; the id is not encoded.
     */
    @Override
    public Observable<BaseSimpleEntity> removeGroup(Context context, String commGroveId) {
        StringBuilder builder = new StringBuilder();
        builder.append("https://api.example/ayzk/appcommgroved/delete");
        builder.append("?commGroveId=");
        builder.append(commGroveId);
        String endUrl = builder.toString();
        return ApiManager.getInstance(context).getApiService().deleteGroved(endUrl);
    }

    /**
     * Posts the QR-code entity to the attention update path after logging it as JSON.
     */
    @Override
    public Observable<BaseSimpleEntity> saveQRCode(Context context, QRCodeEntity qrCodeEntity) {
        Gson gson = new Gson();
        LogUtils.debug(TAG, "entity:" + gson.toJson(qrCodeEntity));
        return ApiManager.getInstance(context).getApiService().updateAttention("https://api.example/ayzk/appattention/update", qrCodeEntity);
    }

    /**
     * Requests an offline key through the main API rather than the general service. The payType
     * query value is taken from the deviceName argument and the deviceName query value from the
     * deviceCode argument, so callers must pass them in that sense.
     */
    @Override
    public Observable<OffLineUseDetailEntity> loadOfflineUseDetail(Context context, String deviceCode, String deviceCodekey, String customerId, String deviceName) {
        StringBuilder builder = new StringBuilder();
        builder.append("https://api.example/ayzk/appkeyopen/getkey");
        builder.append("?payType=");
        builder.append(deviceName);
        builder.append("&deviceCodekey=");
        builder.append(deviceCodekey);
        builder.append("&tokenCode=");
        builder.append(AppSession.getTokenCode());
        builder.append("&clientId=");
        builder.append(customerId);
        builder.append("&deviceName=");
        builder.append(deviceCode);
        String endUrl = builder.toString();
        // The log repeats every parameter except the token code.
        LogUtil.info(TAG, "https://api.example/ayzk/appkeyopen/getkey?payType=" + deviceName + "&deviceCodekey=" + deviceCodekey
                + "&clientId=" + customerId + "&deviceName=" + deviceCode);
        return ApiManager.getInstance(context).getMainApi().getOfflineKey(endUrl);
    }

    /**
     * Posts the entity through the main API to the client updateadduser path.
     */
    @Override
    public Observable<BaseSimpleEntity> updateAddUser(Context context, UpdateadduserEntity updateadduserEntity) {
        LogUtil.info(TAG, "https://api.example/ayzk/appcommClient/updateadduser");
        return ApiManager.getInstance(context).getMainApi().updateAddUser(
                "https://api.example/ayzk/appcommClient/updateadduser", updateadduserEntity);
    }

    /**
     * Sends the map's values as one list in a FlowImgEntity; the keys are only logged and never
     * reach the server.
     */
    @Override
    public Observable<BaseSimpleEntity> uploadFlowImages(Context context, HashMap<String, FlowImgEntity.DataBean> hashMap) {
        Set<Map.Entry<String, FlowImgEntity.DataBean>> entries = hashMap.entrySet();
        FlowImgEntity flowImgEntity = new FlowImgEntity();
        List<FlowImgEntity.DataBean> dataBeanList = new ArrayList<>();
        // Iteration follows HashMap order, which is not insertion order, so the list order is not
        // stable. An empty map still produces a request with an empty list, and one bean stored
        // under two keys is sent twice.
        for (Map.Entry<String, FlowImgEntity.DataBean> entry : entries) {
            LogUtils.info(TAG, entry.getKey() + ":" + entry.getValue());
            dataBeanList.add(entry.getValue());
        }
        flowImgEntity.setData(dataBeanList);
        LogUtils.debug("addFlowImg", "addFlowImg:" + new Gson().toJson(flowImgEntity));
        return ApiManager.getInstance(context).getApiService().insertFlowImg("https://api.example/ayzk/appupimg/insert", flowImgEntity);
    }

    /**
     * Fetches the detail record of the session's commercial; no token is added to this URL.
     */
    @Override
    public Observable<MyCommercialEntity> loadMyCommercial(Context context) {
        StringBuilder builder = new StringBuilder();
        builder.append("https://api.example/ayzk/appmycomm/getdetail");
        builder.append("?commercialCode=");
        builder.append(AppSession.getCommercialCode());
        String endUrl = builder.toString();
        return ApiManager.getInstance(context).getApiService().getMyCommercial(endUrl);
    }

    /**
     * Posts the given commercial object to the update path and logs it as JSON under its own tag.
     */
    @Override
    public Observable<BaseSimpleEntity> updateCommercial(Context context, updateCommercialEntity.myCommercial myCommercial) {
        LogUtils.debug("updateCommDetail", "updateCommDetail:" + new Gson().toJson(myCommercial));
        return ApiManager.getInstance(context).getApiService().updateCommercial("https://api.example/ayzk/appmycomm/update", myCommercial);
    }

    /**
     * Lists images by data id and image type; both values go into the query unencoded.
     */
    @Override
    public Observable<CommPhotoEntity> loadCommPhotos(Context context, String recordId, String code) {
        StringBuilder builder = new StringBuilder();
        builder.append("https://api.example/ayzk/appupimg/select");
        builder.append("?dataId=");
        builder.append(recordId);
        builder.append("&imgType=");
        builder.append(code);
        String endUrl = builder.toString();
        return ApiManager.getInstance(context).getApiService().getCommPhotos(endUrl);
    }

    /**
     * Builds an icon update for one commercial. The icon value is prefixed with a fixed image base
     * URL, so callers pass the relative key; a value that is already a full URL would end up with
     * the prefix twice.
     */
    @Override
    public Observable<BaseSimpleEntity> removeCustomerRecord(Context context, String commercialId, String commIcon) {
        UpdateCommiconEntity.myCommercial myCommercial = new UpdateCommiconEntity.myCommercial();
        myCommercial.setCommercialId(commercialId);
        myCommercial.setCommIcon("http://images.example/" + commIcon);
        LogUtils.debug("updateicon", "updateicon:" + new Gson().toJson(myCommercial));
        return ApiManager.getInstance(context).getApiService().updateCommIcon("https://api.example/ayzk/appmycomm/updateicon", myCommercial);
    }

    /**
     * Posts the photo entity to the image update path; insertCommPhoto uses the same service
     * method with the onceinsert path instead.
     */
    @Override
    public Observable<BaseSimpleEntity> insertCommPhotoAt(Context context, CommInPhotoEntity entity, int index) {
        LogUtils.debug("updateinicon", "updateinicon:" + new Gson().toJson(entity));
        return ApiManager.getInstance(context).getApiService().postCommPhoto("https://api.example/ayzk/appupimg/update", entity);
    }

    /**
     * Same body type as insertCommPhotoAt, sent to the onceinsert path, which creates a single
     * image record.
     */
    @Override
    public Observable<BaseSimpleEntity> insertCommPhoto(Context context, CommInPhotoEntity entity) {
        LogUtils.debug("insertinicon", "insertinicon:" + new Gson().toJson(entity));
        return ApiManager.getInstance(context).getApiService().postCommPhoto("https://api.example/ayzk/appupimg/onceinsert", entity);
    }

    /**
     * Sends a delete for the image whose id is given; the request carries only imgId.
     */
    @Override
    public Observable<BaseSimpleEntity> setCustomerStatus(Context context, String imgId, int status) {
        StringBuilder builder = new StringBuilder();
        builder.append("https://api.example/ayzk/appupimg/delete");
        builder.append("?imgId=");
        builder.append(imgId);
        String endUrl = builder.toString();
        return ApiManager.getInstance(context).getApiService().deleteCommPhoto(endUrl);
    }

    /**
     * Posts the receive entity to the card-transfer reception path and logs it as JSON.
     */
    @Override
    public Observable<BaseSimpleEntity> receiveShareCard(Context context, RerciveEntity rerciveEntity, ShareCardEntity shareCard) {
        LogUtils.debug("receptioncard", "receptioncard:" + new Gson().toJson(rerciveEntity));
        return ApiManager.getInstance(context).getApiService().receptionCard(
                "https://api.example/ayzk/appcardtransfer/receptioncard", rerciveEntity);
    }

    /**
     * Uses the device API, not the general service, and parses the reply as BingInstrumentEntity.
     */
    @Override
    public Observable<BingInstrumentEntity> bindInstrument(Context context, DeviceBinding deviceBinding) {
        LogUtils.debug("bindingcard", "bindingcard:" + new Gson().toJson(deviceBinding));
        return ApiManager.getInstance(context).getDeviceApi().bindingCard(
                "https://api.example/ayzk/appbinding/bindingcard", deviceBinding);
    }

    /**
     * Loads one page of product details for the session's commercial; commercialType is sent as
     * typeId.
     */
    @Override
    public Observable<GetProjectListEntity> loadProjectList(Context context, int page, String commercialType) {

        StringBuilder builder = new StringBuilder();
        builder.append("https://api.example/ayzk/appproductdetail/getdetaillist");
        builder.append("?commercialCode=");
        builder.append(AppSession.getCommercialCode());
        builder.append("&typeId=");
        builder.append(commercialType);
        builder.append("&page=");
        builder.append(page);
        String endUrl = builder.toString();
        LogUtils.debug("getProjectManageList", "getProjectManageList:" + endUrl);
        return ApiManager.getInstance(context).getApiService().getProjectList(endUrl);

    }

    /**
     * One method serves both create and edit: isEdit picks the updatedetail path, otherwise
     * insertdetail is used, and the same postProductDetail call sends the entity. The chosen path
     * is folded into the log tag.
     */
    @Override
    public Observable<BaseSimpleEntity> saveProductDetail(Context context, ProductDetailEntity entity, boolean isEdit) {
        String endPoint = "https://api.example/ayzk/appproductdetail/insertdetail";
        if (isEdit) {
            endPoint = "https://api.example/ayzk/appproductdetail/updatedetail";
        }
        Gson gson = new Gson();
        LogUtils.debug("addOrUpdateProject:" + endPoint, "addOrUpdateProject:" + gson.toJson(entity));
        return ApiManager.getInstance(context).getApiService().postProductDetail(endPoint, entity);
    }

    /**
     * Deletes one product detail by its id, passed in the query string.
     */
    @Override
    public Observable<BaseSimpleEntity> deleteCommercial(Context context, String detailId) {
        StringBuilder builder = new StringBuilder();
        builder.append("https://api.example/ayzk/appproductdetail/deletedetail");
        builder.append("?detailId=");
        builder.append(detailId);
        String endUrl = builder.toString();
        Map<String, String> map = new HashMap<>();
        return ApiManager.getInstance(context).getApiService().deleteProductDetail(endUrl);

    }

    /**
     * The endPoint argument is the device code key value itself, not a URL; it is appended to the
     * getdevicecode path and requested through the main API.
     */
    @Override
    public Observable<GetdeviceCodekeyEntity> loadDeviceCodeKey(Context context, String endPoint) {
        StringBuilder builder = new StringBuilder();
        builder.append("https://api.example/ayzk/appdev/getdevicecode");
        builder.append("?deviceCodekey=");
        builder.append(endPoint);
        String endUrl = builder.toString();
        LogUtils.debug(TAG, "getdevicecode:" + endUrl);
        return ApiManager.getInstance(context).getMainApi().getDeviceCode(endUrl);
    }

    /**
     * Logs the feedback as JSON and posts it through the device API.
     */
    @Override
    public Observable<BaseSimpleEntity> submitFeedback(Context context, FeedBackEntity entity) {
        Gson gson = new Gson();
        LogUtils.debug(TAG, "FeedBackEntity:" + gson.toJson(entity));
        return ApiManager.getInstance(context).getDeviceApi().feedback("https://api.example/ayzk/appfault/feedback", entity);
    }

    /**
     * Lists feedback for the session's user only; the user id comes from AppSession.
     */
    @Override
    public Observable<GetFeedbackListEntity> loadFeedbackList(Context context) {
        StringBuilder builder = new StringBuilder();
        builder.append("https://api.example/ayzk/appfault/getfeedback");
        builder.append("?userId=");
        builder.append(AppSession.getUserId());
        String endUrl = builder.toString();
        return ApiManager.getInstance(context).getDeviceApi().getFeedbackList(endUrl);
    }

    /**
     * Posts a skin report through the device API after logging it as JSON.
     */
    @Override
    public Observable<BaseSimpleEntity> insertReport(Context context, InsertreportEntity entity) {
        Gson gson = new Gson();
        LogUtils.debug(TAG, "insertreport:" + gson.toJson(entity));
        return ApiManager.getInstance(context).getDeviceApi().insertReport("https://api.example/ayzk/appskinreport/insertreport", entity);
    }

    /**
     * Looks up skin types by the given id, sent as skinType.
     */
    @Override
    public Observable<SkintypeEntity> loadSkinTypes(Context context, String id) {
        StringBuilder builder = new StringBuilder();
        builder.append("https://api.example/ayzk/appskincontrast/getskintype");
        builder.append("?skinType=");
        builder.append(id);
        String endUrl = builder.toString();
        return ApiManager.getInstance(context).getDeviceApi().getSkinType(endUrl);
    }

    /**
     * Fetches the skin report for one client through the device API.
     */
    @Override
    public Observable<GetReportEntity> loadReport(Context context, String clientId) {
        StringBuilder builder = new StringBuilder();
        builder.append("https://api.example/ayzk/appskinreport/getreport");
        builder.append("?clientId=");
        builder.append(clientId);
        String endUrl = builder.toString();
        return ApiManager.getInstance(context).getDeviceApi().getReport(endUrl);
    }

    /**
     * Fetches a client's skin photos through the device API, keyed by clientId.
     */
    @Override
    public Observable<GetPhotoEntity> loadPhoto(Context context, String clientId) {
        StringBuilder builder = new StringBuilder();
        builder.append("https://api.example/ayzk/appskinphoto/getphoto");
        builder.append("?clientId=");
        builder.append(clientId);
        String endUrl = builder.toString();
        return ApiManager.getInstance(context).getDeviceApi().getPhoto(endUrl);
    }

    /**
     * Posts a skin photo record through the device API, logging it first.
     */
    @Override
    public Observable<BaseSimpleEntity> insertPhoto(Context context, InsertPhotoEntity photoEntity) {
        Gson gson = new Gson();
        LogUtils.debug(TAG, "insertphoto:" + gson.toJson(photoEntity));
        return ApiManager.getInstance(context).getDeviceApi().insertPhoto("https://api.example/ayzk/appskinphoto/insertphoto", photoEntity);
    }

    /**
     * Sends a delete for a skin photo; the id argument becomes photoId in the query.
     */
    @Override
    public Observable<BaseSimpleEntity> archiveCustomer(Context context, String id) {
        StringBuilder builder = new StringBuilder();
        builder.append("https://api.example/ayzk/appskinphoto/deletephoto");
        builder.append("?photoId=");
        builder.append(id);
        String endUrl = builder.toString();
        return ApiManager.getInstance(context).getDeviceApi().deletePhoto(endUrl);
    }

    /**
     * The endPoint argument is a client id, appended as clientId; the full URL is logged.
     */
    @Override
    public Observable<GetPigenholeEntity> loadPigeonhole(Context context, String endPoint) {
        StringBuilder builder = new StringBuilder();
        builder.append("https://api.example/ayzk/appcommPigeonhole/getPigeonhole");
        builder.append("?clientId=");
        builder.append(endPoint);
        String endUrl = builder.toString();
        LogUtils.debug(TAG, "getPigeonhole:" + endUrl);
        return ApiManager.getInstance(context).getDeviceApi().getPigeonhole(endUrl);
    }

    /**
     * Loads the price scheme for a device code and the session's user, through the device API.
     */
    @Override
    public Observable<PriceSchemeEntity> loadPriceScheme(Context context, String deviceCode) {
        StringBuilder builder = new StringBuilder();
        builder.append("https://api.example/ayzk/appaccout/dr");
        builder.append("?deviceCodekey=");
        builder.append(deviceCode);
        builder.append("&userId=");
        builder.append(AppSession.getUserId());
        String endUrl = builder.toString();
        LogUtils.debug(TAG, "getPriceScheme:" + endUrl);
        return ApiManager.getInstance(context).getDeviceApi().getPriceScheme(endUrl);
    }

    /**
     * Binds a device coupon by posting the entity through the device API after logging it.
     */
    @Override
    public Observable<BaseSimpleEntity> bindDevCoupon(Context context, DevcouponEntity devcouponEntity) {
        Gson gson = new Gson();
        LogUtils.debug(TAG, "devcoupon:" + gson.toJson(devcouponEntity));
        return ApiManager.getInstance(context).getDeviceApi().devCoupon("https://api.example/ayzk/appdevicecoupon/devcoupon", devcouponEntity);
    }

    /**
     * The endPoint argument is sent as commercialCode; the request goes through the main API.
     */
    @Override
    public Observable<CategoryListEntity> loadCategories(Context context, String endPoint) {
        StringBuilder builder = new StringBuilder();
        builder.append("https://api.example/ayzk/apppt/gp");
        builder.append("?commercialCode=");
        builder.append(endPoint);
        String endUrl = builder.toString();
        LogUtils.debug(TAG, " getCategory:" + endUrl);
        return ApiManager.getInstance(context).getMainApi().getCategoryList(endUrl);
    }

    /**
     * Fixed URL with no parameters, requested through the main API.
     */
    @Override
    public Observable<MobanEntity> loadTemplates(Context context) {
        LogUtils.debug(TAG, " getpicturelist:" + "https://api.example/ayzk/apptemplatepicture/getpicturelist");
        return ApiManager.getInstance(context).getMainApi().getTemplatePictures("https://api.example/ayzk/apptemplatepicture/getpicturelist");
    }

    /**
     * Returns the same GetProjectListEntity type as loadProjectList, but from a fixed
     * template-list URL with no paging. Its log label matches loadTemplates, so only the URL in
     * the message tells the two apart.
     */
    @Override
    public Observable<GetProjectListEntity> loadAllProjects(Context context) {
        LogUtils.debug(TAG, " getpicturelist:" + "https://api.example/ayzk/apptempproduct/gettemplatelist");
        return ApiManager.getInstance(context).getMainApi().getTemplateProducts("https://api.example/ayzk/apptempproduct/gettemplatelist");
    }

    /**
     * Queries the welfare-card API. The commercialCode argument is sent as cardType, and all three
     * values go into the query unencoded and come from the caller rather than from AppSession.
     */
    @Override
    public Observable<GetcrdetypeEntity> loadCardTypes(Context context,String userId,String commercialCode,String deviceName) {
        StringBuilder builder = new StringBuilder();
        builder.append("https://api.example/ayzk/appsyscrdetime/getcrdetype");
        builder.append("?userId=");
        builder.append(userId);
        builder.append("&cardType=");
        builder.append(commercialCode);
        builder.append("&deviceName=");
        builder.append(deviceName);
        String endUrl = builder.toString();
        LogUtil.info(TAG, endUrl);
        return ApiManager.getInstance(context).getWelfareCardApi().getCardType(endUrl);
    }

}
