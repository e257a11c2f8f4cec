/*
 * ButterKnife binding for AttendanceActivity. The constructor finds the title, the content frame
 * and the three tab views in source, assigns them to the activity's fields, and attaches
 * debouncing click listeners that forward to onViewClicked. It keeps its own references to the tab
 * views so that unbind can detach their listeners after it has cleared the activity's fields.
 * unbind can run only once.
 */
package com.obnevio.module.personnelmanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class AttendanceActivity_ViewBinding implements Unbinder {
  private AttendanceActivity target;

  /**
   * These references are held apart from the activity's fields because unbind nulls those fields
   * first and still needs the views to remove the listeners.
   */
  private View attendanceView;

  private View applyView;

  private View statisticsView;

  @UiThread
  public AttendanceActivity_ViewBinding(final AttendanceActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
    // findRequiredView throws with this field and method description if the id is missing, and
    // castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_attendance, "field 'mTvAttendance' and method 'onViewClicked'");
    target.mTvAttendance = Utils.castView(view, R.id.tv_attendance, "field 'mTvAttendance'", TextView.class);
    attendanceView = view;
    // The debouncing listener merges rapid repeated taps into a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'mTvApply' and method 'onViewClicked'");
    target.mTvApply = Utils.castView(view, R.id.tv_apply, "field 'mTvApply'", TextView.class);
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_statistics, "field 'mTvStatistics' and method 'onViewClicked'");
    target.mTvStatistics = Utils.castView(view, R.id.tv_statistics, "field 'mTvStatistics'", TextView.class);
    statisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.mFlContent = null;
    target.mTvAttendance = null;
    target.mTvApply = null;
    target.mTvStatistics = null;

    // Removing the listeners stops the views from keeping the activity reachable through the click
    // callbacks.
    attendanceView.setOnClickListener(null);
    attendanceView = null;
    applyView.setOnClickListener(null);
    applyView = null;
    statisticsView.setOnClickListener(null);
    statisticsView = null;
  }
}
