package com.obnevio.module.wallet;

import android.content.Context;

import com.obnevio.module.bean.AliPayEntity;
import com.obnevio.module.bean.WxPayEntity;
import com.obnevio.module.bean.responsebean.GetDealMonthEntity;
import com.obnevio.module.bean.responsebean.GetReloadBalanceEntity;
import com.obnevio.shared.mvpframe.BasePresenter;
import com.obnevio.shared.mvpframe.PositionView;
import com.obnevio.shared.mvpframe.ViewMarker;

/**
 * Groups the model, view and presenter types for the wallet screens.
 */
public interface WalletContract {
    /**
     * Each call yields one response entity type. WalletActivity passes loadDealMonth a month in
     * yyyy-MM form.
     */
    interface Model extends ViewMarker {
        /**
         * 获取冲值余额
         */
        rx.Observable<GetReloadBalanceEntity> getBalance(Context context);

        /**
         * 获取月交易明细
         */
        rx.Observable<GetDealMonthEntity> getDealMonth(Context context, String dealMonth);

        /**
         * 获取微信支付参数
         */
        rx.Observable<WxPayEntity> getWxPay(Context context, String wxCode, String couponId);

        /**
         * 获取阿里支付参数
         */
        rx.Observable<AliPayEntity> getAliPay(Context context, String orderId, String couponId);
    }

    /**
     * The presenter hands each result to showResult with a tag. WalletActivity receives results
     * through onDataLoaded, RechargeActivity through onSuccess, and both tell them apart by tag;
     * each default hands the result on to the next name.
     */
    interface WalletView extends PositionView {
        default void showResult(Object data, int tag) {
            updateItem(data, tag);
        }

        @Override
        default void updateItem(Object data, int tag) {
            onDataLoaded(data, tag);
        }

        default void onDataLoaded(Object data, int tag) {
            onSuccess(data, tag);
        }

        default void onSuccess(Object data, int tag) {
        }
    }

    abstract class Presenter extends BasePresenter<Model, WalletView> {
    }
}
