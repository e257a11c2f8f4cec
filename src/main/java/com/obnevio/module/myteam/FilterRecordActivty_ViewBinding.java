/*
 * Binds the activity's view fields and click handlers to a layout root, and undoes that on unbind.
 * The constructor finds each required view by id and stores it, cast, in the target's field. For
 * both buttons it also installs a debouncing listener that forwards to target.onViewClicked. It
 * keeps those two button views so that unbind can detach their listeners later.
 */
package com.obnevio.module.myteam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class FilterRecordActivty_ViewBinding implements Unbinder {
  private FilterRecordActivty target;

  /**
   * Kept only so unbind can clear this button's listener.
   */
  private View startTimeView;

  private View stopTimeView;

  @UiThread
  public FilterRecordActivty_ViewBinding(final FilterRecordActivty target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    // The description names both the field and the method, so an error for a missing view points
    // at both uses.
    view = Utils.findRequiredView(source, R.id.btn_start_time, "field 'mBtnStartTime' and method 'onViewClicked'");
    target.mBtnStartTime = Utils.castView(view, R.id.btn_start_time, "field 'mBtnStartTime'", Button.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_stop_time, "field 'mBtnStopTime' and method 'onViewClicked'");
    target.mBtnStopTime = Utils.castView(view, R.id.btn_stop_time, "field 'mBtnStopTime'", Button.class);
    stopTimeView = view;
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
    FilterRecordActivty target = this.target;
    // A second unbind call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before its fields are nulled, so once unbind passes the check it cannot
    // run again.
    this.target = null;

    target.tv_title = null;
    target.mRv = null;
    target.mBtnStartTime = null;
    target.mBtnStopTime = null;

    startTimeView.setOnClickListener(null);
    startTimeView = null;
    stopTimeView.setOnClickListener(null);
    stopTimeView = null;
  }
}
