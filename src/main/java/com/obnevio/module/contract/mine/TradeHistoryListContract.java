/*
 * Declares the trade history contract. It has one paged Model load, a View2 with a list refresh,
 * and a Presenter request that takes the same arguments.
 */
package com.obnevio.module.contract.mine;

import android.content.Context;

import com.obnevio.module.bean.responsebean.TradeHistoryListEntity;
import com.obnevio.shared.mvpframe.PositionView;
import com.obnevio.shared.mvpframe.BasePresenter;
import com.obnevio.shared.mvpframe.ViewMarker;

import rx.Observable;

public interface TradeHistoryListContract {

    interface Model extends ViewMarker {
        /**
         * The page is an int; createDate and rembType are Strings.
         */
        Observable<TradeHistoryListEntity> loadTradeHistory(Context context, String createDate, String rembType, int page);
    }

    interface View2 extends PositionView {

        void refreshList();
    }

    abstract class Presenter extends BasePresenter<Model, View2> {
        /**
         * The parameters match loadTradeHistory in type and order, so they can be forwarded
         * unchanged.
         */
        public abstract void getTradeListData(Context context, String createDate, String rembType, int page);
    }
}
