/*
 * Connects AddLableActivity to its layout: the constructor fills five view fields and sets click
 * listeners on tv_right_text and iv_add. Both listeners call isClick, which switches on the view
 * id, and unbind clears the fields and listeners. Lookups throw if a required id is missing,
 * quoting the field or method description. Clicks pass through DebouncingOnClickListener, so a
 * click is dropped while another is still being handled.
 */
package com.obnevio.module.customer.label;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yiyanjia.dsdorg.R;

public class AddLableActivity_ViewBinding implements Unbinder {
  private AddLableActivity target;

  private View viewTvRightText;

  private View viewIvAdd;

  @UiThread
  public AddLableActivity_ViewBinding(final AddLableActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_lable_name = Utils.findRequiredViewAsType(source, R.id.et_lable_name, "field 'et_lable_name'", EditText.class);
    // tv_right_text is both a field and a click target, so it is found once, cast to TextView
    // separately, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text' and method 'isClick'");
    target.tv_right_text = Utils.castView(view, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    viewTvRightText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", SwipeMenuRecyclerView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'isClick'");
    viewIvAdd = view;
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
    AddLableActivity target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_lable_name = null;
    target.tv_right_text = null;
    target.rv = null;
    target.tv_count = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    viewTvRightText.setOnClickListener(null);
    viewTvRightText = null;
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
  }
}
