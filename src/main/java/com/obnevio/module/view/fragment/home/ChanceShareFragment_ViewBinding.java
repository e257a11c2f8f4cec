/*
 * Sets ChanceShareFragment's two list fields and its scroll-view field to the views with ids rv,
 * rv2 and sl_root in a given root, and nulls all three on unbind. Each lookup is required, so a
 * layout lacking any of these ids fails at construction.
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

public class ChanceShareFragment_ViewBinding implements Unbinder {
  private ChanceShareFragment target;

  @UiThread
  public ChanceShareFragment_ViewBinding(ChanceShareFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.sl_root, "field 'mNestedScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChanceShareFragment target = this.target;
    // unbind may run only once. The target reference is dropped before the three fields are
    // nulled, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.rv2 = null;
    target.mNestedScrollView = null;
  }
}
