/*
 * Implements the cart Model by building a full request URL for each call, logging it at debug
 * level under TAG, and handing it to the shopping-cart API from ApiManager. The Observable that
 * API returns is passed back unchanged. Query values are joined by plain string concatenation, so
 * a null userId becomes the text null in the URL. The add methods send their entity as the request
 * payload to one fixed endpoint, while the reads and the removal carry everything in the query
 * string.
 */
package com.obnevio.module.shoppingcard;

import android.content.Context;

import com.obnevio.module.bean.responsebean.BaseSimpleEntity;
import com.obnevio.module.bean.responsebean.GoodsSelectSingleEntity;
import com.obnevio.module.bean.responsebean.ShoppingCarBuyGoodEntity;
import com.obnevio.module.bean.responsebean.ShoppingCarBuyGoodEntity2;
import com.obnevio.module.bean.responsebean.ShoppingCarBuyGoodEntity3;
import com.obnevio.shared.api.network.ApiManager;
import com.obnevio.shared.util.LogUtils;

import rx.Observable;

public class ShoppingCardModel implements ShoppingCardContract.Model {
  /**
   * Canonical class name, used as the tag for every log call in this class.
   */
  private static final String TAG = ShoppingCardModel.class.getCanonicalName();

  @Override
  public Observable<ShoppingCarBuyGoodEntity> getShoppingCart(Context context, String userId) {
    String url = "https://api.shopping.example/ayzk/appmyshoppingcart/getshoppingcart?userId=" + userId;
    LogUtils.debug(TAG, "endPoint:" + url);
    return ApiManager.getInstance(context).getShoppingCarApi().getShoppingCart(url);
  }

  @Override
  public Observable<ShoppingCarBuyGoodEntity3> getShoppingCartSummary(Context context, String userId) {
    // Same URL as getShoppingCart; only the API method, and so the parsed response type, differ.
    String url = "https://api.shopping.example/ayzk/appmyshoppingcart/getshoppingcart?userId=" + userId;
    LogUtils.debug(TAG, "endPoint:" + url);
    return ApiManager.getInstance(context).getShoppingCarApi().getShoppingCartItems(url);
  }

  @Override
  public Observable<BaseSimpleEntity> addShoppingCar(Context context, ShoppingCarBuyGoodEntity.DataBean data) {
    String url = "https://api.shopping.example/ayzk/appmyshoppingcart/inshoppingcart";
    LogUtils.debug(TAG, "addShoppingCar:" + url);
    return ApiManager.getInstance(context).getShoppingCarApi().addShoppingCar(url, data);
  }

  @Override
  public Observable<BaseSimpleEntity> addShoppingCar(Context context, ShoppingCarBuyGoodEntity2 data) {
    String url = "https://api.shopping.example/ayzk/appmyshoppingcart/inshoppingcart";
    LogUtils.debug(TAG, "addShoppingCar:" + url);
    return ApiManager.getInstance(context).getShoppingCarApi().addShoppingCar(url, data);
  }

  @Override
  public Observable<BaseSimpleEntity> addShoppingCar(Context context, ShoppingCarBuyGoodEntity3.DataBean data) {
    // All three overloads post to this endpoint, and the payload's type is the only difference
    // between them.
    String url = "https://api.shopping.example/ayzk/appmyshoppingcart/inshoppingcart";
    LogUtils.debug(TAG, "addShoppingCar:" + url);
    return ApiManager.getInstance(context).getShoppingCarApi().addShoppingCar(url, data);
  }

  @Override
  public Observable<BaseSimpleEntity> removeShoppingCar(Context context, String homeShopId, String sku, String userId) {
    String endPoint = "https://api.shopping.example/ayzk/appmyshoppingcart/dlshoppingcart";
    // Query order differs from the argument order: homeShopId 12, sku A1, userId 7 gives
    // dlshoppingcart?homeshopId=12&userId=7&sku=A1.
    String url = endPoint + "?homeshopId=" + homeShopId + "&userId=" + userId + "&sku=" + sku;
    LogUtils.debug(TAG, "removeShoppingCar:" + url);
    return ApiManager.getInstance(context).getShoppingCarApi().removeShoppingCar(url);
  }

  @Override
  public Observable<ShoppingCarBuyGoodEntity3> getRecommendPage(Context context, String userId, int page) {
    String endPoint = "https://api.shopping.example/ayzk/appmyshoppingcart/selectrecommend";
    // page is appended in decimal, so userId 7 and page 2 give selectrecommend?userId=7&page=2.
    String url = endPoint + "?userId=" + userId + "&page=" + page;
    LogUtils.debug(TAG, "getYourLove:" + url);
    return ApiManager.getInstance(context).getShoppingCarApi().getRecommend(url);
  }

  @Override
  public Observable<GoodsSelectSingleEntity> getSingleShop(Context context, String shopId) {
    String endPoint = "https://api.shopping.example/ayzk/appshop/selectsingle";
    String url = endPoint + "?shopId=" + shopId;
    // Logged under the getYourLove label, so a log search for this method's name will not find it.
    LogUtils.debug(TAG, "getYourLove:" + url);
    return ApiManager.getInstance(context).getShoppingCarApi().getShopInfo(url);
  }

  @Override
  public Observable<GoodsSelectSingleEntity> getShopReward(Context context,String shopId) {
    String endPoint = "https://api.shopping.example/ayzk/appshop/reward";
    String url = endPoint + "?shopId=" + shopId;
    LogUtils.debug(TAG, "reward:" + url);
    // Uses the same getShopInfo call as getSingleShop, so the reward reply is parsed as a
    // GoodsSelectSingleEntity too.
    return ApiManager.getInstance(context).getShoppingCarApi().getShopInfo(url);
  }
}
