/*
 * Connects MyteamUserFilterActivity to its layout. The constructor finds each required view under
 * source, casts it and stores it in the activity's fields, and gives the back and confirm views
 * debounced click listeners that call onViewClicked. unbind reverses this by clearing those fields
 * and listeners. It may run only once after construction.
 */
package com.obnevio.module.myteam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class MyteamUserFilterActivity_ViewBinding implements Unbinder {
  private MyteamUserFilterActivity target;

  /**
   * This reference and tvConfirmView are kept only so unbind can detach their click listeners
   * after the activity's fields are cleared.
   */
  private View ivBackView;

  private View tvConfirmView;

  @UiThread
  public MyteamUserFilterActivity_ViewBinding(final MyteamUserFilterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no iv_back. The description string names the field
    // and method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the first has been
    // handled, so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These lookups also throw when a view is missing or has the wrong type. The province, city
    // and area lists and their containers take no listeners here.
    target.mRvProvince = Utils.findRequiredViewAsType(source, R.id.rv_province, "field 'mRvProvince'", RecyclerView.class);
    target.mClProvince = Utils.findRequiredViewAsType(source, R.id.cl_province, "field 'mClProvince'", ConstraintLayout.class);
    target.mRvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'mRvCity'", RecyclerView.class);
    target.mClCity = Utils.findRequiredViewAsType(source, R.id.cl_city, "field 'mClCity'", ConstraintLayout.class);
    target.mRvArea = Utils.findRequiredViewAsType(source, R.id.rv_area, "field 'mRvArea'", RecyclerView.class);
    target.mClArea = Utils.findRequiredViewAsType(source, R.id.cl_area, "field 'mClArea'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyteamUserFilterActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mRvProvince = null;
    target.mClProvince = null;
    target.mRvCity = null;
    target.mClCity = null;
    target.mRvArea = null;
    target.mClArea = null;
    target.mTvConfirm = null;

    // The listeners must be removed here because they capture target and would otherwise keep the
    // activity reachable through the views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
