/*
 * Connects SelectAttendanceDateActivity's title TextView and RecyclerView to the ids tv_title and
 * rv in the given view. unbind sets both fields back to null and can be called only once.
 */
package com.obnevio.module.newwork.comm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class SelectAttendanceDateActivity_ViewBinding implements Unbinder {
  private SelectAttendanceDateActivity target;

  @UiThread
  public SelectAttendanceDateActivity_ViewBinding(SelectAttendanceDateActivity target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAttendanceDateActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRv = null;
  }
}
