/*
 * Connects TechniqueShareActivity_2's RecyclerView and NestedScrollView fields to views in the
 * given root, and routes clicks on the message icon to onViewClicked. unbind clears both fields
 * and detaches that click listener, and it throws if called a second time.
 */
package com.obnevio.module.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class TechniqueShareActivity_2_ViewBinding implements Unbinder {
  private TechniqueShareActivity_2 target;

  private View view2131296909;

  @UiThread
  public TechniqueShareActivity_2_ViewBinding(final TechniqueShareActivity_2 target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.sl_root, "field 'mNestedScrollView'", NestedScrollView.class);
    // The message icon is required only for its click, so it is kept in a field solely so that
    // unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onViewClicked'");
    view2131296909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TechniqueShareActivity_2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.mNestedScrollView = null;

    view2131296909.setOnClickListener(null);
    view2131296909 = null;
  }
}
