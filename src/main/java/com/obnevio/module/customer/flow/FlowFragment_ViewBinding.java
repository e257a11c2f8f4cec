/*
 * Fills FlowFragment's rv field and sends clicks on ll_add to isClick through a debouncing
 * listener, failing right away if either view is missing from the layout. unbind removes the
 * listener, clears the field and throws IllegalStateException on a repeat call.
 */
package com.obnevio.module.customer.flow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class FlowFragment_ViewBinding implements Unbinder {
  private FlowFragment target;

  private View llAddView;

  @UiThread
  public FlowFragment_ViewBinding(final FlowFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_add, "method 'isClick'");
    llAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FlowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv = null;

    // The anonymous listener keeps a reference to the fragment, so removing it means the view no
    // longer holds the fragment after unbind.
    llAddView.setOnClickListener(null);
    llAddView = null;

    this.target = null;
  }
}
