/*
 * Binds TokerItemActivity's title text, right icon text and right header layout. The layout also
 * gets a debounced listener that forwards to isClick. unbind nulls those fields, detaches the
 * listener and throws IllegalStateException if it is called twice.
 */
package com.obnevio.module.newwork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class TokerItemActivity_ViewBinding implements Unbinder {
  private TokerItemActivity target;

  private View llRightView;

  @UiThread
  public TokerItemActivity_ViewBinding(TokerItemActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right_img, "field 'tv_right'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler. castView then checks that the view
    // is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_right_img, "field 'll_right_img' and method 'isClick'");
    target.ll_right_img = Utils.castView(view, R.id.ll_right_img, "field 'll_right_img'", LinearLayout.class);
    // Kept only so that unbind can detach the listener.
    llRightView = view;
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
    TokerItemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails at the guard above instead of dereferencing nulled
    // views.
    this.target = null;

    target.tv_title = null;
    target.tv_right = null;
    target.ll_right_img = null;

    llRightView.setOnClickListener(null);
    llRightView = null;
  }
}
