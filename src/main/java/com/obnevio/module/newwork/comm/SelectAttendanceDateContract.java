/*
 * Names the view, model and presenter types for the attendance date screen. None of them adds a
 * method to the shared base types they extend.
 */
package com.obnevio.module.newwork.comm;

import com.obnevio.shared.mvpframe.BasePresenter;
import com.obnevio.shared.mvpframe.ItemListView;
import com.obnevio.shared.mvpframe.ViewMarker;

/**
 * 选择考勤日期页面
 */
public interface SelectAttendanceDateContract {

    interface View2 extends ItemListView {

    }

    interface Model extends ViewMarker {

    }

    abstract class Presenter extends BasePresenter {

    }
}
