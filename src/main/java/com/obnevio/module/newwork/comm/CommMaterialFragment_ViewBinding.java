/*
 * Connects CommMaterialFragment's rv field to the RecyclerView with id rv in the given view.
 * unbind clears that field and can run only once.
 */
package com.obnevio.module.newwork.comm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class CommMaterialFragment_ViewBinding implements Unbinder {
  private CommMaterialFragment target;

  @UiThread
  public CommMaterialFragment_ViewBinding(CommMaterialFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommMaterialFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
