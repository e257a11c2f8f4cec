/*
 * Declares an empty home contract whose Model, View2 and Presenter add nothing to their
 * supertypes.
 */
package com.obnevio.module.contract.home;

import com.obnevio.shared.mvpframe.BaseView2;
import com.obnevio.shared.mvpframe.BasePresenter;
import com.obnevio.shared.mvpframe.ViewMarker;

public interface HomeContract {

    interface Model extends ViewMarker {

    }

    interface View2 extends BaseView2 {

    }

    abstract class Presenter extends BasePresenter<HomeContract.Model, HomeContract.View2> {
    }

}
