/*
 * Ties together the parts of the linked-people screen. The model returns an RxJava Observable of
 * the response for a store id, and the presenter takes its model and view types from
 * BasePresenter. The view needs only the generic data callbacks.
 */
package com.obnevio.module.myteam.analysis;

import android.content.Context;

import com.obnevio.module.bean.RelativeManEntity;
import com.obnevio.shared.mvpframe.BasePresenter;
import com.obnevio.shared.mvpframe.DataView;
import com.obnevio.shared.mvpframe.ViewMarker;

import rx.Observable;

public interface RelativeManContract {
    abstract class Presenter extends BasePresenter<Model, RelativeManView> {

    }

    interface Model extends ViewMarker {
        /**
         * context is passed through so the model can reach the ApiManager instance that performs
         * the request.
         */
        Observable<RelativeManEntity> fetchRelativeMen(Context context,String commercialId);
     }


    interface RelativeManView extends DataView {

    }


}
