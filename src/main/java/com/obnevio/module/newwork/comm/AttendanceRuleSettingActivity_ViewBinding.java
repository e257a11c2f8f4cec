/*
 * Connects the twelve views of AttendanceRuleSettingActivity to views found in the source view.
 * Five of them get debouncing click listeners: tips, time row, date row, location row and confirm.
 * Each listener calls onViewClicked with the clicked view, so the activity can switch on its id.
 * Those five views are also kept in private fields, and unbind uses them to detach the listeners
 * after nulling every bound activity field. target doubles as the cleared flag, so a second unbind
 * throws.
 */
package com.obnevio.module.newwork.comm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class AttendanceRuleSettingActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which marks the bindings as cleared.
   */
  private AttendanceRuleSettingActivity target;

  /**
   * This and the next four fields hold the clickable views only so unbind can remove their
   * listeners.
   */
  private View tips2View;

  private View attendanceTimeView;

  private View attendanceDateView;

  private View locationView;

  private View confirmView;

  @UiThread
  public AttendanceRuleSettingActivity_ViewBinding(final AttendanceRuleSettingActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable lookup. findRequiredView throws, naming the field and method, when
    // the id is missing from the layout.
    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRgSelectMode = Utils.findRequiredViewAsType(source, R.id.rg_select_mode, "field 'mRgSelectMode'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_tips2, "field 'mTvTips2' and method 'onViewClicked'");
    target.mTvTips2 = Utils.castView(view, R.id.tv_tips2, "field 'mTvTips2'", TextView.class);
    tips2View = view;
    // The debouncing listener swallows rapid repeat taps, so a double tap starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so the activity's switch on its id picks the branch.
        // The tips view has no case there, so its tap does nothing.
        target.onViewClicked(p0);
      }
    });
    target.mProfileInstruReturn = Utils.findRequiredViewAsType(source, R.id.profile_instru_return, "field 'mProfileInstruReturn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_attendance_time, "field 'mRlAttendanceTime' and method 'onViewClicked'");
    target.mRlAttendanceTime = Utils.castView(view, R.id.rl_attendance_time, "field 'mRlAttendanceTime'", RelativeLayout.class);
    attendanceTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvClassDate = Utils.findRequiredViewAsType(source, R.id.tv_class_date, "field 'mTvClassDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_attendance_date, "field 'mRlAttendanceDate' and method 'onViewClicked'");
    target.mRlAttendanceDate = Utils.castView(view, R.id.rl_attendance_date, "field 'mRlAttendanceDate'", RelativeLayout.class);
    attendanceDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvProvice = Utils.findRequiredViewAsType(source, R.id.tv_provice, "field 'mTvProvice'", TextView.class);
    target.mTvDetailLoaction = Utils.findRequiredViewAsType(source, R.id.tv_detail_loaction, "field 'mTvDetailLoaction'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_location, "field 'mRlLocation' and method 'onViewClicked'");
    target.mRlLocation = Utils.castView(view, R.id.rl_location, "field 'mRlLocation'", RelativeLayout.class);
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The spinner is bound without a listener here. The activity attaches its own selection
    // listener in initListener.
    target.mSpAttendanceArea = Utils.findRequiredViewAsType(source, R.id.sp_attendance_area, "field 'mSpAttendanceArea'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceRuleSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity holds no view references after unbinding.
    target.mTvTitle = null;
    target.mRgSelectMode = null;
    target.mTvTips2 = null;
    target.mProfileInstruReturn = null;
    target.mRlAttendanceTime = null;
    target.mTvClassDate = null;
    target.mRlAttendanceDate = null;
    target.mTvProvice = null;
    target.mTvDetailLoaction = null;
    target.mRlLocation = null;
    target.mBtnConfirm = null;
    target.mSpAttendanceArea = null;

    // Listeners are removed through the kept views because the activity's matching fields were
    // already nulled above.
    tips2View.setOnClickListener(null);
    tips2View = null;
    attendanceTimeView.setOnClickListener(null);
    attendanceTimeView = null;
    attendanceDateView.setOnClickListener(null);
    attendanceDateView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
