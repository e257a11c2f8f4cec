/*
 * Declares the Model, View2 and Presenter types for the address screens. The Model also covers
 * logistics, shop evaluations, goods, shop orders and payment. Each Model call takes a Context and
 * returns an rx Observable of a response entity. The abstract Presenter is BasePresenter typed
 * over this Model and a DataView-based View2, and declares no methods of its own.
 */
package com.obnevio.module.contract.mine;

import android.content.Context;

import com.obnevio.module.bean.InsertcoustailEntity;
import com.obnevio.module.bean.Insertevauate;
import com.obnevio.module.bean.InsertshoporderEntity;
import com.obnevio.module.bean.LocationListEntity;
import com.obnevio.module.bean.LogisticsEntity;
import com.obnevio.module.bean.OrderEntity;
import com.obnevio.module.bean.SelectevauateEntity;
import com.obnevio.module.bean.ShopTugEntity;
import com.obnevio.module.bean.WxPayOrderEntity;
import com.obnevio.module.bean.WxPayOrder_AliPayEntity;
import com.obnevio.module.bean.responsebean.BaseEntity;
import com.obnevio.module.bean.responsebean.BaseSimpleEntity;
import com.obnevio.module.bean.responsebean.GoodsSelectSingleEntity;
import com.obnevio.module.bean.responsebean.HomeEverydayBean;
import com.obnevio.module.bean.selectshopevauate;
import com.obnevio.module.bean.updateaddress;
import com.obnevio.shared.mvpframe.DataView;
import com.obnevio.shared.mvpframe.ViewMarker;
import com.obnevio.shared.mvpframe.BasePresenter;

import rx.Observable;

/**
 * Addresscontract
 */
public interface AddressContract {

    interface Model extends ViewMarker {
        Observable<BaseEntity> saveAddress(Context context, String detailAddress, String consignee, String phone, String region, String state);

        /**
         * The address fields arrive in the same order as in saveAddress, after addressid, and
         * all are Strings, so a swapped argument still compiles.
         */
        Observable<BaseEntity> saveAddressFull(Context context, String addressid, String detailAddress, String consignee, String phone, String region, String state);

        Observable<BaseEntity> deleteAddress(Context context, String addressid);

        Observable<LocationListEntity> loadLocationList(Context context);

        Observable<LogisticsEntity> loadLogistics(Context context, String orderno);

        Observable<selectshopevauate> loadShopEvaluate(Context context, String shopId);

        /**
         * The page is an int while the shop id and label are Strings; loadShopEvaluate takes only
         * the shop id.
         */
        Observable<SelectevauateEntity> loadEvaluates(Context context, String shopId, String evaluateLabel, int page);

        Observable<BaseSimpleEntity> insertEvaluate(Context context, Insertevauate entity);

        /**
         * Returns the same GoodsSelectSingleEntity type as loadGoodsSpec, even though this call is
         * keyed by shop id and that one by goods id.
         */
        Observable<GoodsSelectSingleEntity> loadGoodsDetail(Context context, String shopId);

        Observable<BaseSimpleEntity> insertCoustail(Context context, InsertcoustailEntity entity);

        Observable<GoodsSelectSingleEntity> loadGoodsSpec(Context context, String goodsId);

        /**
         * Shares its exact signature with payShopOrder, so only the method name tells the two
         * requests apart.
         */
        Observable<WxPayOrderEntity> createShopOrder(Context context, InsertshoporderEntity entity);

        Observable<WxPayOrderEntity> payShopOrder(Context context, InsertshoporderEntity entity);

        Observable<BaseSimpleEntity> saveEverydayItem(Context context, HomeEverydayBean.DataBean.DataArrayBean entity);

        /**
         * Takes the same OrderEntity.DataBean as payOrderByAlipay, but returns WxPayOrderEntity
         * where that call returns WxPayOrder_AliPayEntity.
         */
        Observable<WxPayOrderEntity> payOrder(Context context, OrderEntity.DataBean data);

        /**
         * OrderEntity is the outer type of the OrderEntity.DataBean that the pay, update and
         * confirm order calls take.
         */
        Observable<OrderEntity> loadOrders(Context context);

        Observable<BaseEntity> setDefaultAddress(Context context, String id);

        Observable<WxPayOrder_AliPayEntity> payOrderByAlipay(Context context, OrderEntity.DataBean data);

        Observable<BaseSimpleEntity> updateOrder(Context context, OrderEntity.DataBean data);

        Observable<ShopTugEntity> loadShopTug(Context context, String commercialCode);

        Observable<BaseSimpleEntity> confirmOrder(Context context, OrderEntity.DataBean data);

        /**
         * The only Model call that takes two entity arguments: the order's DataBean and an
         * updateaddress.TakeAddressBean.
         */
        Observable<BaseSimpleEntity> updateOrderAddress(Context context, OrderEntity.DataBean data, updateaddress.TakeAddressBean bean);


    }

    /**
     * Adds selectTab and refreshList to DataView, so any concrete screen bound to this Presenter
     * must implement both.
     */
    interface View2 extends DataView {

        void selectTab(int position);

        void refreshList();
    }

    /**
     * presenter
     */
    abstract class Presenter extends BasePresenter<AddressContract.Model, AddressContract.View2> {
    }
}
