/*
 * Binds the three titles, the three lists, the banner and the nested scroll view of
 * TalentShareFragment from its layout, and clears all eight fields on unbind. Every lookup is
 * required, so the layout must contain all eight ids with the declared view types, or construction
 * throws IllegalStateException.
 */
package com.obnevio.module.view.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;
import com.youth.banner.Banner;

public class TalentShareFragment_ViewBinding implements Unbinder {
  private TalentShareFragment target;

  @UiThread
  public TalentShareFragment_ViewBinding(TalentShareFragment target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tv_name_2 = Utils.findRequiredViewAsType(source, R.id.tv_name_2, "field 'tv_name_2'", TextView.class);
    target.rv_2 = Utils.findRequiredViewAsType(source, R.id.rv_2, "field 'rv_2'", RecyclerView.class);
    target.tv_name_3 = Utils.findRequiredViewAsType(source, R.id.tv_name_3, "field 'tv_name_3'", TextView.class);
    target.rv_3 = Utils.findRequiredViewAsType(source, R.id.rv_3, "field 'rv_3'", RecyclerView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.sl_root, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target and then nulling it first makes a repeated unbind fail at once instead of
    // clearing an already released fragment.
    TalentShareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is cleared here so the fragment does not hold views of a
    // destroyed layout.
    target.tv_name = null;
    target.rv = null;
    target.tv_name_2 = null;
    target.rv_2 = null;
    target.tv_name_3 = null;
    target.rv_3 = null;
    target.mNestedScrollView = null;
    target.mBanner = null;
  }
}
