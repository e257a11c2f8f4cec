/*
 * Binds DemandTestActivity's RecyclerView and title TextView from a source view and clears them
 * again on unbind. The constructor must run before the activity uses rv or tv_title, and unbind
 * can run only once.
 */
package com.obnevio.module.customer.demand.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class DemandTestActivity_ViewBinding implements Unbinder {
  private DemandTestActivity target;

  @UiThread
  public DemandTestActivity_ViewBinding(DemandTestActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DemandTestActivity target = this.target;
    // A second unbind finds target already nulled by the first and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tv_title = null;
  }
}
