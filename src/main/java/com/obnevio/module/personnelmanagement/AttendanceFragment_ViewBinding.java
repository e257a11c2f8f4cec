/*
 * Connects AttendanceFragment's view fields to the views found by id under a source view and
 * routes taps on seven of them to the fragment's onViewClicked. The constructor fills every field;
 * for each clickable view it also keeps its own reference and installs a debouncing listener.
 * unbind must then be called once to null the fragment's fields and detach those listeners. Both
 * the target field and each listener refer to the fragment, so unbind clears both kinds of link.
 */
package com.obnevio.module.personnelmanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnevio.shared.widget.RadarView;
import com.yiyanjia.dsdorg.R;

public class AttendanceFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks this binding as cleared.
   */
  private AttendanceFragment target;

  /**
   * Clickable views are kept here separately because unbind nulls the fragment's fields first and
   * still needs these references to detach their listeners.
   */
  private View viewTvDate;

  private View viewTvStartWorkResetLocation;

  private View viewTvStartWorkApplyPatchCard;

  private View viewTvEndWorkResetLocation;

  private View viewTvEndWorkApplyPatchCard;

  private View viewRvStartWorkScan;

  private View viewRvEndWorkScan;

  @UiThread
  public AttendanceFragment_ViewBinding(final AttendanceFragment target, View source) {
    this.target = target;

    // view is reused as scratch for every clickable lookup: find the view, cast it into the
    // fragment field, remember it in the matching viewXxx field, then attach the listener.
    View view;
    // Each lookup fails with an error naming the field in the quoted text if the id is absent
    // under source or the view has a different type, so a layout change that drops or retypes a
    // view surfaces here at bind time.
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvAttendanceGroup = Utils.findRequiredViewAsType(source, R.id.tv_attendance_group, "field 'mTvAttendanceGroup'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'mTvDate' and method 'onViewClicked'");
    target.mTvDate = Utils.castView(view, R.id.tv_date, "field 'mTvDate'", TextView.class);
    viewTvDate = view;
    // DebouncingOnClickListener filters rapid repeat taps and calls doClick, which passes the
    // tapped view to onViewClicked; the fragment tells the seven views apart by getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvWorkStartTime = Utils.findRequiredViewAsType(source, R.id.tv_work_start_time, "field 'mTvWorkStartTime'", TextView.class);
    target.mTvWorkEndTime = Utils.findRequiredViewAsType(source, R.id.tv_work_end_time, "field 'mTvWorkEndTime'", TextView.class);
    target.mTvStartWorkRuning = Utils.findRequiredViewAsType(source, R.id.tv_start_work_runing, "field 'mTvStartWorkRuning'", TextView.class);
    target.mTvStartWorkRuningTime = Utils.findRequiredViewAsType(source, R.id.tv_start_work_runing_time, "field 'mTvStartWorkRuningTime'", TextView.class);
    target.mClStartWorkContentPreview = Utils.findRequiredViewAsType(source, R.id.cl_start_work_content_preview, "field 'mClStartWorkContentPreview'", ConstraintLayout.class);
    // Same find, cast, remember and listen steps as for tv_date; onViewClicked has no case for
    // this id, so its taps reach the default branch.
    view = Utils.findRequiredView(source, R.id.tv_start_work_reset_location, "field 'mTvStartWorkResetLocation' and method 'onViewClicked'");
    target.mTvStartWorkResetLocation = Utils.castView(view, R.id.tv_start_work_reset_location, "field 'mTvStartWorkResetLocation'", TextView.class);
    viewTvStartWorkResetLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvStartWorkAttendanceTime = Utils.findRequiredViewAsType(source, R.id.tv_start_work_attendance_time, "field 'mTvStartWorkAttendanceTime'", TextView.class);
    target.mTvStartWorkStatesLabel = Utils.findRequiredViewAsType(source, R.id.tv_start_work_states_label, "field 'mTvStartWorkStatesLabel'", TextView.class);
    target.mTvStartWorkQuikly = Utils.findRequiredViewAsType(source, R.id.tv_start_work_quikly, "field 'mTvStartWorkQuikly'", TextView.class);
    target.mTvStartWorkLocation = Utils.findRequiredViewAsType(source, R.id.tv_start_work_location, "field 'mTvStartWorkLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_start_work_apply_patch_card, "field 'mTvStartWorkApplyPatchCard' and method 'onViewClicked'");
    target.mTvStartWorkApplyPatchCard = Utils.castView(view, R.id.tv_start_work_apply_patch_card, "field 'mTvStartWorkApplyPatchCard'", TextView.class);
    viewTvStartWorkApplyPatchCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mClStartWorkContentResult = Utils.findRequiredViewAsType(source, R.id.cl_start_work_content_result, "field 'mClStartWorkContentResult'", ConstraintLayout.class);
    target.mClStartWorkContent = Utils.findRequiredViewAsType(source, R.id.cl_start_work_content, "field 'mClStartWorkContent'", ConstraintLayout.class);
    target.mTvEndWorkRuning = Utils.findRequiredViewAsType(source, R.id.tv_end_work_runing, "field 'mTvEndWorkRuning'", TextView.class);
    target.mTvEndWorkRuningTime = Utils.findRequiredViewAsType(source, R.id.tv_end_work_runing_time, "field 'mTvEndWorkRuningTime'", TextView.class);
    target.mClEndWorkContentPreview = Utils.findRequiredViewAsType(source, R.id.cl_end_work_content_preview, "field 'mClEndWorkContentPreview'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_end_work_reset_location, "field 'mTvEndWorkResetLocation' and method 'onViewClicked'");
    target.mTvEndWorkResetLocation = Utils.castView(view, R.id.tv_end_work_reset_location, "field 'mTvEndWorkResetLocation'", TextView.class);
    viewTvEndWorkResetLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvEndWorkAttendanceTime = Utils.findRequiredViewAsType(source, R.id.tv_end_work_attendance_time, "field 'mTvEndWorkAttendanceTime'", TextView.class);
    target.mTvEndWorkStatesLabel = Utils.findRequiredViewAsType(source, R.id.tv_end_work_states_label, "field 'mTvEndWorkStatesLabel'", TextView.class);
    target.mTvEndWorkQuikly = Utils.findRequiredViewAsType(source, R.id.tv_end_work_quikly, "field 'mTvEndWorkQuikly'", TextView.class);
    target.mTvEndWorkLocation = Utils.findRequiredViewAsType(source, R.id.tv_end_work_location, "field 'mTvEndWorkLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_end_work_apply_patch_card, "field 'mTvEndWorkApplyPatchCard' and method 'onViewClicked'");
    target.mTvEndWorkApplyPatchCard = Utils.castView(view, R.id.tv_end_work_apply_patch_card, "field 'mTvEndWorkApplyPatchCard'", TextView.class);
    viewTvEndWorkApplyPatchCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mClEndWorkContentResult = Utils.findRequiredViewAsType(source, R.id.cl_end_work_content_result, "field 'mClEndWorkContentResult'", ConstraintLayout.class);
    // The radar views are clickable as well as animated; their taps also go to onViewClicked,
    // which ignores these ids.
    view = Utils.findRequiredView(source, R.id.rv_start_work_scan, "field 'mRvStartWorkScan' and method 'onViewClicked'");
    target.mRvStartWorkScan = Utils.castView(view, R.id.rv_start_work_scan, "field 'mRvStartWorkScan'", RadarView.class);
    viewRvStartWorkScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_end_work_scan, "field 'mRvEndWorkScan' and method 'onViewClicked'");
    target.mRvEndWorkScan = Utils.castView(view, R.id.rv_end_work_scan, "field 'mRvEndWorkScan'", RadarView.class);
    viewRvEndWorkScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mClEndWorkContent = Utils.findRequiredViewAsType(source, R.id.cl_end_work_content, "field 'mClEndWorkContent'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else is what makes a repeated call hit the check above.
    this.target = null;

    // Nulling every bound field leaves the fragment holding no view references after unbinding, so
    // fragment code that touches these fields must not run after unbind.
    target.mTvUserName = null;
    target.mTvAttendanceGroup = null;
    target.mTvDate = null;
    target.mTvWorkStartTime = null;
    target.mTvWorkEndTime = null;
    target.mTvStartWorkRuning = null;
    target.mTvStartWorkRuningTime = null;
    target.mClStartWorkContentPreview = null;
    target.mTvStartWorkResetLocation = null;
    target.mTvStartWorkAttendanceTime = null;
    target.mTvStartWorkStatesLabel = null;
    target.mTvStartWorkQuikly = null;
    target.mTvStartWorkLocation = null;
    target.mTvStartWorkApplyPatchCard = null;
    target.mClStartWorkContentResult = null;
    target.mClStartWorkContent = null;
    target.mTvEndWorkRuning = null;
    target.mTvEndWorkRuningTime = null;
    target.mClEndWorkContentPreview = null;
    target.mTvEndWorkResetLocation = null;
    target.mTvEndWorkAttendanceTime = null;
    target.mTvEndWorkStatesLabel = null;
    target.mTvEndWorkQuikly = null;
    target.mTvEndWorkLocation = null;
    target.mTvEndWorkApplyPatchCard = null;
    target.mClEndWorkContentResult = null;
    target.mRvStartWorkScan = null;
    target.mRvEndWorkScan = null;
    target.mClEndWorkContent = null;

    // Each anonymous listener captures target, so a view that outlived the fragment would
    // otherwise keep the fragment reachable; detaching the listeners and dropping the view
    // references removes that link.
    viewTvDate.setOnClickListener(null);
    viewTvDate = null;
    viewTvStartWorkResetLocation.setOnClickListener(null);
    viewTvStartWorkResetLocation = null;
    viewTvStartWorkApplyPatchCard.setOnClickListener(null);
    viewTvStartWorkApplyPatchCard = null;
    viewTvEndWorkResetLocation.setOnClickListener(null);
    viewTvEndWorkResetLocation = null;
    viewTvEndWorkApplyPatchCard.setOnClickListener(null);
    viewTvEndWorkApplyPatchCard = null;
    viewRvStartWorkScan.setOnClickListener(null);
    viewRvStartWorkScan = null;
    viewRvEndWorkScan.setOnClickListener(null);
    viewRvEndWorkScan = null;
  }
}
