/*
 * Connects FindStoreFilterActivity2's title view and its two RecyclerViews to their layout ids on
 * construction, failing if a required view is missing, and clears them on unbind, which may run
 * only once.
 */
package com.obnevio.module.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class FindStoreFilterActivity2_ViewBinding implements Unbinder {
  private FindStoreFilterActivity2 target;

  @UiThread
  public FindStoreFilterActivity2_ViewBinding(FindStoreFilterActivity2 target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rv_top = Utils.findRequiredViewAsType(source, R.id.rv_top, "field 'rv_top'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindStoreFilterActivity2 target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv = null;
    target.rv_top = null;
  }
}
