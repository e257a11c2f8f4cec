/*
 * Declares the presenter, model and view types for the team analysis screen. None of them adds a
 * member to its base type, so they only fix the generic parameters.
 */
package com.obnevio.module.myteam.analysis;

import com.obnevio.shared.mvpframe.BasePresenter;
import com.obnevio.shared.mvpframe.DataView;
import com.obnevio.shared.mvpframe.ViewMarker;

public interface MyTeamAnalysisContract {

    abstract class Presenter extends BasePresenter<Model, MyTeamAnalysisView> {
    }

    interface Model extends ViewMarker {

    }


    interface MyTeamAnalysisView extends DataView {

    }


}
