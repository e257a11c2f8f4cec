/*
 * Declares the model, view and presenter types for the use-detail screen. Presenter fixes
 * BasePresenter to this Model and View2.
 */
package com.obnevio.module.scan.offline;

import com.obnevio.shared.mvpframe.BasePresenter;
import com.obnevio.shared.mvpframe.PositionView;
import com.obnevio.shared.mvpframe.ViewMarker;

public interface UseDetailContract {
  interface Model extends ViewMarker {
  }

  interface View2 extends PositionView {

  }

  abstract class Presenter extends BasePresenter<Model, View2> {
  }
}
