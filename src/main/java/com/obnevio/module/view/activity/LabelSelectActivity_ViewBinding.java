/*
 * Binds LabelSelectActivity's mRv field to the RecyclerView with id rv in source and clears it
 * again in unbind, which throws IllegalStateException if the binding has already been cleared.
 */
package com.obnevio.module.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class LabelSelectActivity_ViewBinding implements Unbinder {
  private LabelSelectActivity target;

  @UiThread
  public LabelSelectActivity_ViewBinding(LabelSelectActivity target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LabelSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
  }
}
