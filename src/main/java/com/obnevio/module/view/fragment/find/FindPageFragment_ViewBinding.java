/*
 * Binds the empty view and the list of FindPageFragment by id from a root view, and clears both
 * fields again on unbind(), which may be called only once.
 */
package com.obnevio.module.view.fragment.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class FindPageFragment_ViewBinding implements Unbinder {
  private FindPageFragment target;

  @UiThread
  public FindPageFragment_ViewBinding(FindPageFragment target, View source) {
    this.target = target;

    target.mClEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mClEmpty'", ConstraintLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPageFragment target = this.target;
    // Nulling this.target first means a second unbind() throws here rather than clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClEmpty = null;
    target.mRv = null;
  }
}
