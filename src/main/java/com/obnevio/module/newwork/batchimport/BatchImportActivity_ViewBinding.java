/*
 * Fills BatchImportActivity's title, side bar, list and hint fields from its layout, and
 * construction fails if any view is missing or has the wrong type. unbind clears these fields once
 * and throws on a second call.
 */
package com.obnevio.module.newwork.batchimport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class BatchImportActivity_ViewBinding implements Unbinder {
  private BatchImportActivity target;

  @UiThread
  public BatchImportActivity_ViewBinding(BatchImportActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", SideBar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BatchImportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind hit the check above.
    this.target = null;

    target.tv_title = null;
    target.sideBar = null;
    target.rv = null;
    target.tv_hint = null;
  }
}
