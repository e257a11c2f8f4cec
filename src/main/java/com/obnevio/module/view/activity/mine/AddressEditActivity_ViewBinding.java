package com.obnevio.module.view.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

/**
 * Binds tv_loacation and routes tv_getLoacation clicks to isClick, the only id isClick handles.
 */
public class AddressEditActivity_ViewBinding implements Unbinder {
  private AddressEditActivity target;

  private View getLocationView;

  @UiThread
  public AddressEditActivity_ViewBinding(final AddressEditActivity target, View source) {
    this.target = target;

    target.tv_loacation = Utils.findRequiredViewAsType(source, R.id.tv_loacation, "field 'tv_loacation'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tv_getLoacation, "method 'isClick'");
    getLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.isClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressEditActivity target = this.target;
    // A second unbind throws. Target is nulled first, so every later call trips this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_loacation = null;

    // Detaching the listener drops the view's path back to target through the anonymous listener.
    getLocationView.setOnClickListener(null);
    getLocationView = null;
  }
}
