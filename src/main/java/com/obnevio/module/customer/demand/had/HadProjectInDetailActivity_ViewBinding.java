/*
 * Sets the detail activity's title TextView from the source view when it is built. unbind nulls
 * both the field and the stored target, so calling unbind a second time throws
 * IllegalStateException.
 */
package com.obnevio.module.customer.demand.had;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

/**
 *    已做项目-全息经络详情页
 *
 *
 */
public class HadProjectInDetailActivity_ViewBinding implements Unbinder {
  private HadProjectInDetailActivity target;

  @UiThread
  public HadProjectInDetailActivity_ViewBinding(HadProjectInDetailActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HadProjectInDetailActivity target = this.target;
    // target is cleared before the field, so a repeated unbind is caught here rather than silently
    // reaching an already cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
  }
}
