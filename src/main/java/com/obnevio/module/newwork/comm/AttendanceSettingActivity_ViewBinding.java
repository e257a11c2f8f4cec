/*
 * Connects the attendance settings screen to its layout: the constructor finds the title text, the
 * create-group text and the RecyclerView in the given root view and stores them in the activity's
 * fields. It also sends clicks on the create-group text to the activity's no-argument
 * onViewClicked. unbind reverses both steps and may run only once per binding.
 */
package com.obnevio.module.newwork.comm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class AttendanceSettingActivity_ViewBinding implements Unbinder {
  private AttendanceSettingActivity target;

  /**
   * Kept so unbind can remove the click listener; the activity field alone is cleared first and
   * could not be used for that.
   */
  private View createAttendanceGroupView;

  @UiThread
  public AttendanceSettingActivity_ViewBinding(final AttendanceSettingActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // findRequiredView throws when the layout lacks this id, so a missing view fails at bind time
    // rather than on first click.
    view = Utils.findRequiredView(source, R.id.tv_create_attendance_group, "field 'mTvCreateAttendanceGroup' and method 'onViewClicked'");
    target.mTvCreateAttendanceGroup = Utils.castView(view, R.id.tv_create_attendance_group, "field 'mTvCreateAttendanceGroup'", TextView.class);
    createAttendanceGroupView = view;
    // The debouncing listener drops rapid repeat taps. A double tap therefore opens the
    // create-group flow once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceSettingActivity target = this.target;
    // A second unbind fails fast here instead of hitting a null pointer on
    // createAttendanceGroupView further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvCreateAttendanceGroup = null;
    target.mRv = null;

    createAttendanceGroupView.setOnClickListener(null);
    createAttendanceGroupView = null;
  }
}
