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
         * The last argument is an int named i; the other three are Strings, one of them named
         * hashmap.
         */
        Observable<TradeHistoryListEntity> loadTradeHistory(Context context, String hashmap, String type, int i);
    }

    interface View2 extends PositionView {

        /**
         * The only callback this view adds beyond PositionView.
         */
        void refreshList();
    }

    abstract class Presenter extends BasePresenter<Model, View2> {
        public abstract void getTradeListData(Context context, String createDate, String rembType, int page);
    }
}
