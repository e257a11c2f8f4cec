/*
 * Butter Knife binder for WrokPageFragment. The constructor finds the required RecyclerView rv in
 * the source view and assigns it to the fragment, and unbind clears that field.
 */
package com.obnevio.module.work.pages;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class WrokPageFragment_ViewBinding implements Unbinder {
  private WrokPageFragment target;

  @UiThread
  public WrokPageFragment_ViewBinding(WrokPageFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WrokPageFragment target = this.target;
    // Once unbind has run, target is null, so any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
