/*
 * Groups the view, model and presenter types of the find screen, and ties Presenter to its Model
 * and View2 types through BasePresenter's generic parameters.
 */
package com.obnevio.module.find;

import com.obnevio.shared.mvpframe.BasePresenter;
import com.obnevio.shared.mvpframe.PositionView;
import com.obnevio.shared.mvpframe.ViewMarker;

public interface FindContract {
    interface View2 extends PositionView {

    }

    //使用对于Model层的接口

    interface Model extends ViewMarker {

    }

    abstract class Presenter extends BasePresenter<Model, View2>
    {

    }
}
