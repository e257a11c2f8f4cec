package com.obnevio.module.contract.home;

import android.content.Context;

import com.obnevio.module.bean.FindPrefectureInformationEntity;
import com.obnevio.module.bean.responsebean.FindInstrumentSecondEntity;
import com.obnevio.module.bean.responsebean.FindInstrumentThirdEntity;
import com.obnevio.module.bean.responsebean.FindInstumentFirstEntity;
import com.obnevio.module.bean.responsebean.PrefectureHomeToolsEntity;
import com.obnevio.shared.mvpframe.BaseView2;
import com.obnevio.shared.mvpframe.BasePresenter;
import com.obnevio.shared.mvpframe.ViewMarker;

import rx.Observable;

public interface PrefetureContract {
    interface Model extends ViewMarker {

        Observable<FindInstumentFirstEntity> loadPrefectureFirst(Context mContext, String mCommodityId);

        Observable<PrefectureHomeToolsEntity> loadPrefectureHomeTools(Context mContext, String mCommodityId, String mAppGtgId);

        /**
         * The order is commodity id, appGtgId, page, then title. loadThirdDetail in
         * PrefetureDetailContract puts uplid in the second slot instead.
         */
        Observable<FindInstrumentThirdEntity> loadPrefectureThird(Context mContext, String mCommodityId, String mAppGtgId, int page, String mTitle);

        /**
         * Same signature and result type as loadPrefectureFirst, so a swapped call still compiles.
         */
        Observable<FindInstumentFirstEntity> loadPrefectureFirstByFilter(Context mContext, String mCommodityId);

        Observable<FindInstrumentSecondEntity> loadPrefectureSecond(Context mContext, String mCommodityId);

        /**
         * Keyed by appGtgId alone, without the commodity id the other loaders take.
         */
        Observable<FindPrefectureInformationEntity> loadPrefectureInformation(Context mContext, String mAppGtgId);
    }

    interface View2 extends BaseView2 {
        void showFirstList(Object data);
        void showSecondList(Object data);
    }

    abstract class Presenter extends BasePresenter<PrefetureContract.Model, PrefetureContract.View2> {
    }
}
