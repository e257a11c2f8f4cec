/*
 * Connects NewWorkFragment's fields to views in its layout and sends clicks on six views to
 * isClick. The constructor looks up each required id in the source view and fails with an
 * exception naming the field or method when the id is missing or has the wrong type. It keeps the
 * clickable views so that unbind can later detach their listeners. unbind clears the fragment's
 * view fields and those listeners, and it can run only once per binding.
 */
package com.obnevio.module.newwork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class NewWorkFragment_ViewBinding implements Unbinder { private NewWorkFragment target;

  /**
   * These views are kept only so that unbind can remove their click listeners.
   */
  private View messageView;
  private View previewView;
  private View topChangeView;
  private View refreshView;
  private View scanView;
  private View newView;

  @UiThread
  public NewWorkFragment_ViewBinding(final NewWorkFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the view is missing or has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'mIvMessage' and method 'isClick'");
    target.mIvMessage = Utils.castView(view, R.id.iv_message, "field 'mIvMessage'", ImageView.class);
    messageView = view;
    // DebouncingOnClickListener drops further clicks until the main looper has run, so a fast
    // double tap calls isClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.title_back = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'title_back'", LinearLayout.class);
    target.ll_right_img = Utils.findRequiredViewAsType(source, R.id.ll_right_img, "field 'll_right_img'", LinearLayout.class);
    target.tv_right_img = Utils.findRequiredViewAsType(source, R.id.tv_right_img, "field 'tv_right_img'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_comm_name = Utils.findRequiredViewAsType(source, R.id.tv_comm_name, "field 'tv_comm_name'", TextView.class);
    target.tv_p_name = Utils.findRequiredViewAsType(source, R.id.tv_p_name, "field 'tv_p_name'", TextView.class);
    target.tv_p_tel = Utils.findRequiredViewAsType(source, R.id.tv_p_tel, "field 'tv_p_tel'", TextView.class);
    target.tv_addr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tv_addr'", TextView.class);
    target.gvHumanManger = Utils.findRequiredViewAsType(source, R.id.gv_human_manager, "field 'gvHumanManger'", GridView.class);
    target.gvActiv = Utils.findRequiredViewAsType(source, R.id.gv_activ, "field 'gvActiv'", GridView.class);
    target.gvGuestManager = Utils.findRequiredViewAsType(source, R.id.gv_guest_manager, "field 'gvGuestManager'", GridView.class);
    target.gvShopManager = Utils.findRequiredViewAsType(source, R.id.gv_shop_manager, "field 'gvShopManager'", GridView.class);
    view = Utils.findRequiredView(source, R.id.tv_preview, "field 'tvPreview' and method 'isClick'");
    target.tvPreview = Utils.castView(view, R.id.tv_preview, "field 'tvPreview'", TextView.class);
    previewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_top_change, "field 'tvTopChange' and method 'isClick'");
    target.tvTopChange = Utils.castView(view, R.id.tv_top_change, "field 'tvTopChange'", TextView.class);
    topChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'tvRefresh' and method 'isClick'");
    target.tvRefresh = Utils.castView(view, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'iv_scan' and method 'isClick'");
    target.iv_scan = Utils.castView(view, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // ll_new has no field in the fragment; only its click is bound.
    view = Utils.findRequiredView(source, R.id.ll_new, "method 'isClick'");
    newView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewWorkFragment target = this.target;
    // A second unbind on the same binding throws here, because target was cleared by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvMessage = null;
    target.tv_title = null;
    target.title_back = null;
    target.ll_right_img = null;
    target.tv_right_img = null;
    target.iv_img = null;
    target.tv_comm_name = null;
    target.tv_p_name = null;
    target.tv_p_tel = null;
    target.tv_addr = null;
    target.gvHumanManger = null;
    target.gvActiv = null;
    target.gvGuestManager = null;
    target.gvShopManager = null;
    target.tvPreview = null;
    target.tvTopChange = null;
    target.tvRefresh = null;
    target.iv_scan = null;
    target.mSwipeRefreshLayout = null;

    // Removing the listeners drops the anonymous listeners, which hold the fragment, from views
    // that may outlive this binding.
    messageView.setOnClickListener(null);
    messageView = null;
    previewView.setOnClickListener(null);
    previewView = null;
    topChangeView.setOnClickListener(null);
    topChangeView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
    scanView.setOnClickListener(null);
    scanView = null;
    newView.setOnClickListener(null);
    newView = null;
  }
}
