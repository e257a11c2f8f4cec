/*
 * Connects OrderLogisticsActivity's seven BindView fields to views found in the given source view,
 * and clears them again in unbind. The constructor assigns every field before initView can use it.
 * After unbind the activity holds none of these views, and a second unbind fails.
 */
package com.obnevio.module.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnevio.shared.widget.stepview.StepView;
import com.yiyanjia.dsdorg.R;

public class OrderLogisticsActivity_ViewBinding implements Unbinder {
  private OrderLogisticsActivity target;

  @UiThread
  public OrderLogisticsActivity_ViewBinding(OrderLogisticsActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.stepView = Utils.findRequiredViewAsType(source, R.id.stepView, "field 'stepView'", StepView.class);
    target.ct_group = Utils.findRequiredViewAsType(source, R.id.ct_group, "field 'ct_group'", Group.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", FrameLayout.class);
    target.empting_text = Utils.findRequiredViewAsType(source, R.id.empting_text, "field 'empting_text'", TextView.class);
    target.tv_person_name = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tv_person_name'", TextView.class);
    target.tv_logistics_id = Utils.findRequiredViewAsType(source, R.id.tv_logistics_id, "field 'tv_logistics_id'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderLogisticsActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field means the activity keeps no references to the views after
    // unbinding, and any later use of them throws a NullPointerException.
    target.tv_title = null;
    target.stepView = null;
    target.ct_group = null;
    target.empty_view = null;
    target.empting_text = null;
    target.tv_person_name = null;
    target.tv_logistics_id = null;
  }
}
