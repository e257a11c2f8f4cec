/*
 * Binds BankCardActivity's title and card-list fields to the views with ids tv_title and
 * rv_bandcard in source, failing if either is missing or of another type. unbind nulls both fields
 * and may be called only once; a second call throws IllegalStateException because target is
 * already null.
 */
package com.obnevio.module.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class BankCardActivity_ViewBinding implements Unbinder {
  private BankCardActivity target;

  @UiThread
  public BankCardActivity_ViewBinding(BankCardActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_bandcard = Utils.findRequiredViewAsType(source, R.id.rv_bandcard, "field 'rv_bandcard'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv_bandcard = null;
  }
}
