/*
 * Declares an empty Model and a Presenter whose view type is Object, so any object can serve as
 * the view.
 */
package com.obnevio.module.contract.shoppingcar;

import com.obnevio.shared.mvpframe.ViewMarker;
import com.obnevio.shared.mvpframe.BasePresenter;

public interface AddShoppingCarContract {
    interface Model extends ViewMarker {


    }

    abstract class Presenter extends BasePresenter<AddShoppingCarContract.Model, Object> {
    }
}
