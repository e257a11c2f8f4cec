/*
 * Declares the profit contract for user and team figures. The Model returns each figure as an rx
 * Observable, and View2 adds refresh to PositionView. The abstract Presenter declares eight get
 * methods that pair by scope and period with the eight Model loads. Their parameter lists differ
 * from those loads in order, naming and Context.
 */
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
     * User and team profit calls mirror each other: a total keyed by id, a year or month query, and
     * a time-range query that also takes an id.
     */
    interface Model extends ViewMarker {

        Observable<MyUserAllProfitEntity> loadUserProfit(Context context, String id);

        Observable<BaseSimpleEntity> loadUserYearProfit(Context context, String userId, String year);

        Observable<BaseSimpleEntity> loadUserRangeProfit(Context context, String start, String end, String userId);

        Observable<MyTeamAllProfitEntity> loadTeamProfit(Context context, String id);

        Observable<BaseSimpleEntity> loadUserMonthProfit(Context context, String userId, String date);

        Observable<BaseSimpleEntity> loadTeamRangeProfit(Context context, String start, String end, String companyId);

        /**
         * loadTeamYearProfit and loadTeamMonthProfit share the signature of the user year and
         * month calls.
         */
        Observable<BaseSimpleEntity> loadTeamYearProfit(Context context, String companyId, String year);

        Observable<BaseSimpleEntity> loadTeamMonthProfit(Context context, String companyId, String date);
    }

    interface View2 extends PositionView {
        void refresh();
    }

    abstract class Presenter extends BasePresenter<Model, View2> {
        /**
         * Only the total and filter requests take a Context; the year and month ones do not,
         * though every Model load needs one.
         */
        public abstract void getUserAllProfit(Context context, String userId);

        public abstract void getUserYearProfit(String userId, String year);

        /**
         * Names its period parameter month, where loadUserMonthProfit names it date.
         */
        public abstract void getUserMonthProfit(String userId, String month);

        /**
         * Takes a userId, while the team year, month and range loads take a companyId.
         */
        public abstract void getTeamAllProfit(Context context, String userId);

        public abstract void getTeamYearProfit(String userId, String year);

        public abstract void getTeamMonthProfit(String userId, String month);

        /**
         * The user id comes before the dates here but after them in loadUserRangeProfit, so
         * arguments must be reordered when forwarded.
         */
        public abstract void getUserFilterProfit(Context context, String userId, String startDate, String endDate);

        public abstract void getTeamFilterProfit(Context context, String userId, String startDate, String endDate);
    }

}
