/*
 * Links ProfitPageYearFragment's mRv, mClEmpty and mRoot fields to views in a given layout and
 * sets them back to null on unbind.
 */
package com.obnevio.module.view.fragment.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class ProfitPageYearFragment_ViewBinding implements Unbinder {
  private ProfitPageYearFragment target;

  @UiThread
  public ProfitPageYearFragment_ViewBinding(ProfitPageYearFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type, so the layout must
    // contain rv, empty and root with these types.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mClEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mClEmpty'", ConstraintLayout.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfitPageYearFragment target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mClEmpty = null;
    target.mRoot = null;
  }
}
