/*
 * Declares the information screen contract: the Model loads information types and a paged list for
 * one type, View2 shows each through its own callback, and the Presenter starts either load.
 */
package com.obnevio.module.contract.home;

import android.content.Context;

import com.obnevio.module.bean.FindInformationHomeListEntity;
import com.obnevio.module.bean.FindInformationSeltypeEntity;
import com.obnevio.shared.mvpframe.BaseView2;
import com.obnevio.shared.mvpframe.BasePresenter;
import com.obnevio.shared.mvpframe.ViewMarker;

import rx.Observable;

public interface FindInformationContract {
    interface Model extends ViewMarker {
        Observable<FindInformationSeltypeEntity> loadInformationTypes(Context mContext);
        /**
         * typeId is a String and pageNum an int. The types and the list arrive through separate
         * view callbacks.
         */
        Observable<FindInformationHomeListEntity> loadInformationList(Context mContext, String typeId, int pageNum);
    }

    interface View2 extends BaseView2 {
        void showSelectTypes(Object data);
        void showInformationList(Object data);
    }

    abstract class Presenter extends BasePresenter<FindInformationContract.Model, FindInformationContract.View2> {
        /**
         * type is a String and id an int, the same types as the model list's typeId and pageNum.
         */
        public abstract void loadHomeList(String type, int id);
        public abstract void loadSeltype();
    }
}
