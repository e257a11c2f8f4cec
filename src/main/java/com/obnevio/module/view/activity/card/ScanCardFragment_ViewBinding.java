/*
 * Wires ScanCardFragment's two lists, rv1 and rv2, and its pay button click to the fragment, and
 * clears all of them in unbind. Each lookup requires its view to be present in source, so the
 * fragment layout must already be inflated when this runs.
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

public class ScanCardFragment_ViewBinding implements Unbinder {
  private ScanCardFragment target;

  private View viewTvPay;

  @UiThread
  public ScanCardFragment_ViewBinding(final ScanCardFragment target, View source) {
    this.target = target;

    View view;
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
    // rv2 is bound the same way as rv1 and throws if the layout lacks it or it has another type.
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'isClick'");
    viewTvPay = view;
    // Clicks are debounced before reaching isClick, so a quick double tap does not run it twice.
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
    ScanCardFragment target = this.target;
    // Calling unbind twice throws; target is nulled before the fields so the binding counts as
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv1 = null;
    target.rv2 = null;

    // Detaching the listener releases the click path's hold on the fragment.
    viewTvPay.setOnClickListener(null);
    viewTvPay = null;
  }
}
