/*
 * Declares the instrument screen contract. The Model loads tab types, first-, second- and
 * third-tier instrument entities and a general instrument entity, mostly keyed by a String typeId.
 * The third tier also takes a brand, a label and an int page. View2 shows the tabs and a list, and
 * each Presenter loader takes a Context and a type.
 */
package com.obnevio.module.contract.home;

import android.content.Context;

import com.obnevio.module.bean.responsebean.FindInstrumentEntity;
import com.obnevio.module.bean.responsebean.FindInstrumentSecondEntity;
import com.obnevio.module.bean.responsebean.FindInstrumentThirdEntity;
import com.obnevio.module.bean.responsebean.FindInstumentFirstEntity;
import com.obnevio.module.bean.responsebean.HomeTabTypeEntity;
import com.obnevio.shared.mvpframe.BaseView2;
import com.obnevio.shared.mvpframe.BasePresenter;
import com.obnevio.shared.mvpframe.ViewMarker;

import rx.Observable;

public interface FindInstrumentContract {

    interface Model extends ViewMarker {
        /**
         * typeId is a String id, and this emits tab types rather than instruments.
         */
        Observable<HomeTabTypeEntity> loadHomeTabTypes(Context mContext, String typeId);

        /**
         * The filtered variant below takes the same parameters and returns the same
         * FindInstrumentThirdEntity, so only the call chosen differs.
         */
        Observable<FindInstrumentThirdEntity> loadInstrumentThird(Context mContext, String brandId, String labelId, int nextPage, String typeId);

        Observable<FindInstumentFirstEntity> loadInstrumentFirst(Context mContext, String typeId);

        Observable<FindInstrumentThirdEntity> loadInstrumentThirdByFilter(Context mContext, String brandId, String labelId, int nextPage, String typeId);

        Observable<FindInstrumentSecondEntity> loadInstrumentSecond(Context mContext, String typeId);

        /**
         * Keyed by typeId like the tab types. It emits FindInstrumentEntity, not one of the tiered
         * entities.
         */
        Observable<FindInstrumentEntity> loadInstrument(Context mContext, String typeId);
    }

    interface View2 extends BaseView2 {
        void showTabTypes(Object data);
        void showInstrumentList(Object data);
    }

    abstract class Presenter extends BasePresenter<FindInstrumentContract.Model, FindInstrumentContract.View2> {
        public abstract void loadTabType(Context context, String type);
        public abstract void loadBanner(Context context, String type);
        public abstract void loadSecond(Context context, String type);
        /**
         * loadThird and loadThirdFiltered share one signature in which ispopular is the only int
         * and the rest are Strings, so misordered String arguments still compile.
         */
        public abstract void loadThird(Context context, String type, String id, int ispopular, String keyword);
        public abstract void loadThirdFiltered(Context context, String type, String id, int ispopular, String keyword);
        public abstract void loadInstrumentData(Context context, String type);
    }
}
