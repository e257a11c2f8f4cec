/*
 * Connects LableActivity's title and list views to its fields and sends clicks on ll_add to
 * isClick through a debouncing listener. The click view is kept in a field so that unbind can
 * remove its listener later. unbind may be called only once.
 */
package com.obnevio.module.customer.label;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class LableActivity_ViewBinding implements Unbinder {
  private LableActivity target;

  private View viewLlAdd;

  @UiThread
  public LableActivity_ViewBinding(final LableActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the layout has no view with this id. The quoted text names the
    // field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_add, "method 'isClick'");
    viewLlAdd = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding the click to
    // isClick.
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
    LableActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv = null;

    // Removing the listener drops the anonymous class that holds the activity reference.
    viewLlAdd.setOnClickListener(null);
    viewLlAdd = null;
  }
}
