/*
 * Links the list activity's title TextView and RecyclerView by id when it is constructed, and
 * nulls both on unbind. Because target is cleared on the first unbind, a second call throws
 * IllegalStateException.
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
 *    已做过的项目列表
 *
 *
 */
public class HadProjectListActivity_ViewBinding implements Unbinder {
  private HadProjectListActivity target;

  @UiThread
  public HadProjectListActivity_ViewBinding(HadProjectListActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // rv must exist in the layout as a RecyclerView. The activity hands it to RecyclerViewUtils in
    // initViews, which assumes it is bound.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HadProjectListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv = null;
  }
}
