/*
 * Looks up the title text view and the list view by id under the given root view and stores them
 * in the activity's fields; unbind sets both fields and the stored activity reference back to
 * null.
 */
package com.obnevio.module.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class CouponVoucherActivity_ViewBinding implements Unbinder {
  private CouponVoucherActivity target;

  @UiThread
  public CouponVoucherActivity_ViewBinding(CouponVoucherActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponVoucherActivity target = this.target;
    // Because target is cleared just below, a second unbind fails here with an exception instead
    // of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv = null;
  }
}
