/*
 * Declares the prefecture contract. The Model loads first-tier entities by type or by brand, home
 * tools by brand and key name, a paged third tier, a second tier and company information. View2
 * shows the first and second lists, and the Presenter declares no methods of its own.
 */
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

        Observable<FindInstumentFirstEntity> loadPrefectureFirst(Context mContext, String typeId);

        /**
         * brandId and keyName are both Strings, so swapping them still compiles.
         */
        Observable<PrefectureHomeToolsEntity> loadPrefectureHomeTools(Context mContext, String brandId, String keyName);

        /**
         * The order is brandsId, labelId, page, then typeId, as in loadThirdDetail in
         * PrefetureDetailContract.
         */
        Observable<FindInstrumentThirdEntity> loadPrefectureThird(Context mContext, String brandsId, String labelId, int page, String typeId);

        /**
         * Returns the same entity as loadPrefectureFirst, but is keyed by brandsId instead of
         * typeId.
         */
        Observable<FindInstumentFirstEntity> loadPrefectureFirstByFilter(Context mContext, String brandsId);

        Observable<FindInstrumentSecondEntity> loadPrefectureSecond(Context mContext, String typeId);

        /**
         * Keyed by companyId alone, without the brand or type id the other loaders take.
         */
        Observable<FindPrefectureInformationEntity> loadPrefectureInformation(Context mContext, String companyId);
    }

    interface View2 extends BaseView2 {
        void showFirstList(Object data);
        void showSecondList(Object data);
    }

    /**
     * Declares no abstract methods, unlike the other presenters in these contracts.
     */
    abstract class Presenter extends BasePresenter<PrefetureContract.Model, PrefetureContract.View2> {
    }
}
