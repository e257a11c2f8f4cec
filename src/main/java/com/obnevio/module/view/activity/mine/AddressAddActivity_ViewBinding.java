/*
 * Binds an AddressAddActivity's views for Butter Knife. The constructor finds each required view
 * in the given root and stores a typed reference in the activity's fields. It also sends clicks on
 * four views to the activity's isClick through debouncing listeners. unbind undoes all of this and
 * may run only once per instance.
 */
package com.obnevio.module.view.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class AddressAddActivity_ViewBinding implements Unbinder {
  private AddressAddActivity target;

  /**
   * Kept so unbind can remove the click listener; tv_getLoacation and operation have no activity
   * field, so for them these holders are the only references.
   */
  private View etRegionView;

  private View tvDelView;

  private View getLocationView;

  private View operationView;

  @UiThread
  public AddressAddActivity_ViewBinding(final AddressAddActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.et_region, "field 'et_region' and method 'isClick'");
    target.et_region = Utils.castView(view, R.id.et_region, "field 'et_region'", TextView.class);
    etRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.isClick(clicked);
      }
    });
    target.rl_state = Utils.findRequiredViewAsType(source, R.id.rl_state, "field 'rl_state'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tv_del' and method 'isClick'");
    target.tv_del = Utils.castView(view, R.id.tv_del, "field 'tv_del'", TextView.class);
    tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.isClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_getLoacation, "method 'isClick'");
    getLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.isClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.operation, "method 'isClick'");
    operationView = view;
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
    AddressAddActivity target = this.target;
    // The first call nulls target, so any later call fails here instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_region = null;
    target.rl_state = null;
    target.tv_del = null;

    // Listeners are removed after the activity fields are nulled; the views stay reachable through
    // these holders until each is cleared.
    etRegionView.setOnClickListener(null);
    etRegionView = null;
    tvDelView.setOnClickListener(null);
    tvDelView = null;
    getLocationView.setOnClickListener(null);
    getLocationView = null;
    operationView.setOnClickListener(null);
    operationView = null;
  }
}
