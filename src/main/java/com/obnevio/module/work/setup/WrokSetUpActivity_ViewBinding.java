/*
 * Connects WrokSetUpActivity's view fields and its click handler to the views under a given root.
 * The constructor finds each id, casts it to the field's type, stores it on the activity, and
 * attaches debouncing listeners that route five views to isClick. unbind reverses all of this by
 * nulling every field and detaching those listeners, and it may run only once.
 */
package com.obnevio.module.work.setup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

/**
 * Keeps the activity and the five clickable views so that unbind can detach exactly these
 * listeners.
 */
public class WrokSetUpActivity_ViewBinding implements Unbinder {
  private WrokSetUpActivity target;

  private View viewRightText;

  private View viewAddProject;

  private View viewDate1;

  private View viewDate2;

  private View viewTemplate;

  @UiThread
  public WrokSetUpActivity_ViewBinding(final WrokSetUpActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_ac_title = Utils.findRequiredViewAsType(source, R.id.et_ac_title, "field 'et_ac_title'", EditText.class);
    target.et_originalprice = Utils.findRequiredViewAsType(source, R.id.et_originalprice, "field 'et_originalprice'", EditText.class);
    target.et_minimumprice = Utils.findRequiredViewAsType(source, R.id.et_minimumprice, "field 'et_minimumprice'", EditText.class);
    target.et_joinnumber = Utils.findRequiredViewAsType(source, R.id.et_joinnumber, "field 'et_joinnumber'", EditText.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.et_markNeed = Utils.findRequiredViewAsType(source, R.id.et_markNeed, "field 'et_markNeed'", EditText.class);
    target.et_openDate = Utils.findRequiredViewAsType(source, R.id.et_openDate, "field 'et_openDate'", EditText.class);
    target.et_overDate = Utils.findRequiredViewAsType(source, R.id.et_overDate, "field 'et_overDate'", EditText.class);
    target.tv_mb = Utils.findRequiredViewAsType(source, R.id.tv_mb, "field 'tv_mb'", TextView.class);
    target.ll_3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll_3'", LinearLayout.class);
    // tv_right_text is both a field and a click target, so it is found once as a plain View and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right' and method 'isClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right_text, "field 'tv_right'", TextView.class);
    viewRightText = view;
    // DebouncingOnClickListener ignores further clicks until a posted reset has run on the main
    // thread, so a quick burst of taps produces one isClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.isClick(clicked);
      }
    });
    target.tv_pt_t = Utils.findRequiredViewAsType(source, R.id.tv_pt_t, "field 'tv_pt_t'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.sl_root = Utils.findRequiredViewAsType(source, R.id.sl_root, "field 'sl_root'", NestedScrollView.class);
    // This view and the three after it are stored only for unbinding. No activity field receives
    // them.
    view = Utils.findRequiredView(source, R.id.cv_add_project, "method 'isClick'");
    viewAddProject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.isClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_date1, "method 'isClick'");
    viewDate1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.isClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_date2, "method 'isClick'");
    viewDate2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.isClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_mb, "method 'isClick'");
    viewTemplate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.isClick(clicked);
      }
    });
    // The order of the ids fixes the tvList indices that initViews uses. Index 3 is tv_4 and index
    // 4 is tv_rule.
    target.tvList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tvList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tvList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tvList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tvList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvList'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    WrokSetUpActivity target = this.target;
    // A second unbind call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_ac_title = null;
    target.et_originalprice = null;
    target.et_minimumprice = null;
    target.et_joinnumber = null;
    target.et_content = null;
    target.et_markNeed = null;
    target.et_openDate = null;
    target.et_overDate = null;
    target.tv_mb = null;
    target.ll_3 = null;
    target.tv_right = null;
    target.tv_pt_t = null;
    target.rv = null;
    target.sl_root = null;
    target.tvList = null;

    // Detaching the listeners removes the views' references to the activity through isClick.
    viewRightText.setOnClickListener(null);
    viewRightText = null;
    viewAddProject.setOnClickListener(null);
    viewAddProject = null;
    viewDate1.setOnClickListener(null);
    viewDate1 = null;
    viewDate2.setOnClickListener(null);
    viewDate2 = null;
    viewTemplate.setOnClickListener(null);
    viewTemplate = null;
  }
}
