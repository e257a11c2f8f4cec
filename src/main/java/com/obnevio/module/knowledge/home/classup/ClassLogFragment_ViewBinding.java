/*
 * Looks up the fragment's RecyclerView in the inflated view and stores it in rv, and unbind clears
 * that field again. unbind may run only once per binding: the first call nulls target, so a second
 * call throws IllegalStateException.
 */
package com.obnevio.module.knowledge.home.classup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class ClassLogFragment_ViewBinding implements Unbinder {
  private ClassLogFragment target;

  @UiThread
  public ClassLogFragment_ViewBinding(ClassLogFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassLogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
