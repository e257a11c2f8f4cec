/*
 * Looks up the title view and the two RecyclerViews of ManyStoreActivity in the given source view
 * and stores them in the activity's fields. Calling unbind later nulls those fields again.
 */
package com.obnevio.module.manystore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class ManyStoreActivity_ViewBinding implements Unbinder {
  private ManyStoreActivity target;

  @UiThread
  public ManyStoreActivity_ViewBinding(ManyStoreActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // class, so the layout must contain all three ids.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rv_top = Utils.findRequiredViewAsType(source, R.id.rv_top, "field 'rv_top'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManyStoreActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv = null;
    target.rv_top = null;
  }
}
