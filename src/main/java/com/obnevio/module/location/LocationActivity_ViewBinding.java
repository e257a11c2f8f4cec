/*
 * Connects LocationActivity's annotated fields and click handler to views found by id in the
 * inflated layout. The constructor fills five fields and attaches debouncing click listeners to
 * three views, each of which calls isClick. unbind reverses this by clearing the fields and
 * listeners, and it can run only once per binding.
 */
package com.obnevio.module.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnevio.shared.widget.rclayout.RCRelativeLayout;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.yiyanjia.dsdorg.R;

public class LocationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards signals that the bindings are already released.
   */
  private LocationActivity target;

  /**
   * Kept only so unbind can detach the listeners from these views.
   */
  private View viewLocation;

  private View viewRightText;

  private View viewQue;

  @UiThread
  public LocationActivity_ViewBinding(final LocationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has another view type,
    // so the layout must contain each of these views.
    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
    target.iv_cent = Utils.findRequiredViewAsType(source, R.id.iv_cent, "field 'iv_cent'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // tv_right_text is both a field and a click source, so it is looked up once, cast for the
    // field and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text' and method 'isClick'");
    target.tv_right_text = Utils.castView(view, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    viewRightText = view;
    // The debouncing listener drops repeated rapid taps, so isClick is not run twice for one quick
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.isClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rc_que, "field 'rc_que' and method 'isClick'");
    target.rc_que = Utils.castView(view, R.id.rc_que, "field 'rc_que'", RCRelativeLayout.class);
    viewQue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.isClick(clicked);
      }
    });
    // rc_location has no field; it is bound only as a click source.
    view = Utils.findRequiredView(source, R.id.rc_location, "method 'isClick'");
    viewLocation = view;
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
    LocationActivity target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapview = null;
    target.iv_cent = null;
    target.tv_title = null;
    target.tv_right_text = null;
    target.rc_que = null;

    // Removing the listeners drops their reference to the activity along with the field references
    // above.
    viewRightText.setOnClickListener(null);
    viewRightText = null;
    viewQue.setOnClickListener(null);
    viewQue = null;
    viewLocation.setOnClickListener(null);
    viewLocation = null;
  }
}
