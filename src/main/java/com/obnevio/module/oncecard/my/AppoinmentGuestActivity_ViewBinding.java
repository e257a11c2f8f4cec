/*
 * Connects the booking screen's layout to its fields. Each view is found in the source view and
 * assigned to the activity field. The time field, submit button and arrow are each given a
 * debouncing click listener that calls onViewClicked. These three clickable views are kept here so
 * unbind can detach their listeners; unbind then nulls every field and works once.
 */
package com.obnevio.module.oncecard.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class AppoinmentGuestActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and checked there to refuse a second call.
   */
  private AppoinmentGuestActivity target;

  private View appoinmentTimeView;

  private View btnView;

  private View arrowView;

  @UiThread
  public AppoinmentGuestActivity_ViewBinding(final AppoinmentGuestActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mEtAppoinmentShop = Utils.findRequiredViewAsType(source, R.id.et_appoinment_shop, "field 'mEtAppoinmentShop'", EditText.class);
    // findRequiredView throws when the id is absent from the layout; the message names both the
    // field and the click method.
    view = Utils.findRequiredView(source, R.id.et_appoinment_time, "field 'mEtAppoinmentTime' and method 'onViewClicked'");
    target.mEtAppoinmentTime = Utils.castView(view, R.id.et_appoinment_time, "field 'mEtAppoinmentTime'", EditText.class);
    appoinmentTimeView = view;
    // Butter Knife's debouncing listener ignores repeat clicks that arrive before the previous
    // click has been handed off, so a fast double tap on submit does not send two bookings.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mEtGuestName = Utils.findRequiredViewAsType(source, R.id.et_guest_name, "field 'mEtGuestName'", EditText.class);
    target.mEtGuestAge = Utils.findRequiredViewAsType(source, R.id.et_guest_age, "field 'mEtGuestAge'", EditText.class);
    target.mEtGuestPhone = Utils.findRequiredViewAsType(source, R.id.et_guest_phone, "field 'mEtGuestPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'mBtn' and method 'onViewClicked'");
    target.mBtn = Utils.castView(view, R.id.btn, "field 'mBtn'", Button.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_arrow, "field 'mIvArrow' and method 'onViewClicked'");
    target.mIvArrow = Utils.castView(view, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    arrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppoinmentGuestActivity target = this.target;
    // A second unbind throws instead of touching the already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvName = null;
    target.mEtAppoinmentShop = null;
    target.mEtAppoinmentTime = null;
    target.mEtGuestName = null;
    target.mEtGuestAge = null;
    target.mEtGuestPhone = null;
    target.mBtn = null;
    target.mIvArrow = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // to the activity through them.
    appoinmentTimeView.setOnClickListener(null);
    appoinmentTimeView = null;
    btnView.setOnClickListener(null);
    btnView = null;
    arrowView.setOnClickListener(null);
    arrowView = null;
  }
}
