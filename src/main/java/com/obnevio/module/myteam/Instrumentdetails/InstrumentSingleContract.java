/*
 * Declares the three roles of the share-profit screen. The model returns an Observable of the
 * entity for a useId, the view adds showNoData to the DataView calls, and the presenter ties the
 * model and view types together through BasePresenter.
 */
package com.obnevio.module.myteam.Instrumentdetails;

import android.content.Context;

import com.obnevio.module.bean.InstrumentSingleEntity;
import com.obnevio.shared.mvpframe.BasePresenter;
import com.obnevio.shared.mvpframe.DataView;
import com.obnevio.shared.mvpframe.ViewMarker;

import rx.Observable;

public interface InstrumentSingleContract {

    interface Model extends ViewMarker {
        Observable<InstrumentSingleEntity> fetchShareProfit(Context context, String useId);

    }

    interface View2 extends DataView {
        void showNoData();
    }

    /**
     * Left abstract with no members; InstrumentSinglePresenter supplies the loading logic.
     */
    abstract class Presenter extends BasePresenter<Model, View2> {

    }
}
