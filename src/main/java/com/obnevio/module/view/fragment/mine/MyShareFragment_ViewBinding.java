/*
 * Binds MyShareFragment's rv and mNestedScrollView to views found by id in the inflated layout,
 * and clears them in unbind. A second unbind throws.
 */
package com.obnevio.module.view.fragment.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class MyShareFragment_ViewBinding implements Unbinder {
  private MyShareFragment target;

  @UiThread
  public MyShareFragment_ViewBinding(MyShareFragment target, View source) {
    this.target = target;

    // Throws with field 'rv' in the message if R.id.rv is missing or not a RecyclerView; the next
    // lookup does the same for the scroll view.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.sl_root, "field 'mNestedScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShareFragment target = this.target;
    // Rejects a repeated unbind instead of ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the old views.
    target.rv = null;
    target.mNestedScrollView = null;
  }
}
