/*
 * Looks up the fragment's WebView in the inflated view and stores it in wv, and unbind clears that
 * field again. unbind may run only once per binding: the first call nulls target, so a second call
 * throws IllegalStateException.
 */
package com.obnevio.module.knowledge.home.classup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class ClassIndruduceFragment_ViewBinding implements Unbinder {
  private ClassIndruduceFragment target;

  @UiThread
  public ClassIndruduceFragment_ViewBinding(ClassIndruduceFragment target, View source) {
    this.target = target;

    target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassIndruduceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv = null;
  }
}
