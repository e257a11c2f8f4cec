/*
 * Declares the three roles of the team screens. A Model returns RxJava 1 Observables for the four
 * team requests. A View receives one success callback and one empty-or-error callback per request.
 * An abstract Presenter is typed on both. View2 lets a screen override differently named callbacks
 * while the presenter keeps calling the View names.
 */
package com.obnevio.module.myteam;

import android.content.Context;

import com.obnevio.module.bean.IbcompanyEntity;
import com.obnevio.module.bean.MyTeamDetailListEntity;
import com.obnevio.module.bean.MyTeamListEntity;
import com.obnevio.module.bean.MyTeamUserEntity;
import com.obnevio.shared.mvpframe.BasePresenter;
import com.obnevio.shared.mvpframe.DataView;
import com.obnevio.shared.mvpframe.ViewMarker;

public interface MyTeamContract {
    /**
     * Adds no members; it only fixes BasePresenter's type parameters to this Model and View, and
     * concrete presenters add the request methods.
     */
    abstract class Presenter extends BasePresenter<Model, View> {

    }

    public interface Model extends ViewMarker {
        rx.Observable<MyTeamListEntity> getCompany(Context context, String companyId, int page, String province, String city);

        /**
         * Unlike the other three requests, this one takes the company id before the Context.
         */
        rx.Observable<IbcompanyEntity> getHeadCompany(String companyId, Context context);

        rx.Observable<MyTeamUserEntity> getCompanyUser(Context context, String companyId);

        rx.Observable<MyTeamDetailListEntity> getCommCompany(Context context, String companyId, String userId, String userRoleid, int page);
    }

    /**
     * The presenter calls the first callback of each pair when the response passes its checks and
     * the second otherwise; getCompany results go to DataView's own methods instead.
     */
    public interface View extends DataView {
        void showCompanyUser(MyTeamUserEntity entity);

        void showCompanyUserEmpty();

        void showCommCompany(MyTeamDetailListEntity entity);

        void showCommCompanyEmpty();

        void showHeadCompany(IbcompanyEntity entity);

        void showHeadCompanyError();
    }

    /**
     * The team screens name the callbacks of View in their own ways (MyTeamActivity1:
     * showUserList, showDetailList, showCompanyInfo...; MyTeamActivity: getTeamUserSuccess,
     * getTeamDetailListSuccess, getCompanySuccess...). Each default hands the result on to the
     * next name, so the one a screen overrides receives it.
     */
    public interface View2 extends View {
        /**
         * For example, a screen that overrides only getTeamUserSuccess still gets the entity, via
         * showCompanyUser and then showUserList. A screen that overrides showUserList stops the
         * chain there unless it calls the next name itself.
         */
        @Override
        default void showCompanyUser(MyTeamUserEntity entity) {
            showUserList(entity);
        }

        default void showUserList(MyTeamUserEntity entity) {
            getTeamUserSuccess(entity);
        }

        /**
         * An empty body ends each chain, so a screen that overrides none of the three names
         * ignores the result without notice.
         */
        default void getTeamUserSuccess(MyTeamUserEntity entity) {
        }

        @Override
        default void showCompanyUserEmpty() {
            showEmptyUsers();
        }

        default void showEmptyUsers() {
            getTeamUserFail();
        }

        default void getTeamUserFail() {
        }

        @Override
        default void showCommCompany(MyTeamDetailListEntity entity) {
            showDetailList(entity);
        }

        default void showDetailList(MyTeamDetailListEntity entity) {
            getTeamDetailListSuccess(entity);
        }

        default void getTeamDetailListSuccess(MyTeamDetailListEntity entity) {
        }

        @Override
        default void showCommCompanyEmpty() {
            showEmptyDetails();
        }

        default void showEmptyDetails() {
            getTeamDetailListFail();
        }

        default void getTeamDetailListFail() {
        }

        @Override
        default void showHeadCompany(IbcompanyEntity entity) {
            showCompanyInfo(entity);
        }

        default void showCompanyInfo(IbcompanyEntity entity) {
            getCompanySuccess(entity);
        }

        default void getCompanySuccess(IbcompanyEntity entity) {
        }

        /**
         * Reached both when the head-company response has a false flag and when that request
         * fails.
         */
        @Override
        default void showHeadCompanyError() {
            hideCompanyInfo();
        }

        default void hideCompanyInfo() {
            getCompanyFail();
        }

        default void getCompanyFail() {
        }
    }
}
