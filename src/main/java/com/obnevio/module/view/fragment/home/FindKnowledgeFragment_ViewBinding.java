/*
 * Binds the fragment's RecyclerView and NestedScrollView fields to views found by id in the
 * inflated layout, failing if either is missing. unbind clears those fields so the fragment no
 * longer holds the views.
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

public class FindKnowledgeFragment_ViewBinding implements Unbinder {
  private FindKnowledgeFragment target;

  @UiThread
  public FindKnowledgeFragment_ViewBinding(FindKnowledgeFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.sl_root, "field 'mNestedScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindKnowledgeFragment target = this.target;
    // A second unbind throws, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.mNestedScrollView = null;
  }
}
