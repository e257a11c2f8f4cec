/*
 * Connects the activity's annotated fields to views under a given root and sends iv_message clicks
 * to onViewClicked. Every lookup is required, so a layout missing one of these ids fails here at
 * construction rather than later with a null field. unbind undoes the wiring and works only once.
 */
package com.obnevio.module.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;
import com.youth.banner.Banner;

public class FindPrefectureInformationActivity_ViewBinding implements Unbinder {
  private FindPrefectureInformationActivity target;

  private View messageView;

  @UiThread
  public FindPrefectureInformationActivity_ViewBinding(final FindPrefectureInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener; it is also kept in messageView so
    // unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'mIvMessage' and method 'onViewClicked'");
    target.mIvMessage = Utils.castView(view, R.id.iv_message, "field 'mIvMessage'", ImageView.class);
    messageView = view;
    // The debouncing listener drops taps that arrive in quick succession before passing a click to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_introduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tv_introduction'", TextView.class);
    target.iv_company_icon = Utils.findRequiredViewAsType(source, R.id.iv_company_icon, "field 'iv_company_icon'", ImageView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPrefectureInformationActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvMessage = null;
    target.mTvTitle = null;
    target.mBanner = null;
    target.tv_name = null;
    target.tv_address = null;
    target.tv_phone = null;
    target.tv_introduction = null;
    target.iv_company_icon = null;
    target.ll_bottom = null;

    // Removing the listener stops the view from keeping a reference to the activity through the
    // anonymous class.
    messageView.setOnClickListener(null);
    messageView = null;
  }
}
