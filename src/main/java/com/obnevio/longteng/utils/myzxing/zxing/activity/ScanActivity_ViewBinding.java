/*
 * Binds ScanActivity's title text view and wires the scan button's click to isClick. unbind clears
 * those references and the listener. It may run only once, because a second call throws
 * IllegalStateException.
 */
package com.obnevio.longteng.utils.myzxing.zxing.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public final class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  private View scanButton;

  @UiThread
  public ScanActivity_ViewBinding(ScanActivity target, View scanSource) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(scanSource, R.id.tv_title, "field 'tv_title'", TextView.class);
    View scanView = Utils.findRequiredView(scanSource, R.id.tv_scan, "method 'isClick'");
    scanButton = scanView;
    // The debouncing listener ignores clicks that follow in quick succession, so rapid repeated
    // taps do not each call isClick.
    scanView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.isClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;

    scanButton.setOnClickListener(null);
    scanButton = null;
  }
}
