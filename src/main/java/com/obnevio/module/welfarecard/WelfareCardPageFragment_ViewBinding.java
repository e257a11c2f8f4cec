/*
 * Binds WelfareCardPageFragment's rv field to the view with id rv inside a source view, and unbind
 * clears it. The lookup is required, so a layout without that id fails at binding instead of
 * leaving rv null.
 */
package com.obnevio.module.welfarecard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class WelfareCardPageFragment_ViewBinding implements Unbinder {
  private WelfareCardPageFragment target;

  @UiThread
  public WelfareCardPageFragment_ViewBinding(WelfareCardPageFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareCardPageFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
