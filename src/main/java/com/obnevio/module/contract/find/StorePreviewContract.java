/*
 * Declares the store preview contract: the Presenter requests details for one String id, the Model
 * loads a StorePreviewDetailEntity for a commercialCode, and View2 shows it.
 */
package com.obnevio.module.contract.find;

import android.content.Context;

import com.obnevio.module.bean.responsebean.StorePreviewDetailEntity;
import com.obnevio.shared.mvpframe.BaseView2;
import com.obnevio.shared.mvpframe.BasePresenter;
import com.obnevio.shared.mvpframe.ViewMarker;

import rx.Observable;

public interface StorePreviewContract {

    interface Model extends ViewMarker {
        /**
         * commercialCode is a String key. The result reaches the view through showStorePreview as an
         * untyped Object.
         */
        Observable<StorePreviewDetailEntity> loadStorePreviewDetail(Context context, String commercialCode);
    }

    interface View2 extends BaseView2 {
        void showStorePreview(Object data);
    }

    abstract class Presenter extends BasePresenter<StorePreviewContract.Model, StorePreviewContract.View2> {
        /**
         * Takes no Context, although the model call needs one.
         */
        public abstract void getStorePreviewDetail(String cellId);
    }

}
