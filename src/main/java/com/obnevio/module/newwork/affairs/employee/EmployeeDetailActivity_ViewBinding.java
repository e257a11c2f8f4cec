/*
 * Connects an EmployeeDetailActivity's view fields to the views in a source layout and sends
 * clicks on four of those views to the activity's isClick method; unbind later reverses both. The
 * constructor looks up each view by id, casts it to the field's type and assigns it to the target.
 * For each clickable view it also keeps a private reference, so unbind can remove the listener.
 * unbind is meant to run once after the constructor; a second call throws.
 */
package com.obnevio.module.newwork.affairs.employee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class EmployeeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind and used as the marker that the bindings are already gone.
   */
  private EmployeeDetailActivity target;

  /**
   * These four references exist only so unbind can detach the listeners. tv_call and
   * ll_look_customer have no field on the target, so for them these are the only handles.
   */
  private View rightImgView;
  private View addServiceView;
  private View callView;
  private View lookCustomerView;

  @UiThread
  public EmployeeDetailActivity_ViewBinding(final EmployeeDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup finds the id in source and casts it to the given class. The quoted description
    // is what the error names if the id is missing or has another type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'",
        TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'",
        TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'",
        TextView.class);
    target.tv_birth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tv_birth'",
        TextView.class);
    target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'",
        TextView.class);
    target.tv_dept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tv_dept'",
        TextView.class);
    target.tv_zhicheng = Utils.findRequiredViewAsType(source, R.id.tv_zhicheng, "field 'tv_zhicheng'",
        TextView.class);
    target.person_head = Utils.findRequiredViewAsType(source, R.id.person_head, "field 'person_head'",
        ImageView.class);
    target.tv_right_img = Utils.findRequiredViewAsType(source, R.id.tv_right_img, "field 'tv_right_img'",
        TextView.class);
    // This view is both a field and a click source. It is found once, cast for the field and kept
    // in rightImgView for unbind.
    view = Utils.findRequiredView(source, R.id.ll_right_img, "field 'll_right_img' and method 'isClick'");
    target.ll_right_img = Utils.castView(view, R.id.ll_right_img, "field 'll_right_img'", LinearLayout.class);
    rightImgView = view;
    // All four clickable views share target.isClick, so the activity must tell them apart by the
    // id of the view passed in. The debouncing listener drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    target.tv_remarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tv_remarks'",
        TextView.class);
    target.tv_addr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tv_addr'",
        TextView.class);
    target.tv_married = Utils.findRequiredViewAsType(source, R.id.tv_married, "field 'tv_married'",
        TextView.class);
    target.tv_educationLevel = Utils.findRequiredViewAsType(source, R.id.tv_educationLevel, "field 'tv_educationLevel'",
        TextView.class);
    target.tv_educationSchool = Utils.findRequiredViewAsType(source, R.id.tv_educationSchool, "field 'tv_educationSchool'",
        TextView.class);
    target.tv_netryDate = Utils.findRequiredViewAsType(source, R.id.tv_netryDate, "field 'tv_netryDate'",
        TextView.class);
    target.tv_clerkState = Utils.findRequiredViewAsType(source, R.id.tv_clerkState, "field 'tv_clerkState'",
        TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_add_service, "field 'rl_add_service' and method 'isClick'");
    target.rl_add_service = Utils.castView(view, R.id.rl_add_service, "field 'rl_add_service'", RelativeLayout.class);
    addServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    target.tv_add_service_line = Utils.findRequiredViewAsType(source, R.id.tv_add_service_line, "field 'tv_add_service_line'",
        TextView.class);
    // Only a click handler is bound here; the activity holds no field for tv_call.
    view = Utils.findRequiredView(source, R.id.tv_call, "method 'isClick'");
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_look_customer, "method 'isClick'");
    lookCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployeeDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise run on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so any later call hits the guard.
    this.target = null;

    target.tv_title = null;
    target.tv_name = null;
    target.tv_sex = null;
    target.tv_birth = null;
    target.tv_tel = null;
    target.tv_dept = null;
    target.tv_zhicheng = null;
    target.person_head = null;
    target.tv_right_img = null;
    target.ll_right_img = null;
    target.tv_remarks = null;
    target.tv_addr = null;
    target.tv_married = null;
    target.tv_educationLevel = null;
    target.tv_educationSchool = null;
    target.tv_netryDate = null;
    target.tv_clerkState = null;
    target.rl_add_service = null;
    target.tv_add_service_line = null;

    // Removing the listeners stops these views from calling isClick on an activity whose view
    // fields are now null.
    rightImgView.setOnClickListener(null);
    rightImgView = null;
    addServiceView.setOnClickListener(null);
    addServiceView = null;
    callView.setOnClickListener(null);
    callView = null;
    lookCustomerView.setOnClickListener(null);
    lookCustomerView = null;
  }
}
