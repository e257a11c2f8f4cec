/*
 * Connects CardTemplaDetailActivity's annotated fields to views in the inflated layout and routes
 * clicks on tv_finish and ll_right_img to the activity's isClick. The constructor fills every
 * field and attaches the listeners, and unbind undoes both. The two View fields keep the clickable
 * views so their listeners can still be removed after the activity's fields are nulled.
 */
package com.obnevio.module.managementcard.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class CardTemplaDetailActivity_ViewBinding implements Unbinder {
  private CardTemplaDetailActivity target;

  /**
   * Held apart from target.tv_finish because unbind clears that field before it detaches this
   * listener.
   */
  private View viewFinish;

  private View viewRightImg;

  @UiThread
  public CardTemplaDetailActivity_ViewBinding(final CardTemplaDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is absent from the layout or
    // the view has another type. A layout change therefore shows up at bind time instead of as a
    // later null.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_joinnunber = Utils.findRequiredViewAsType(source, R.id.tv_joinnunber, "field 'tv_joinnunber'", TextView.class);
    target.tv_2_1 = Utils.findRequiredViewAsType(source, R.id.tv_2_1, "field 'tv_2_1'", TextView.class);
    target.tv_3_1 = Utils.findRequiredViewAsType(source, R.id.tv_3_1, "field 'tv_3_1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tv_finish' and method 'isClick'");
    target.tv_finish = Utils.castView(view, R.id.tv_finish, "field 'tv_finish'", TextView.class);
    viewFinish = view;
    // A debouncing listener drops a click that arrives while another debounced click is still
    // being handled in the same main-thread pass, so a double tap sends a single shelf request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    target.tv_5_1 = Utils.findRequiredViewAsType(source, R.id.tv_5_1, "field 'tv_5_1'", TextView.class);
    target.tv_4_1 = Utils.findRequiredViewAsType(source, R.id.tv_4_1, "field 'tv_4_1'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_right_img, "field 'll_right_img' and method 'isClick'");
    target.ll_right_img = Utils.castView(view, R.id.ll_right_img, "field 'll_right_img'", LinearLayout.class);
    viewRightImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    target.ll_4 = Utils.findRequiredViewAsType(source, R.id.ll_4, "field 'll_4'", LinearLayout.class);
    target.tv_5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv_5'", TextView.class);
    target.tv_shu_1 = Utils.findRequiredViewAsType(source, R.id.tv_shu_1, "field 'tv_shu_1'", TextView.class);
    target.tv_come_1 = Utils.findRequiredViewAsType(source, R.id.tv_come_1, "field 'tv_come_1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardTemplaDetailActivity target = this.target;
    // A second unbind call throws instead of running again, because target was set to null on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_joinnunber = null;
    target.tv_2_1 = null;
    target.tv_3_1 = null;
    target.tv_finish = null;
    target.tv_5_1 = null;
    target.tv_4_1 = null;
    target.tv_name = null;
    target.tv_type = null;
    target.ll_right_img = null;
    target.ll_4 = null;
    target.tv_5 = null;
    target.tv_shu_1 = null;
    target.tv_come_1 = null;

    viewFinish.setOnClickListener(null);
    viewFinish = null;
    viewRightImg.setOnClickListener(null);
    viewRightImg = null;
  }
}
