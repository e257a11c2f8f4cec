/*
 * Turns address, order, payment, evaluation, cart and goods operations into calls on the address,
 * shop and goods services that ApiClient returns for the given Context. Some calls put the session
 * token or ids in the query string, and some pass an entity to the service. Two calls build a
 * small JSON body by hand with okhttp's RequestBody. The token and user id are read from
 * SessionPrefs on every call, so no state is kept between calls and the methods can run in any
 * order. Each Gson instance is created inside a call, only for log text or for building JSON text.
 */
package com.obnevio.module.model.mine;

import android.content.Context;

import com.google.gson.Gson;
import com.obnevio.longteng.utils.DebugLog;
import com.obnevio.module.bean.InsertcoustailEntity;
import com.obnevio.module.bean.Insertevauate;
import com.obnevio.module.bean.InsertshoporderEntity;
import com.obnevio.module.bean.LocationListEntity;
import com.obnevio.module.bean.LogisticsEntity;
import com.obnevio.module.bean.OrderEntity;
import com.obnevio.module.bean.SelectevauateEntity;
import com.obnevio.module.bean.ShopTugEntity;
import com.obnevio.module.bean.UpdateaddressEntity;
import com.obnevio.module.bean.WxPayOrderEntity;
import com.obnevio.module.bean.WxPayOrder_AliPayEntity;
import com.obnevio.module.bean.requestbean.AddAddrEntity;
import com.obnevio.module.bean.requestbean.GetCommentEntity;
import com.obnevio.module.bean.responsebean.BaseEntity;
import com.obnevio.module.bean.responsebean.BaseSimpleEntity;
import com.obnevio.module.bean.responsebean.GoodsSelectSingleEntity;
import com.obnevio.module.bean.responsebean.HomeEverydayBean;
import com.obnevio.module.bean.selectshopevauate;
import com.obnevio.module.bean.updateaddress;
import com.obnevio.module.contract.mine.AddressContract;
import com.obnevio.shared.api.network.ApiClient;
import com.obnevio.longteng.utils.LogUtil;
import com.obnevio.shared.util.SessionPrefs;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * Model for addresses, shop orders, evaluations, the cart and goods lookups. Endpoints are passed
 * to the services as full URLs. Every method returns the service's Observable without subscribing to it.
 */
public class AddressModel implements AddressContract.Model {
    private static final String TAG = AddressModel.class.getSimpleName();

    /**
     * The shop order id is appended unencoded after the token, and the result is typed as
     * LogisticsEntity. Only the token part of the URL is masked in the log line.
     */
    @Override
    public Observable<LogisticsEntity>loadLogistics(Context context,String shopOrderId){
        String endPoint="https://api.shop.example/ayzk/appShopOrder/queryLogisticsInfo?tokenCode="+ SessionPrefs.getTokenCode()+"&shopOrderId="+shopOrderId;
        // the token is masked before logging
        DebugLog.log(TAG,"queryLogisticsInfo:"+endPoint.replace("tokenCode="+SessionPrefs.getTokenCode(),"tokenCode=***"));
        return ApiClient.getInstance(context).getShopService().queryLogistics(endPoint);
    }

    /**
     * Lists the user's saved locations with the token in the query. This method writes nothing to
     * the log.
     */
    @Override
    public Observable<LocationListEntity> loadLocationList(Context context) {
        String endPoint = "https://api.shop.example/ayzk/appcommLocation/listLocation?tokenCode="+ SessionPrefs.getTokenCode();
        return ApiClient.getInstance(context).getAddressService().listLocation(endPoint);
    }

    /**
     * Fills the same six body fields as saveAddressFull: consignee goes to setGonsignee and the
     * detail address to setDetaddress. A new address carries no addressid and goes to addLocation
     * instead of updateLocation.
     */
    @Override
    public Observable<BaseEntity> saveAddress(Context context, String detailAddress, String consignee, String phone, String region, String state) {
        AddAddrEntity  entity = new AddAddrEntity();
        entity.setTokenCode(SessionPrefs.getTokenCode());
        entity.setDetaddress(detailAddress);
        entity.setGonsignee(consignee);
        entity.setPhone(phone);
        entity.setRegion(region);
        entity.setState(state);
        String endPoint = "https://api.shop.example/ayzk/appcommLocation/addLocation";
        DebugLog.log(TAG, endPoint );
        return ApiClient.getInstance(context).getAddressService().addLocation(endPoint, entity);
    }

    /**
     * Both the token and the address id travel in the query string, with no body.
     */
    @Override
    public Observable<BaseEntity> deleteAddress(Context context, String addressid) {
        String endPoint = "https://api.shop.example/ayzk/appcommLocation/delLocation?tokenCode="+ SessionPrefs.getTokenCode()+"&addressid="+addressid;
        // String.replace swaps every occurrence of the literal tokenCode=<token> text. With token
        // abc and addressid 7, the log shows tokenCode=***&addressid=7 while the request keeps the
        // real token.
        DebugLog.log(TAG,endPoint.replace("tokenCode="+SessionPrefs.getTokenCode(),"tokenCode=***"));
        return ApiClient.getInstance(context).getAddressService().deleteLocation(endPoint);
    }

    /**
     * Uses the same query shape and masked logging as deleteAddress, but sends the request to the
     * updateOtherLocation endpoint through updateOtherLocation.
     */
    @Override
    public Observable<BaseEntity> setDefaultAddress(Context context, String addressid) {
        String endPoint = "https://api.shop.example/ayzk/appcommLocation/updateOtherLocation?tokenCode="+ SessionPrefs.getTokenCode()+"&addressid="+addressid;
        DebugLog.log(TAG,endPoint.replace("tokenCode="+SessionPrefs.getTokenCode(),"tokenCode=***"));
        return ApiClient.getInstance(context).getAddressService().updateOtherLocation(endPoint);
    }

    /**
     * Edits an existing address. It uses the same field mapping as saveAddress, adds the addressid
     * and posts to updateLocation.
     */
    @Override
    public Observable<BaseEntity> saveAddressFull(Context context, String addressid, String detailAddress, String consignee, String phone, String region, String state) {
        AddAddrEntity  entity = new AddAddrEntity();
        entity.setTokenCode(SessionPrefs.getTokenCode());
        entity.setDetaddress(detailAddress);
        entity.setGonsignee(consignee);
        entity.setPhone(phone);
        entity.setRegion(region);
        entity.setState(state);
        entity.setAddressid(addressid);
        String endPoint = "https://api.shop.example/ayzk/appcommLocation/updateLocation";
        DebugLog.log(TAG, endPoint );
        return ApiClient.getInstance(context).getAddressService().updateLocation(endPoint, entity);
    }

    /**
     * Passes the caller's InsertshoporderEntity to insertShopOrder unchanged. The Gson dump only
     * feeds the debug log and does not change the request.
     */
    @Override
    public Observable<WxPayOrderEntity> createShopOrder(Context context, InsertshoporderEntity entity) {
        Gson gson=new Gson();
        LogUtil.debug("insertshoporder","insertshoporder:"+gson.toJson(entity));
        return ApiClient.getInstance(context).getAddressService().insertShopOrder("https://api.shop.example/ayzk/appShopOrder/insertshoporder",entity);
    }
    /**
     * Sends the same entity type through the same insertShopOrder call and endpoint as
     * createShopOrder. The two methods therefore issue the same request for the same input, and
     * both are typed WxPayOrderEntity.
     */
    @Override
    public Observable<WxPayOrderEntity> payShopOrder(Context context, InsertshoporderEntity entity) {
        Gson gson=new Gson();
        LogUtil.debug("insertshoporder","insertshoporder:"+gson.toJson(entity));
        return ApiClient.getInstance(context).getAddressService().insertShopOrder("https://api.shop.example/ayzk/appShopOrder/insertshoporder",entity);
    }

    /**
     * Builds the body by hand from the stored user id instead of passing an entity to the service.
     */
    @Override
    public Observable<OrderEntity> loadOrders(Context context) {
        String userId= SessionPrefs.getUserId();
        // Gson.toJson on a String quotes and escapes it. User id 42 gives {"userId":"42"}, and a
        // null id gives {"userId":null}.
        String jsonStr="{\"userId\":"+new Gson().toJson(userId)+"}";
        // The hand-made string is sent as the raw body, labelled application/json with UTF-8
        // charset.
        RequestBody requestBody= RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonStr);
       return ApiClient.getInstance(context).getShopService().selectOrder("https://api.shop.example/ayzk/appShopOrder/selectOrder", requestBody);
    }

    /**
     * Posts the whole order bean to the cancelOrder endpoint through postOrder. confirmOrder uses
     * the same service call with the orderTake endpoint.
     */
    @Override
    public Observable<BaseSimpleEntity> updateOrder(Context context, OrderEntity.DataBean dataBean) {

        return ApiClient.getInstance(context).getShopService().postOrder("https://api.shop.example/ayzk/appShopOrder/cancelOrder",dataBean);
    }

    /**
     * Copies the order's fields one by one into an UpdateaddressEntity and adds the new address.
     * dataBean must be non-null, or the first getter throws NullPointerException.
     */
    @Override
    public Observable<BaseSimpleEntity> updateOrderAddress(Context context, OrderEntity.DataBean dataBean, updateaddress.TakeAddressBean takeAddressBean) {
        Gson gson=new Gson();
        UpdateaddressEntity updateaddressEntity=new UpdateaddressEntity();
        updateaddressEntity.setCommercialCode(dataBean.getCommercialCode());
        // Concatenating with an empty string turns the create date into text, whatever
        // getCreateDate returns. The entity therefore always receives a String.
        updateaddressEntity.setCreateDate(dataBean.getCreateDate()+"");
        updateaddressEntity.setIsSucceed(dataBean.getIsSucceed());
        updateaddressEntity.setOrderCode(dataBean.getOrderCode());
        updateaddressEntity.setOrderMoney(dataBean.getOrderMoney());
        updateaddressEntity.setPayType(dataBean.getPayType());
        updateaddressEntity.setRemark(dataBean.getRemark());
        updateaddressEntity.setShopCompanyid(dataBean.getShopCompanyid());
        updateaddressEntity.setShopCompanyname(dataBean.getShopCompanyname());
        updateaddressEntity.setShopDesc(dataBean.getShopDesc());
        updateaddressEntity.setShopId(dataBean.getShopId());
        updateaddressEntity.setShopNumber(dataBean.getShopNumber());
        updateaddressEntity.setShopOrderId(dataBean.getShopOrderId());
        updateaddressEntity.setShopType(dataBean.getShopType());
        // The new address is stored as a JSON string inside the body, not as a nested object.
        // takeAddress is one text field holding serialized JSON, and a null bean becomes the text
        // null.
        updateaddressEntity.setTakeAddress(gson.toJson(takeAddressBean));
        updateaddressEntity.setUserId(dataBean.getUserId());
        updateaddressEntity.setUserName(dataBean.getUserName());
        updateaddressEntity.setUserPhone(dataBean.getUserPhone());
        LogUtil.debug(TAG,"updateaddress:https://api.shop.example/ayzk/appShopOrder/updateaddress bodyStr:"+gson.toJson(updateaddressEntity));
        return ApiClient.getInstance(context).getShopService().updateAddress("https://api.shop.example/ayzk/appShopOrder/updateaddress",updateaddressEntity);
    }

    /**
     * Posts the order to shoppayorder through payOrder and expects a WxPayOrderEntity.
     * payOrderByAlipay posts the same bean to the same endpoint through aliPayOrder, typed
     * WxPayOrder_AliPayEntity. The caller chooses the payment kind by which method it calls, not
     * by anything in the request built here.
     */
    @Override
    public Observable<WxPayOrderEntity> payOrder(Context context, OrderEntity.DataBean dataBean) {
        Gson gson=new Gson();

        LogUtil.debug(TAG,"updateaddress:https://api.shop.example/ayzk/appShopOrder/shoppayorder bodyStr:"+gson.toJson(dataBean));
        return ApiClient.getInstance(context).getShopService().payOrder("https://api.shop.example/ayzk/appShopOrder/shoppayorder",dataBean);
    }

    @Override
    public Observable<WxPayOrder_AliPayEntity> payOrderByAlipay(Context context, OrderEntity.DataBean dataBean) {
        Gson gson=new Gson();

        LogUtil.debug(TAG,"updateaddress:https://api.shop.example/ayzk/appShopOrder/shoppayorder bodyStr:"+gson.toJson(dataBean));
        return ApiClient.getInstance(context).getShopService().aliPayOrder("https://api.shop.example/ayzk/appShopOrder/shoppayorder",dataBean);
    }

    /**
     * Uses the same postOrder call as updateOrder; only the endpoint differs.
     */
    @Override
    public Observable<BaseSimpleEntity> confirmOrder(Context context, OrderEntity.DataBean dataBean) {
        return ApiClient.getInstance(context).getShopService().postOrder("https://api.shop.example/ayzk/appShopOrder/orderTake",dataBean);
    }

    /**
     * Passes the caller's evaluation through as it is; only the log line serializes it.
     */
    @Override
    public Observable<BaseSimpleEntity> insertEvaluate(Context context, Insertevauate insertevauate) {
        Gson gson=new Gson();

        LogUtil.debug(TAG,"updateaddress:https://api.shop.example/ayzk/appshopevaluate/insertevauate bodyStr:"+gson.toJson(insertevauate));
        return ApiClient.getInstance(context).getShopService().insertEvaluate("https://api.shop.example/ayzk/appshopevaluate/insertevauate",insertevauate);
    }



    /**
     * Follows the same pattern as insertEvaluate, with an InsertcoustailEntity body and the
     * insertcoustail endpoint.
     */
    @Override
    public Observable<BaseSimpleEntity> insertCoustail(Context context, InsertcoustailEntity entity) {
        Gson gson=new Gson();

        LogUtil.debug(TAG,"updateaddress:https://api.shop.example/ayzk/appcustailfrom/insertcoustail bodyStr:"+gson.toJson(entity));
        return ApiClient.getInstance(context).getShopService().insertCoustail("https://api.shop.example/ayzk/appcustailfrom/insertcoustail",entity);
    }

    /**
     * Like loadOrders, builds a one-field JSON body, keyed here by shopId. A shopId of 15 becomes
     * {"shopId":"15"}, and the same text is logged.
     */
    @Override
    public Observable<selectshopevauate> loadShopEvaluate(Context context, String shopId) {
        String jsonStr="{\"shopId\":"+new Gson().toJson(shopId)+"}";
        RequestBody requestBody= RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonStr);
        LogUtil.debug(TAG,"selectshopevauate:https://api.shop.example/ayzk/appshopevaluate/selectshopevauate bodyStr:"+jsonStr);
        return ApiClient.getInstance(context).getShopService().selectShopEvaluate("https://api.shop.example/ayzk/appshopevaluate/selectshopevauate", requestBody);
    }

    /**
     * Sends label, page and shop id as a GetCommentEntity, with no range check on page. The label
     * comparison calls equals on the literal, so a null label passes through as null instead of
     * throwing.
     */
    @Override
    public Observable<SelectevauateEntity> loadEvaluates(Context context, String shopId, String evaluateLabel, int page) {
        GetCommentEntity entity = new GetCommentEntity();
        // "全部" (all) means no label filter
        entity.setEvaluateLabel("全部".equals(evaluateLabel)?"":evaluateLabel);
        entity.setPage(page);
        entity.setShopId(shopId);
        Gson gson=new Gson();
        LogUtil.debug(TAG,"selectevauate:https://api.shop.example/ayzk/appshopevaluate/selectevauate bodyStr:"+gson.toJson(entity));
        return ApiClient.getInstance(context).getShopService().selectEvaluate("https://api.shop.example/ayzk/appshopevaluate/selectevauate", entity);
    }

    /**
     * Looks up by commercialCode alone, so no token is sent with this request.
     */
    @Override
    public Observable<ShopTugEntity> loadShopTug(Context context, String commercialCode) {
        String endPoint="https://api.shop.example/ayzk/appshop/tug?commercialCode="+commercialCode;
        LogUtil.debug(TAG,"shopTug:"+endPoint);
        return ApiClient.getInstance(context).getShopService().getShopTug(endPoint);
    }

    /**
     * Posts the home-screen item bean straight to the cart endpoint through addShoppingCart. No
     * token or other field is added here.
     */
    @Override
    public Observable<BaseSimpleEntity> saveEverydayItem(Context context, HomeEverydayBean.DataBean.DataArrayBean dataArrayBean) {
        String endPoint="https://api.shop.example/ayzk/appmyshoppingcart/inshoppingcart";
        LogUtil.debug(TAG,"addShoppingCar:"+endPoint);
        return ApiClient.getInstance(context).getShopService().addShoppingCart(endPoint, dataArrayBean);
    }

    /**
     * Both goods lookups call getGoods with a shopId query and share the GoodsSelectSingleEntity
     * type. Only the endpoint differs: selectsingle here and reward in loadGoodsSpec.
     */
    @Override
    public Observable<GoodsSelectSingleEntity> loadGoodsDetail(Context context, String shopId) {
        String endPoint="https://api.shop.example/ayzk/appshop/selectsingle?shopId="+shopId;
        LogUtil.debug(TAG,"removeShoppingCar:"+endPoint);
        return ApiClient.getInstance(context).getGoodsService().getGoods(endPoint);
    }

    @Override
    public Observable<GoodsSelectSingleEntity> loadGoodsSpec(Context context, String shopId) {
        String endPoint="https://api.shop.example/ayzk/appshop/reward?shopId="+shopId;
        LogUtil.debug(TAG,"reward:"+endPoint);
        return ApiClient.getInstance(context).getGoodsService().getGoods(endPoint);
    }

}
