/*
 * Fills CardUseRecordActivity's title, header and list fields from the inflated layout, and unbind
 * clears them again. No click listeners are attached here. A second unbind throws
 * IllegalStateException because target is already null.
 */
package com.obnevio.module.managementcard.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class CardUseRecordActivity_ViewBinding implements Unbinder {
  private CardUseRecordActivity target;

  @UiThread
  public CardUseRecordActivity_ViewBinding(CardUseRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field name in its message if the id is missing or the view has a
    // different type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_top_name = Utils.findRequiredViewAsType(source, R.id.tv_top_name, "field 'tv_top_name'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardUseRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_top_name = null;
    target.rv = null;
  }
}
