/*
 * Binds the five view fields of TechniqueShareFragment, including the third list rv3, from a root
 * view, and clears them on unbind. Each lookup by id and type fails at once when the view is
 * absent or of another type, and the error names the field.
 */
package com.obnevio.module.view.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;
import com.youth.banner.Banner;

public class TechniqueShareFragment_ViewBinding implements Unbinder {
  private TechniqueShareFragment target;

  @UiThread
  public TechniqueShareFragment_ViewBinding(TechniqueShareFragment target, View source) {
    this.target = target;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
    target.rv3 = Utils.findRequiredViewAsType(source, R.id.rv3, "field 'rv3'", RecyclerView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.sl_root, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding is allowed once: the first call nulls target along with every bound field, so a
    // second call throws IllegalStateException.
    TechniqueShareFragment target = this.target;
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      target.rv = null;
      target.rv2 = null;
      target.rv3 = null;
      target.mNestedScrollView = null;
      target.mBanner = null;
    }
  }
}
