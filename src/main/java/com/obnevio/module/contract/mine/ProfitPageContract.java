/*
 * Declares the profit page contract. It has two Model loads that return BaseSimpleEntity as rx
 * Observables, and a Presenter with a year request and a month request, each keyed by user id.
 */
package com.obnevio.module.contract.mine;

import android.content.Context;

import com.obnevio.module.bean.responsebean.BaseSimpleEntity;
import com.obnevio.shared.mvpframe.PositionView;
import com.obnevio.shared.mvpframe.BasePresenter;
import com.obnevio.shared.mvpframe.ViewMarker;

import rx.Observable;

public interface ProfitPageContract {

    interface Model extends ViewMarker {
        Observable<BaseSimpleEntity> loadProfitPage(Context context, String userId, String year);

        /**
         * The period is passed as a single date String next to the user id.
         */
        Observable<BaseSimpleEntity> loadProfitPageDetail(Context context, String userId, String date);
    }

    interface View2 extends PositionView {
    }

    abstract class Presenter extends BasePresenter<Model, View2> {
        public abstract void getUserYearProfit(String userId, String year);

        /**
         * Takes month where loadProfitPageDetail takes date, and no Context, though both Model
         * calls need one.
         */
        public abstract void getUserMonthProfit(String userId, String month);
    }
}
