/*
 * Wires SelectAddrActivity's views and clicks. The constructor looks up each required view in
 * source and assigns the activity's fields. It attaches debouncing listeners to the header, cancel
 * and confirm views, and all three forward to isClick. It keeps those three views so that unbind
 * can detach their listeners before clearing the fields. unbind may run only once.
 */
package com.obnevio.module.view.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class SelectAddrActivity_ViewBinding implements Unbinder {
  private SelectAddrActivity target;

  /**
   * Kept only so that unbind can remove the header's listener.
   */
  private View clHeadClickListenerView;

  private View cancelView;

  private View sureView;

  @UiThread
  public SelectAddrActivity_ViewBinding(SelectAddrActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_addr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tv_addr'", TextView.class);
    target.iv_mall = Utils.findRequiredViewAsType(source, R.id.iv_mall, "field 'iv_mall'", ImageView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    // The header is both the clHead field and a click source, so it is looked up once and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.include_head, "field 'clHead' and method 'isClick'");
    target.clHead = Utils.castView(view, R.id.include_head, "field 'clHead'", ConstraintLayout.class);
    clHeadClickListenerView = view;
    // The debouncing listener drops rapid repeat taps, which keeps a double tap from opening the
    // picker or submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    target.ivAddr = Utils.findRequiredViewAsType(source, R.id.iv_addr, "field 'ivAddr'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'isClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'isClick'");
    sureView = view;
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
    SelectAddrActivity target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_addr = null;
    target.iv_mall = null;
    target.tv_tips = null;
    target.clHead = null;
    target.ivAddr = null;

    // Detaching the listeners drops their captured reference to the activity.
    clHeadClickListenerView.setOnClickListener(null);
    clHeadClickListenerView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
