/*
 * Connects InquisitionFragment's RecyclerView field to the view with id rv under the source, and
 * nulls it on unbind. A missing id or wrong type throws in the constructor, and a second unbind
 * throws.
 */
package com.obnevio.module.customer.demand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class InquisitionFragment_ViewBinding implements Unbinder {
  private InquisitionFragment target;

  @UiThread
  public InquisitionFragment_ViewBinding(InquisitionFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling the stored target before clearing fields makes any repeated unbind fail fast.
    InquisitionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
