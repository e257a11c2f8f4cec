/*
 * Declares the contract for the guest booking screen: View2 is what the activity implements, and
 * Presenter is the abstract base binding Model and View2.
 */
package com.obnevio.module.oncecard.my;

import com.obnevio.shared.mvpframe.BasePresenter;
import com.obnevio.shared.mvpframe.DataView;
import com.obnevio.shared.mvpframe.ViewMarker;

public interface MyOppionmentGuestRecordContract {
    interface Model extends ViewMarker {
    }

    interface View2 extends DataView {
    }

    abstract class Presenter extends BasePresenter<Model, View2> {

    }
}
