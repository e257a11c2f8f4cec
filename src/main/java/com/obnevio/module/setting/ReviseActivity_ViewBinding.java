/*
 * Connects ReviseActivity's annotated title and eye-icon fields to views under source and sends
 * taps on ll_check to isClick. unbind clears those fields and the listener, and it may run only
 * once.
 */
package com.obnevio.module.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class ReviseActivity_ViewBinding implements Unbinder {
  private ReviseActivity target;

  private View view;

  @UiThread
  public ReviseActivity_ViewBinding(final ReviseActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_icon_psw = Utils.findRequiredViewAsType(source, R.id.tv_icon_psw, "field 'tv_icon_psw'", TextView.class);
    // The clickable view is kept so that unbind can remove its listener. DebouncingOnClickListener
    // debounces repeated taps before calling isClick.
    view = Utils.findRequiredView(source, R.id.ll_check, "method 'isClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviseActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_icon_psw = null;

    view.setOnClickListener(null);
    view = null;
  }
}
