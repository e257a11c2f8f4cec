/*
 * Butterknife binder that finds the fragment's RecyclerView by id. unbind clears that field and
 * the target, and fails if called a second time.
 */
package com.obnevio.module.customer.demand.paln;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class PlanPageFragment_ViewBinding implements Unbinder {
  private PlanPageFragment target;

  @UiThread
  public PlanPageFragment_ViewBinding(PlanPageFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
