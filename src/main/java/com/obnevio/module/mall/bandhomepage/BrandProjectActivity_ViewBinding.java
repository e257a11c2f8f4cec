/*
 * Connects BrandProjectActivity's title, list and empty-view fields to views in source by id,
 * checking each type. unbind clears those fields once.
 */
package com.obnevio.module.mall.bandhomepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class BrandProjectActivity_ViewBinding implements Unbinder {
  private BrandProjectActivity target;

  @UiThread
  public BrandProjectActivity_ViewBinding(BrandProjectActivity target, View source) {
    this.target = target;

    // A required lookup throws at once if the layout lacks the id or the view has a different
    // type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandProjectActivity target = this.target;
    // The target reference is dropped first, so a second unbind throws IllegalStateException
    // rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv = null;
    target.empty_view = null;
  }
}
