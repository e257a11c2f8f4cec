/*
 * Declares the store-finding contract. The Model loads banners, stores near a latitude and
 * longitude with city and area names, and stores by province and city for a user, each list paged
 * by an int. View2 shows the list and stops refreshing, and the Presenter asks for current-city
 * stores, recommended stores and banners.
 */
package com.obnevio.module.contract.find;

import android.content.Context;

import com.obnevio.module.bean.responsebean.BannerEntity;
import com.obnevio.module.bean.responsebean.FindStoreEntity;
import com.obnevio.module.bean.responsebean.FindStoreEntity2;
import com.obnevio.shared.mvpframe.BaseView2;
import com.obnevio.shared.mvpframe.BasePresenter;
import com.obnevio.shared.mvpframe.ViewMarker;

import rx.Observable;

public interface FindStoreContract {

    interface Model extends ViewMarker {

        // 首页轮播图
        Observable<BannerEntity> loadBanners(Context context);

        // 首页列表
        Observable<FindStoreEntity> loadStores(Context mContext, double lat, double lng, String defaultCity, String cityName, String currentArea, int nextPage);

        //按照地区查询某个类型的门店或咨询
        Observable<FindStoreEntity2> loadStoresByArea(Context mContext, String userId, String provinceName, String cityName, int nextPage);
    }

    interface View2 extends BaseView2 {
        void showStoreList(Object data);
        void stopRefreshing();
    }

    abstract class Presenter extends BasePresenter<FindStoreContract.Model, View2> {
        /**
         * Takes longitude before latitude, while the model's loadStores takes lat before lng, so
         * keep the two apart when passing them on.
         */
        public abstract void getCurrentCityStore(Context mContext, double longitude, double latitude, String province, String city, String adress, int start);
        public abstract void getCurrentCommendStore(String province, String city, String adress, int start);
        public abstract void getBanner(Context mContext);
    }

}
