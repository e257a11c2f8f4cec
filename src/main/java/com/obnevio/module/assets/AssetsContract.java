package com.obnevio.module.assets;

import android.content.Context;

import com.obnevio.module.bean.MonthIncomeEntity;
import com.obnevio.module.bean.OrderEntity;
import com.obnevio.module.bean.responsebean.AssetsListEntity;
import com.obnevio.module.bean.responsebean.BaseEntity;
import com.obnevio.module.bean.responsebean.GetDayTeamIncomeEntity;
import com.obnevio.module.bean.responsebean.GetDayUserIncomeEntity;
import com.obnevio.module.bean.responsebean.GetFollowEntity;
import com.obnevio.module.bean.responsebean.GetIncomeEntity;
import com.obnevio.module.bean.responsebean.UserInfoEntity;
import com.obnevio.module.bean.responsebean.UserPropertyEntity;
import com.obnevio.shared.mvpframe.BasePresenter;
import com.obnevio.shared.mvpframe.DataView;
import com.obnevio.shared.mvpframe.ViewMarker;

public interface AssetsContract {
    /**
     * 显示方法
     */
    interface AssetsView extends DataView {
        /**
         * The presenter hands results to showData and an empty page to hideLoading; the screens
         * take them as onDataLoaded or onResult, and onLoadMoreFailed. Each default hands on to
         * the next name, so the one a screen overrides receives it.
         */
        @Override
        default void showData(Object data) {
            onDataLoaded(data);
        }

        default void onDataLoaded(Object data) {
            onResult(data);
        }

        default void onResult(Object data) {
        }

        @Override
        default void hideLoading() {
            onLoadMoreFailed();
        }

        default void onLoadMoreFailed() {
        }

        /**
         * Called as a request starts; screens that keep no message text leave it.
         */
        @Override
        default void showMessage(String message) {
        }
    }

    //数据源
    interface Model extends ViewMarker {
        rx.Observable<AssetsListEntity> getMessages(Context context);

        rx.Observable<GetIncomeEntity> getIncome(Context context, String companyId);

        rx.Observable<GetDayTeamIncomeEntity> getTeamDayIncome(Context context, String companyId, int page, String day);

        rx.Observable<MonthIncomeEntity> getMonthIncome(Context context, String companyId, String createDate);

        rx.Observable<BaseEntity> createUserCode(Context context);

        rx.Observable<GetDayUserIncomeEntity> getUserDayIncome(Context context, String companyId, int page, String day);

        rx.Observable<GetFollowEntity> getFollow(Context context, int userId);

        rx.Observable<UserPropertyEntity> getProperty(Context context, String position, String authorizationTeamid);

        rx.Observable<UserInfoEntity> getUserInfo(Context context);

        rx.Observable<OrderEntity> getOrders(Context context);
    }

    //事件处理
    abstract class Presenter extends BasePresenter<Model, AssetsView> {

    }
}
