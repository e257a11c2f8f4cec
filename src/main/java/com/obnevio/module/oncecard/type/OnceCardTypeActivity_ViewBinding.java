/*
 * Connects OnceCardTypeActivity's annotated fields to views found in a source view, and routes
 * taps on tv_detail to isClick through a debouncing listener. The constructor does all the lookups
 * and fails on a missing or wrongly typed view. unbind reverses this exactly once.
 */
package com.obnevio.module.oncecard.type;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class OnceCardTypeActivity_ViewBinding implements Unbinder {
  private OnceCardTypeActivity target;

  /**
   * Keeps the tv_detail view so that unbind can remove its click listener after the target's
   * fields are cleared.
   */
  private View view2131297999;

  @UiThread
  public OnceCardTypeActivity_ViewBinding(final OnceCardTypeActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_select = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tv_select'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tv_detail' and method 'isClick'");
    target.tv_detail = Utils.castView(view, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    view2131297999 = view;
    // The debouncing listener collapses taps that arrive before the next frame into a single
    // isClick call.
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
    OnceCardTypeActivity target = this.target;
    // A second unbind call throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_name = null;
    target.tv_type = null;
    target.tv_select = null;
    target.rv = null;
    target.tv_detail = null;

    view2131297999.setOnClickListener(null);
    view2131297999 = null;
  }
}
