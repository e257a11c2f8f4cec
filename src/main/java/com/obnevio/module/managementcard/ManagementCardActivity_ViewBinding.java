/*
 * Connects ManagementCardActivity's seven bound fields and its cv_btn click handler to views found
 * in a layout, and releases them again. The constructor resolves each field by id with a type
 * check, keeps the cv_btn view so that its listener can be removed later, and forwards clicks to
 * target.isClick through a debouncing listener. unbind sets every field to null, removes that
 * listener, and throws if it runs a second time.
 */
package com.obnevio.module.managementcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class ManagementCardActivity_ViewBinding implements Unbinder {
  private ManagementCardActivity target;

  private View cvBtnView;

  @UiThread
  public ManagementCardActivity_ViewBinding(final ManagementCardActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class makes the lookup throw, with the quoted field name
    // in the message.
    target.tv_projectCnt = Utils.findRequiredViewAsType(source, R.id.tv_projectCnt, "field 'tv_projectCnt'", TextView.class);
    target.tv_orderNumber = Utils.findRequiredViewAsType(source, R.id.tv_orderNumber, "field 'tv_orderNumber'", TextView.class);
    target.tv_orderMoney = Utils.findRequiredViewAsType(source, R.id.tv_orderMoney, "field 'tv_orderMoney'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_select = Utils.findRequiredViewAsType(source, R.id.et_select, "field 'et_select'", EditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.person_head = Utils.findRequiredViewAsType(source, R.id.person_head, "field 'person_head'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cv_btn, "method 'isClick'");
    // Kept because unbind needs this view to detach the listener after target has been cleared.
    cvBtnView = view;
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
    ManagementCardActivity target = this.target;
    // target is null only after an earlier unbind, so a repeated call fails here before touching
    // anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_projectCnt = null;
    target.tv_orderNumber = null;
    target.tv_orderMoney = null;
    target.tv_title = null;
    target.et_select = null;
    target.rv = null;
    target.person_head = null;

    cvBtnView.setOnClickListener(null);
    cvBtnView = null;
  }
}
