/*
 * Connects LocationClockActivity's map field and its recentre button to views found by id in the
 * inflated layout. The constructor stores the MapView and attaches a debouncing listener to
 * rc_location that calls isClick. unbind clears the field and the listener, and it throws if
 * called a second time.
 */
package com.obnevio.module.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.tencentmap.mapsdk.map.MapView;
import com.yiyanjia.dsdorg.R;

public class LocationClockActivity_ViewBinding implements Unbinder {
  private LocationClockActivity target;

  private View viewLocation;

  @UiThread
  public LocationClockActivity_ViewBinding(final LocationClockActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no MapView with this id.
    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
    // rc_location has no field and is bound only as a click source.
    view = Utils.findRequiredView(source, R.id.rc_location, "method 'isClick'");
    viewLocation = view;
    // The debouncing listener drops repeated rapid taps.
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
    LocationClockActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapview = null;

    // Detaching the listener drops its reference to the activity.
    viewLocation.setOnClickListener(null);
    viewLocation = null;
  }
}
