/*
 * Connects CreateAttendanceGroupActivity's six view fields to the views in the given layout and
 * routes taps on the add icon and the next button to onViewClicked. It keeps both clickable views
 * so unbind can remove their listeners after clearing the fields. Calling unbind a second time
 * throws.
 */
package com.obnevio.module.newwork.comm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class CreateAttendanceGroupActivity_ViewBinding implements Unbinder {
  private CreateAttendanceGroupActivity target;

  private View viewIvAdd;

  private View viewBtnNext;

  @UiThread
  public CreateAttendanceGroupActivity_ViewBinding(final CreateAttendanceGroupActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtAttendanceGroupName = Utils.findRequiredViewAsType(source, R.id.et_attendance_group_name, "field 'mEtAttendanceGroupName'", EditText.class);
    // Looked up once, because the same view is both stored in a field and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'onViewClicked'");
    target.mIvAdd = Utils.castView(view, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    // Kept so unbind can remove the listener.
    viewIvAdd = view;
    // ButterKnife's DebouncingOnClickListener drops taps that follow too closely, then passes the
    // view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvAddNumber = Utils.findRequiredViewAsType(source, R.id.tv_add_number, "field 'mTvAddNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateAttendanceGroupActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtAttendanceGroupName = null;
    target.mIvAdd = null;
    target.mRv = null;
    target.mBtnNext = null;
    target.mTvAddNumber = null;

    // Removes the listeners so the views stop calling back into the activity.
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
