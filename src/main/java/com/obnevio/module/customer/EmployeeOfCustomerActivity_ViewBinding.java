/*
 * Connects the activity's view fields to views in the inflated source and routes taps on the right
 * text, clean and search views to isClick. It uses ButterKnife's debouncing listeners, which drop
 * rapid repeat taps. The three clicked views are kept in their own fields so unbind can detach
 * their listeners later. unbind nulls the activity's view fields and the target, and may run only
 * once.
 */
package com.obnevio.module.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class EmployeeOfCustomerActivity_ViewBinding implements Unbinder {
  private EmployeeOfCustomerActivity target;

  private View viewTvRight;

  private View viewTvClean;

  private View viewSearchTv;

  @UiThread
  public EmployeeOfCustomerActivity_ViewBinding(final EmployeeOfCustomerActivity target,
      View source) {
    this.target = target;

    View view;
    // The required-view lookups fail with an exception naming the field when the id is absent or
    // the view has another type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right' and method 'isClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right_text, "field 'tv_right'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'searchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_clean, "field 'tv_clean' and method 'isClick'");
    target.tv_clean = Utils.castView(view, R.id.tv_clean, "field 'tv_clean'", TextView.class);
    viewTvClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    // searchTv has no field on the activity, so only its listener and the local reference in
    // viewSearchTv are kept.
    view = Utils.findRequiredView(source, R.id.searchTv, "method 'isClick'");
    viewSearchTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployeeOfCustomerActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tv_title = null;
    target.tv_right = null;
    target.searchEt = null;
    target.tv_clean = null;

    // Listeners are removed through the stored references because the activity's fields are
    // already nulled and searchTv was never stored there.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewTvClean.setOnClickListener(null);
    viewTvClean = null;
    viewSearchTv.setOnClickListener(null);
    viewSearchTv = null;
  }
}
