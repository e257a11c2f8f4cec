/*
 * Binds and releases the fragment's list field. The constructor looks up R.id.rv in the given root
 * view and requires it to be a RecyclerView. unbind clears the field and throws
 * IllegalStateException if it is called a second time.
 */
package com.obnevio.module.mall.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class MallDetailFragment_ViewBinding implements Unbinder {
  private MallDetailFragment target;

  @UiThread
  public MallDetailFragment_ViewBinding(MallDetailFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
