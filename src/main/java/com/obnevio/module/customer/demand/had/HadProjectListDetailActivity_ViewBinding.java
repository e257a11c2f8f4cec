/*
 * Fills the detail activity's title TextView and RecyclerView from the source view, and clears
 * both references on unbind. Calling unbind again after that throws IllegalStateException, because
 * the stored target is set to null.
 */
package com.obnevio.module.customer.demand.had;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

/**
 *    已做过的项目详情列表
 *
 *
 */
public class HadProjectListDetailActivity_ViewBinding implements Unbinder {
  private HadProjectListDetailActivity target;

  @UiThread
  public HadProjectListDetailActivity_ViewBinding(HadProjectListDetailActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // rv is required. initViews passes it to RecyclerViewUtils right after the views are bound.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HadProjectListDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv = null;
  }
}
