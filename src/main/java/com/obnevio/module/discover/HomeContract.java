/*
 * Defines the contract for the home and discover screen. A model exposes rx Observables for data
 * sets such as banners, news, daily products, versions, user info, lessons, notices, activities,
 * morning text and subscriptions. An abstract presenter has void methods that request those data
 * sets. Results reach the screen through the bound HomeView, which receives untyped objects.
 */
package com.obnevio.module.discover;

import android.content.Context;

import com.obnevio.module.bean.FindKnowledgeHomeListEntity;
import com.obnevio.module.bean.FindKnowledgeSeltypeEntity;
import com.obnevio.module.bean.FindTalenterHomeListEntity;
import com.obnevio.module.bean.MsgActivityEntity;
import com.obnevio.module.bean.MsgNoticeCashRentEntity2;
import com.obnevio.module.bean.VersionEntity;
import com.obnevio.module.bean.responsebean.BannerEntity;
import com.obnevio.module.bean.responsebean.FindInstrumentEntity;
import com.obnevio.module.bean.responsebean.HomeEverydayBean2;
import com.obnevio.module.bean.responsebean.HomeLessionEntity;
import com.obnevio.module.bean.responsebean.HomeNewsBean;
import com.obnevio.module.bean.responsebean.MorningtextEntity;
import com.obnevio.module.bean.responsebean.SubscribeEntity;
import com.obnevio.module.bean.responsebean.UserInfoEntity;
import com.obnevio.shared.mvpframe.BasePresenter;
import com.obnevio.shared.mvpframe.BaseView2;
import com.obnevio.shared.mvpframe.ViewMarker;

import rx.Observable;

public interface HomeContract {

    /**
     * Each method returns an Observable typed by its response entity; the talent and knowledge
     * listings also take a stateId and a page number.
     */
    interface Model extends ViewMarker {
        Observable<BannerEntity> getBanner(Context context);
        Observable<FindInstrumentEntity> getInstrument(Context context, String stateId);
        Observable<FindTalenterHomeListEntity> getTalenterList(Context context, String stateId, int page);
        Observable<HomeEverydayBean2> getEveryday(Context context);
        Observable<FindKnowledgeHomeListEntity> getKnowledgeList(Context context, String stateId, int page);
        Observable<HomeNewsBean> getNews(Context context);
        Observable<VersionEntity> getVersion(Context context);
        Observable<UserInfoEntity> getUserInfo(Context context);
        Observable<HomeLessionEntity> getLession(Context context);
        Observable<MsgNoticeCashRentEntity2> getNoticeCashRent(Context context);
        Observable<MsgActivityEntity> getActivity(Context context);
        /**
         * getActivity and getActivityList both yield MsgActivityEntity, so the type alone does not
         * tell their results apart.
         */
        Observable<MsgActivityEntity> getActivityList(Context context);
        Observable<MorningtextEntity> getMorningText(Context context);
        Observable<FindKnowledgeSeltypeEntity> getKnowledgeSelType(Context context);
        Observable<SubscribeEntity> getSubscribe(Context context);
    }

    /**
     * Every method returns void, so no outcome comes back to the caller. Some methods take a
     * Context and others, such as getUserInfo and getSubscribe, do not; the listing methods take a
     * key and a selType, and the knowledge one also takes a pageIndex.
     */
    abstract   class Presenter extends BasePresenter<Model, HomeView> {
        public abstract void getBanner(Context context);
        public abstract void getNews(Context context);
        public abstract void checkVersion(Context context);
        public abstract void getEverydayGoods(Context context);
        public abstract void getUserInfo();
        public abstract void getLession(Context context);
        public abstract void getCashRentNotice(Context context);
        public abstract void getActivityMessage(Context context);
        public abstract void getActivityMessageType(Context context);
        public abstract void getTalenterHomeList(String key, int selType);
        public abstract void getInstrumentData(Context context, String code);
        public abstract void getKnowledgeHomeList(String key, int selType, int pageIndex);
        public abstract void getMorningText(Context context);
        public abstract void getKnowledgeSeltype(int selType);
        public abstract void getSubscribe();
    }

    /**
     * Results come back as untyped objects, so the receiving view must cast them;
     * showItemData carries an int type to tell sections apart.
     */
    interface HomeView  extends BaseView2 {
        void showData(Object data);

        void showItemData(Object data, int type);

        /**
         * Errors are untyped as well, so the receiver has to check what kind of object arrived
         * before using it.
         */
        void showError(Object data);
    }
}
