/*
 * Binds MyChance_projectItemFragment's RecyclerView and NestedScrollView fields from its root view
 * and nulls both in unbind.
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

public class MyChance_projectItemFragment_ViewBinding implements Unbinder {
  private MyChance_projectItemFragment target;

  @UiThread
  public MyChance_projectItemFragment_ViewBinding(MyChance_projectItemFragment target,
      View source) {
    this.target = target;

    // Each lookup is required and typed; the string names the field for the error raised if rv or
    // sl_root is missing or of another type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.sl_root, "field 'mNestedScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyChance_projectItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat unbind throws at the check above instead of
    // nulling again.
    this.target = null;

    target.rv = null;
    target.mNestedScrollView = null;
  }
}
