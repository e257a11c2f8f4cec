/*
 * Binds DemandTestContentActivity's title and two RecyclerViews, and routes clicks on the tv_cash
 * view to isClick. The constructor must finish before initViews uses these fields. unbind clears
 * them, detaches the click listener, and can run only once.
 */
package com.obnevio.module.customer.demand.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class DemandTestContentActivity_ViewBinding implements Unbinder {
  private DemandTestContentActivity target;

  /**
   * Kept so that unbind can remove the listener set on it.
   */
  private View tvCashView;

  @UiThread
  public DemandTestContentActivity_ViewBinding(final DemandTestContentActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_top = Utils.findRequiredViewAsType(source, R.id.rv_top, "field 'rv_top'", RecyclerView.class);
    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cash, "method 'isClick'");
    tvCashView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling isClick, so a quick
    // double tap on submit is not handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.isClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DemandTestContentActivity target = this.target;
    // A second unbind finds target already nulled by the first and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv_top = null;
    target.rv_content = null;

    // Removing the listener drops the anonymous class's reference to target, and with it the
    // activity.
    tvCashView.setOnClickListener(null);
    tvCashView = null;
  }
}
