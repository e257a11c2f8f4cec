/*
 * Binds tv_title of a RechargeHistoryListActivity from a source view and clears it again on
 * unbind.
 */
package com.obnevio.module.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class RechargeHistoryListActivity_ViewBinding implements Unbinder {
  private RechargeHistoryListActivity target;

  @UiThread
  public RechargeHistoryListActivity_ViewBinding(RechargeHistoryListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the view is missing or not a TextView, naming the field in
    // its message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeHistoryListActivity target = this.target;
    // Nulling target below makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
  }
}
