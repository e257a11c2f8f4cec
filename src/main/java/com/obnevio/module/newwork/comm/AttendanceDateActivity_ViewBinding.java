/*
 * Connects AttendanceDateActivity's title, list and confirm button to views found in the source
 * view. Confirm clicks reach onViewClicked through a debouncing listener. unbind nulls those
 * fields, detaches the listener, and may run only once.
 */
package com.obnevio.module.newwork.comm;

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

public class AttendanceDateActivity_ViewBinding implements Unbinder {
  private AttendanceDateActivity target;

  private View confirmView;

  @UiThread
  public AttendanceDateActivity_ViewBinding(final AttendanceDateActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    // The confirm view is also kept in confirmView so that unbind can remove its click listener
    // even after the activity's field is nulled.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the activity's no-argument onViewClicked, which collects the checked days and
        // sends them to the presenter.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceDateActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRv = null;
    target.mBtnConfirm = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
