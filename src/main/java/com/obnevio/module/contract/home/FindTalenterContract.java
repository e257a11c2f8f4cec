/*
 * Declares the talent screen contract: the Model loads talent types and a paged list for one type
 * id, View2 shows each through its own callback, and the Presenter triggers either load.
 */
package com.obnevio.module.contract.home;

import android.content.Context;

import com.obnevio.module.bean.FindTalenterHomeListEntity;
import com.obnevio.module.bean.FindTalenterSeltypeEntity;
import com.obnevio.shared.mvpframe.BaseView2;
import com.obnevio.shared.mvpframe.BasePresenter;
import com.obnevio.shared.mvpframe.ViewMarker;

import rx.Observable;

public interface FindTalenterContract {
    interface Model extends ViewMarker {
        Observable<FindTalenterSeltypeEntity> loadTalenterTypes(Context mContext);
        /**
         * Takes typeId then the page, the same order as loadKnowledgeList.
         */
        Observable<FindTalenterHomeListEntity> loadTalenterList(Context mContext, String typeId, int nextPage);
    }

    interface View2 extends BaseView2 {
        void showTalenterTypes(Object data);
        void showTalenterList(Object data);
    }

    abstract class Presenter extends BasePresenter<FindTalenterContract.Model, FindTalenterContract.View2> {
        /**
         * type is a String and id an int, matching the types of the model's typeId and nextPage.
         */
        public abstract void loadHomeList(String type, int id);
        public abstract void loadSeltype();
    }
}
