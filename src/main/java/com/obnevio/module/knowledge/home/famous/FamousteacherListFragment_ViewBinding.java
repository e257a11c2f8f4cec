/*
 * Finds the fragment's tv_view under the given root and assigns it, then clears it on unbind.
 * Calling unbind a second time throws an IllegalStateException.
 */
package com.obnevio.module.knowledge.home.famous;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class FamousteacherListFragment_ViewBinding implements Unbinder {
  private FamousteacherListFragment target;

  @UiThread
  public FamousteacherListFragment_ViewBinding(FamousteacherListFragment target, View source) {
    this.target = target;

    // Throws if tv_view is missing from source. The fragment's initParams hides tv_view right away
    // and depends on this lookup having succeeded.
    target.tv_view = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tv_view'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamousteacherListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_view = null;
  }
}
