/*
 * Fills MyInstrumentTeachFragment's rv and mNestedScrollView fields from the inflated view by id,
 * and clears them again in unbind. unbind may run only once per binding.
 */
package com.obnevio.module.view.fragment.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class MyInstrumentTeachFragment_ViewBinding implements Unbinder {
  private MyInstrumentTeachFragment target;

  @UiThread
  public MyInstrumentTeachFragment_ViewBinding(MyInstrumentTeachFragment target, View source) {
    this.target = target;

    // Throws if R.id.rv is missing or is not a RecyclerView, naming field 'rv' in the message; the
    // next line does the same for the scroll view.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.sl_root, "field 'mNestedScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInstrumentTeachFragment target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old views.
    target.rv = null;
    target.mNestedScrollView = null;
  }
}
