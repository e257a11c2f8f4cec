/*
 * Looks up the list and the scroll view of TalentShareFragment_2 by id in the inflated layout and
 * nulls them again on unbind. The fragment's paging listener is attached to the scroll view bound
 * here.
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

public class TalentShareFragment_2_ViewBinding implements Unbinder {
  private TalentShareFragment_2 target;

  @UiThread
  public TalentShareFragment_2_ViewBinding(TalentShareFragment_2 target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.sl_root, "field 'mNestedScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TalentShareFragment_2 target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.mNestedScrollView = null;
  }
}
