/*
 * Binds tv_title and ll_right_img of MyPerson_QR_CodeActivity to views found in source, and routes
 * clicks on ll_right_img to isClick through a DebouncingOnClickListener; unbind clears both fields
 * and removes that listener.
 */
package com.obnevio.module.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class MyPerson_QR_CodeActivity_ViewBinding implements Unbinder {
  private MyPerson_QR_CodeActivity target;

  private View rightImgView;

  @UiThread
  public MyPerson_QR_CodeActivity_ViewBinding(final MyPerson_QR_CodeActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_right_img, "field 'll_right_img' and method 'isClick'");
    target.ll_right_img = Utils.castView(view, R.id.ll_right_img, "field 'll_right_img'", LinearLayout.class);
    // The view is kept here so unbind can still remove its listener after the activity's fields
    // are cleared.
    rightImgView = view;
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
    MyPerson_QR_CodeActivity target = this.target;
    // target is nulled on the first call, so a second unbind fails with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.ll_right_img = null;

    rightImgView.setOnClickListener(null);
    rightImgView = null;
  }
}
