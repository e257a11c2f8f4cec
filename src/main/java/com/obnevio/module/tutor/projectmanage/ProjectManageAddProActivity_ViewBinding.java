/*
 * Binds the add-project screen's views to fields of a ProjectManageAddProActivity and routes their
 * clicks to it. The constructor looks up each view by id in the given root view, stores the ones
 * the activity declares as fields, and sends every click to the activity's single isClick method.
 * unbind undoes this: it clears the activity's view fields, detaches every listener, and can run
 * only once per binding.
 */
package com.obnevio.module.tutor.projectmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class ProjectManageAddProActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings were already
   * cleared.
   */
  private ProjectManageAddProActivity target;

  /**
   * Each of these View fields exists only so that unbind can detach the click listener it set.
   */
  private View viewRightText;

  private View viewPreview;

  private View viewFormwork1;

  private View viewFormwork2;

  private View viewFormwork3;

  /**
   * A required lookup throws if its id is not under source, and the quoted string names the member
   * in that error; castView also throws if the view has the wrong type.
   */
  @UiThread
  public ProjectManageAddProActivity_ViewBinding(final ProjectManageAddProActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text' and method 'isClick'");
    target.tv_right_text = Utils.castView(view, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    viewRightText = view;
    // This listener debounces clicks: a second click that comes before the re-enable posted to the
    // main thread runs is dropped, across all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    target.ed_pro_name = Utils.findRequiredViewAsType(source, R.id.ed_pro_name, "field 'ed_pro_name'", EditText.class);
    target.ed_member_price = Utils.findRequiredViewAsType(source, R.id.ed_member_price, "field 'ed_member_price'", EditText.class);
    target.ed_retail_price = Utils.findRequiredViewAsType(source, R.id.ed_retail_price, "field 'ed_retail_price'", EditText.class);
    target.ed_repertory = Utils.findRequiredViewAsType(source, R.id.ed_repertory, "field 'ed_repertory'", EditText.class);
    target.default_check = Utils.findRequiredViewAsType(source, R.id.default_check, "field 'default_check'", CheckBox.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recyclerView3, "field 'recyclerView3'", RecyclerView.class);
    // tv_preview and the three tv_formwork views are bound for clicks only, so the activity has no
    // fields for them.
    view = Utils.findRequiredView(source, R.id.tv_preview, "method 'isClick'");
    viewPreview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_formwork1, "method 'isClick'");
    viewFormwork1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_formwork2, "method 'isClick'");
    viewFormwork2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_formwork3, "method 'isClick'");
    viewFormwork3 = view;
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
    // Reading and nulling target first makes a second call to unbind throw.
    ProjectManageAddProActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_right_text = null;
    target.ed_pro_name = null;
    target.ed_member_price = null;
    target.ed_retail_price = null;
    target.ed_repertory = null;
    target.default_check = null;
    target.recyclerView = null;
    target.recyclerView2 = null;
    target.recyclerView3 = null;

    // The anonymous listeners capture target, so removing them drops the views' references to the
    // activity.
    viewRightText.setOnClickListener(null);
    viewRightText = null;
    viewPreview.setOnClickListener(null);
    viewPreview = null;
    viewFormwork1.setOnClickListener(null);
    viewFormwork1 = null;
    viewFormwork2.setOnClickListener(null);
    viewFormwork2 = null;
    viewFormwork3.setOnClickListener(null);
    viewFormwork3 = null;
  }
}
