/*
 * Declares the prefecture detail contract: the Model loads a first-tier entity by brand and a
 * paged third tier, View2 shows each, and the Presenter fetches either.
 */
package com.obnevio.module.contract.home;

import android.content.Context;

import com.obnevio.module.bean.responsebean.FindInstrumentThirdEntity;
import com.obnevio.module.bean.responsebean.FindInstumentFirstEntity;
import com.obnevio.shared.mvpframe.BaseView2;
import com.obnevio.shared.mvpframe.BasePresenter;
import com.obnevio.shared.mvpframe.ViewMarker;

import rx.Observable;

public interface PrefetureDetailContract {
    interface Model extends ViewMarker {
        Observable<FindInstumentFirstEntity> loadFirstDetail(Context mContext, String brandsId);

        /**
         * Same shape as loadPrefectureThird. All ids are Strings, so a mix-up still compiles.
         */
        Observable<FindInstrumentThirdEntity> loadThirdDetail(Context mContext, String brandsId, String labelId, int page, String typeId);
    }

    interface View2 extends BaseView2 {
        void showFirstDetail(Object data);
        void showThirdDetail(Object data);
    }

    abstract class Presenter extends BasePresenter<PrefetureDetailContract.Model, PrefetureDetailContract.View2> {
        /**
         * orgId, toolsCode and key are Strings and selType is an int. They are named differently
         * from the model's brandsId, labelId, typeId and page, so match the arguments by meaning.
         */
        public abstract void getThirdInstrument(Context context, String orgId, String toolsCode, int selType, String key);
        public abstract void getFirstInstrument(Context context, String key);
    }
}
