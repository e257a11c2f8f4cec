/*
 * Wires ScanCardFragment2's rv1 field and the pay button's click to the fragment, and undoes both
 * in unbind. The constructor looks up required views by id in source, so it must run on an already
 * inflated layout.
 */
package com.obnevio.module.view.activity.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class ScanCardFragment2_ViewBinding implements Unbinder {
  private ScanCardFragment2 target;

  private View viewTvPay;

  @UiThread
  public ScanCardFragment2_ViewBinding(final ScanCardFragment2 target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a RecyclerView; the quoted text names the
    // field in that error.
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'isClick'");
    viewTvPay = view;
    // The debouncing listener drops repeated taps that come before it re-enables, so isClick is
    // not run twice from one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanCardFragment2 target = this.target;
    // A second unbind fails at once; clearing target first marks the binding as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv1 = null;

    // Removing the listener drops its reference to the fragment.
    viewTvPay.setOnClickListener(null);
    viewTvPay = null;
  }
}
