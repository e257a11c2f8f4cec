/*
 * Declares the view, model and presenter types used by the filter record activity, model and
 * presenter; none adds members.
 */
package com.obnevio.module.myteam;

import com.obnevio.shared.mvpframe.BasePresenter;
import com.obnevio.shared.mvpframe.DataView;
import com.obnevio.shared.mvpframe.ViewMarker;

public interface FilterRecordContract {

    interface View2 extends DataView {

    }

    interface Model extends ViewMarker {


    }

    abstract class Presenter extends BasePresenter<Model, View2> {


    }

}
