/*
 * Declares the shopping-cart MVP contract: a Model whose methods each return an rx Observable of a
 * response entity, a view with one success and one error callback, and an abstract Presenter tied
 * to both types through BasePresenter. The Presenter's methods return void and take no callback.
 * Any result they produce can only reach the screen through the view's two methods, each carrying
 * an untyped object and a string.
 */
package com.obnevio.module.shoppingcard;

import android.content.Context;

import com.obnevio.module.bean.responsebean.BaseSimpleEntity;
import com.obnevio.module.bean.responsebean.GoodsSelectSingleEntity;
import com.obnevio.module.bean.responsebean.ShoppingCarBuyGoodEntity;
import com.obnevio.module.bean.responsebean.ShoppingCarBuyGoodEntity2;
import com.obnevio.module.bean.responsebean.ShoppingCarBuyGoodEntity3;
import com.obnevio.shared.mvpframe.BasePresenter;
import com.obnevio.shared.mvpframe.BaseView2;
import com.obnevio.shared.mvpframe.ViewMarker;

import rx.Observable;

public interface ShoppingCardContract {
  /**
   * Every method returns an Observable rather than a finished value, so the caller decides when to
   * subscribe and where to handle the reply.
   */
  interface Model extends ViewMarker {

    /**
     * 获取购物车
     */
    Observable<ShoppingCarBuyGoodEntity> getShoppingCart(Context context, String userId);

    /**
     * 获取购物车
     */
    Observable<ShoppingCarBuyGoodEntity3> getShoppingCartSummary(Context context, String userId);


    /**
     * 加入购物车
     */
    Observable<BaseSimpleEntity> addShoppingCar(Context context, ShoppingCarBuyGoodEntity.DataBean data);


    /**
     * The three addShoppingCar overloads differ only in payload type, so the compile-time type of
     * the argument picks which one runs.
     */
    Observable<BaseSimpleEntity> addShoppingCar(Context context, ShoppingCarBuyGoodEntity2 data);

    Observable<BaseSimpleEntity> addShoppingCar(Context context, ShoppingCarBuyGoodEntity3.DataBean data);
    /**
     * 删除购物车
     */
    Observable<BaseSimpleEntity> removeShoppingCar(Context context, String homeShopId, String sku, String userId);

    /**
     * 获取你的猜我喜欢
     */
    Observable<ShoppingCarBuyGoodEntity3> getRecommendPage(Context context, String userId, int page);

    /**
     * 查询单个店铺
     */
    Observable<GoodsSelectSingleEntity> getSingleShop(Context context, String shopId);

    /**
     * 查询店铺奖励
     */

    Observable<GoodsSelectSingleEntity> getShopReward(Context context, String shopId);

  }

    public interface ShoppingCardView extends BaseView2 {
      /**
       * Because the result is an untyped Object, the type string is what lets one callback serve
       * several requests.
       */
      void onSuccess(Object obj,String type);
      void onError(Object obj, String msg);
    }
  
    public abstract class Presenter  extends BasePresenter<Model, ShoppingCardView>{
      public abstract void getBuyGoods(String userId);

      public abstract void getBuyGoods2(String userId);

      public abstract void addShoppingCar(Context context, ShoppingCarBuyGoodEntity.DataBean entity);

      public abstract void removeShoppingCar(Context context, String homeShopId, String sku, String userId);

      public abstract void getYourLove(Context context, String userId, int page);

      public abstract void getYourLoveSingle(Context context, String shopId);

      /**
       * Takes the second entity type under its own name, while the two DataBean variants share the
       * name addShoppingCar as overloads.
       */
      public abstract void addShoppingCarByEntity2(Context context, ShoppingCarBuyGoodEntity2 entity);

      public abstract void addShoppingCar(Context context, ShoppingCarBuyGoodEntity3.DataBean entity);

      public abstract void removeShoppingCarSingle(Context context, String shopId);
    }
  
}
