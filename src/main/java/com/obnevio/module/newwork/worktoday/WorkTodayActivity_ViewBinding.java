/*
 * The constructor looks up the two text views and five clickable views in source, stores the text
 * views on the activity, and gives each clickable view a debouncing listener that forwards to
 * isClick. unbind reverses this once, clearing the activity fields and detaching every listener; a
 * second call throws IllegalStateException.
 */
package com.obnevio.module.newwork.worktoday;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class WorkTodayActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; it doubles as the already-unbound flag.
   */
  private WorkTodayActivity target;

  /**
   * These five views are kept only so unbind can remove the listeners set on them.
   */
  private View flSelectView;
  private View lookDateView;
  private View setGoalView;
  private View addView;
  private View moreView;

  @UiThread
  public WorkTodayActivity_ViewBinding(final WorkTodayActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls fail when an id is missing from source, and the quoted text names the
    // field or method in that failure.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_select_dept = Utils.findRequiredViewAsType(source, R.id.tv_select_dept, "field 'tv_select_dept'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_select, "method 'isClick'");
    flSelectView = view;
    // DebouncingOnClickListener drops a tap that follows another too closely, so a rapid double
    // tap reaches isClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_look_date, "method 'isClick'");
    lookDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_set_goal, "method 'isClick'");
    setGoalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'isClick'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_more, "method 'isClick'");
    moreView = view;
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
    WorkTodayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that the check above fires on any later call.
    this.target = null;

    target.tv_title = null;
    target.tv_select_dept = null;

    flSelectView.setOnClickListener(null);
    flSelectView = null;
    lookDateView.setOnClickListener(null);
    lookDateView = null;
    setGoalView.setOnClickListener(null);
    setGoalView = null;
    addView.setOnClickListener(null);
    addView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
