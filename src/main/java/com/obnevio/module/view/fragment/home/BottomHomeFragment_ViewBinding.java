/*
 * Sets BottomHomeFragment's RecyclerView field to the view with id rv1 in a given root, and nulls
 * it on unbind. A missing id fails at construction, and unbind may run only once per binding.
 */
package com.obnevio.module.view.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class BottomHomeFragment_ViewBinding implements Unbinder {
  private BottomHomeFragment target;

  @UiThread
  public BottomHomeFragment_ViewBinding(BottomHomeFragment target, View source) {
    this.target = target;

    target.mRv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'mRv1'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv1 = null;
  }
}
