/*
 * Binds the four view fields of TechniqueShareFragment2 from a root view, and clears them again on
 * unbind. The constructor looks each view up by id and type; a missing or mistyped view fails at
 * once, with the quoted field name in the error message.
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

public class TechniqueShareFragment2_ViewBinding implements Unbinder {
  private TechniqueShareFragment2 target;

  @UiThread
  public TechniqueShareFragment2_ViewBinding(TechniqueShareFragment2 target, View source) {
    this.target = target;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.sl_root, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws IllegalStateException, because the first call set target to null.
    TechniqueShareFragment2 target = this.target;
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      target.rv = null;
      target.rv2 = null;
      target.mNestedScrollView = null;
      target.mBanner = null;
    }
  }
}
