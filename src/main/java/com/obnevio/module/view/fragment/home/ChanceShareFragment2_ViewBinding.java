/*
 * Sets ChanceShareFragment2's list and scroll-view fields to the views with ids rv and sl_root in
 * a given root, and nulls them on unbind. Each lookup is required, so a layout lacking either id
 * fails at construction.
 */
package com.obnevio.module.view.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class ChanceShareFragment2_ViewBinding implements Unbinder {
  private ChanceShareFragment2 target;

  @UiThread
  public ChanceShareFragment2_ViewBinding(ChanceShareFragment2 target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.sl_root, "field 'mNestedScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChanceShareFragment2 target = this.target;
    // unbind may run only once. The target is dropped before its fields are cleared, so a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.mNestedScrollView = null;
  }
}
