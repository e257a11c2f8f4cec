/*
 * Connects the business settings screen to its layout: the constructor finds the title and six
 * clickable rows, assigns them to the activity's fields, and gives each row a listener that calls
 * onViewClicked(v) with the tapped view. The activity then picks the action by switching on that
 * view's id. Each row is also kept in a field here so unbind can detach its listener after the
 * activity fields are cleared. unbind may run only once.
 */
package com.obnevio.module.newwork.comm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class BusinessInformationSettingActivity_ViewBinding implements Unbinder {
  private BusinessInformationSettingActivity target;

  /**
   * The six view fields mirror the six rows and exist only so unbind can remove their listeners.
   */
  private View baseInfoView;

  private View photosView;

  private View infoView;

  private View attendanceRuleView;

  private View addProjectView;

  private View addProjectCategoryView;

  @UiThread
  public BusinessInformationSettingActivity_ViewBinding(
      final BusinessInformationSettingActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Each row follows the same sequence: a required lookup that throws if the id is missing, a
    // cast to RelativeLayout, a saved reference, and a debouncing listener.
    view = Utils.findRequiredView(source, R.id.rl_bussiness_base_info, "field 'mRlBussinessBaseInfo' and method 'onViewClicked'");
    target.mRlBussinessBaseInfo = Utils.castView(view, R.id.rl_bussiness_base_info, "field 'mRlBussinessBaseInfo'", RelativeLayout.class);
    baseInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing the tapped view lets one activity method serve all six rows; the activity tells
        // them apart by getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bussiness_photos, "field 'mRlBussinessPhotos' and method 'onViewClicked'");
    target.mRlBussinessPhotos = Utils.castView(view, R.id.rl_bussiness_photos, "field 'mRlBussinessPhotos'", RelativeLayout.class);
    photosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bussiness_info, "field 'mRlBussinessInfo' and method 'onViewClicked'");
    target.mRlBussinessInfo = Utils.castView(view, R.id.rl_bussiness_info, "field 'mRlBussinessInfo'", RelativeLayout.class);
    infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_attendance_rule, "field 'mRlAttendanceRule' and method 'onViewClicked'");
    target.mRlAttendanceRule = Utils.castView(view, R.id.rl_attendance_rule, "field 'mRlAttendanceRule'", RelativeLayout.class);
    attendanceRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_project, "field 'mRlAddProject' and method 'onViewClicked'");
    target.mRlAddProject = Utils.castView(view, R.id.rl_add_project, "field 'mRlAddProject'", RelativeLayout.class);
    addProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_project_category, "field 'mRlAddProjectCategory' and method 'onViewClicked'");
    target.mRlAddProjectCategory = Utils.castView(view, R.id.rl_add_project_category, "field 'mRlAddProjectCategory'", RelativeLayout.class);
    addProjectCategoryView = view;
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
    BusinessInformationSettingActivity target = this.target;
    // Calling unbind twice throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so this binding no longer holds the activity even while the
    // remaining cleanup runs.
    this.target = null;

    target.mTvTitle = null;
    target.mRlBussinessBaseInfo = null;
    target.mRlBussinessPhotos = null;
    target.mRlBussinessInfo = null;
    target.mRlAttendanceRule = null;
    target.mRlAddProject = null;
    target.mRlAddProjectCategory = null;

    // Removing each listener breaks the listener-to-activity reference, which would otherwise keep
    // the activity reachable from the views.
    baseInfoView.setOnClickListener(null);
    baseInfoView = null;
    photosView.setOnClickListener(null);
    photosView = null;
    infoView.setOnClickListener(null);
    infoView = null;
    attendanceRuleView.setOnClickListener(null);
    attendanceRuleView = null;
    addProjectView.setOnClickListener(null);
    addProjectView = null;
    addProjectCategoryView.setOnClickListener(null);
    addProjectCategoryView = null;
  }
}
