/*
 * Groups the demo feature's view, model and presenter types. The abstract Presenter fixes
 * BasePresenter's type parameters, so DemoPresenter works against these Model and DemoView
 * interfaces.
 */
package com.obnevio.module.demo;

import android.content.Context;

import com.obnevio.shared.mvpframe.BasePresenter;
import com.obnevio.shared.mvpframe.ItemListView;
import com.obnevio.shared.mvpframe.ViewMarker;

import rx.Observable;

public interface DemoContract {

    interface DemoView extends ItemListView {
    }

    interface Model extends ViewMarker {
        Observable<DemoResult> getVideoTypes(Context context, String typeName);
    }

    abstract class Presenter extends BasePresenter<Model, DemoView> {

    }
}
