/*
 * Connects EmployeeManagementActivity's seven view fields to views in the source layout and sends
 * clicks on tv_right_text, tv_clean and searchTv to the activity's isClick. Those three views are
 * kept privately so unbind can detach their listeners after nulling the fields. unbind works once;
 * a second call throws.
 */
package com.obnevio.module.newwork.affairs.employee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class EmployeeManagementActivity_ViewBinding implements Unbinder {
  private EmployeeManagementActivity target;

  private View rightTextView;
  private View clearView;
  private View searchView;

  @UiThread
  public EmployeeManagementActivity_ViewBinding(final EmployeeManagementActivity target,
      View source) {
    this.target = target;

    View view;
    target.ll_birth = Utils.findRequiredViewAsType(source, R.id.ll_birth, "field 'll_birth'",
        LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'",
        TextView.class);
    target.iv_banner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'iv_banner'",
        ImageView.class);
    // This view is both the tv_right field and a click source. The field name differs from its id,
    // tv_right_text, so the description string names the field.
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right' and method 'isClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right_text, "field 'tv_right'", TextView.class);
    rightTextView = view;
    // All three clickable views share isClick, which switches on the view id. The debouncing
    // listener drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'searchEt'",
        EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_clean, "field 'tv_clean' and method 'isClick'");
    target.tv_clean = Utils.castView(view, R.id.tv_clean, "field 'tv_clean'", TextView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    // searchTv gets only a click handler; searchView is the only reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.searchTv, "method 'isClick'");
    searchView = view;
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
    EmployeeManagementActivity target = this.target;
    // Guards against a repeat unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_birth = null;
    target.tv_title = null;
    target.iv_banner = null;
    target.tv_right = null;
    target.rv = null;
    target.searchEt = null;
    target.tv_clean = null;

    // Detaching the listeners stops clicks from reaching isClick after the activity's view fields
    // are null.
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
