package com.obnevio.module.contract.mine;

import android.content.Context;

import com.obnevio.module.bean.responsebean.BaseSimpleEntity;
import com.obnevio.module.bean.responsebean.MyTeamAllProfitEntity;
import com.obnevio.module.bean.responsebean.MyUserAllProfitEntity;
import com.obnevio.shared.mvpframe.PositionView;
import com.obnevio.shared.mvpframe.BasePresenter;
import com.obnevio.shared.mvpframe.ViewMarker;

import rx.Observable;

public interface ProfitContract1 {

    /**
     * User and team profit calls mirror each other: a load keyed by id, a withdraw taking add and
     * power, and a transfer that also takes an id.
     */
    interface Model extends ViewMarker {

        Observable<MyUserAllProfitEntity> loadUserProfit(Context context, String id);

        Observable<BaseSimpleEntity> withdrawUserProfit(Context context, String add, String power);

        Observable<BaseSimpleEntity> transferUserProfit(Context context, String add, String power, String id);

        Observable<MyTeamAllProfitEntity> loadTeamProfit(Context context, String id);

        Observable<BaseSimpleEntity> withdrawTeamProfit(Context context, String add, String power);

        Observable<BaseSimpleEntity> transferTeamProfit(Context context, String add, String power, String id);

        /**
         * exchangeProfit and cancelProfit share the withdraw signature of add and power.
         */
        Observable<BaseSimpleEntity> exchangeProfit(Context context, String add, String power);

        Observable<BaseSimpleEntity> cancelProfit(Context context, String add, String power);
    }

    interface View2 extends PositionView {
        /**
         * The only callback this view adds beyond PositionView.
         */
        void refresh();
    }

    abstract class Presenter extends BasePresenter<Model, View2> {
        public abstract void getUserAllProfit(Context context, String userId);

        public abstract void getUserYearProfit(String userId, String year);

        public abstract void getUserMonthProfit(String userId, String month);

        public abstract void getTeamAllProfit(Context context, String userId);

        public abstract void getTeamYearProfit(String userId, String year);

        public abstract void getTeamMonthProfit(String userId, String month);

        public abstract void getUserFilterProfit(Context context, String userId, String startDate, String endDate);

        public abstract void getTeamFilterProfit(Context context, String userId, String startDate, String endDate);
    }

}
