/*
 * Groups the MVP types for the apply screen: a view that shows list items, a model marker, and a
 * presenter base that ties the two together through BasePresenter.
 */
package com.obnevio.module.personnelmanagement;

import com.obnevio.shared.mvpframe.BasePresenter;
import com.obnevio.shared.mvpframe.ItemListView;
import com.obnevio.shared.mvpframe.ViewMarker;

public interface ApplyContract {

    interface ApplyView extends ItemListView {

    }

    interface Model extends ViewMarker {

    }

    abstract class Presenter extends BasePresenter<Model, ApplyView> {

    }
}
