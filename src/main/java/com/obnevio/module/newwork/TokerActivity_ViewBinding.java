/*
 * Connects TokerActivity's layout to its field and its click handler. The constructor looks up
 * tv_title and the seven clickable views in source, keeps each clickable view in a field and gives
 * it a DebouncingOnClickListener that forwards to target.isClick. unbind reverses this: it nulls
 * the activity field, removes every listener and drops the references. unbind can run only once,
 * because a second call finds target null and throws IllegalStateException. The constructor must
 * run after the layout is in source, since findRequiredView throws when an id is missing.
 */
package com.obnevio.module.newwork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class TokerActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null value marks the binding as already cleared.
   */
  private TokerActivity target;

  /**
   * The view references are kept only so that unbind can detach their listeners later.
   */
  private View rl1;

  private View rl2;

  private View rl3;

  private View rl4;

  private View rl5;

  private View rl6;

  private View tokerRecordView;

  @UiThread
  public TokerActivity_ViewBinding(TokerActivity target, View source) {
    this.target = target;

    // The description string is used in the error message if the view is missing or is not a
    // TextView.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_1, "method 'isClick'");
    rl1 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables them, so a
    // quick double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same isClick method, which tells them apart by view id.
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_2, "method 'isClick'");
    rl2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_3, "method 'isClick'");
    rl3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_4, "method 'isClick'");
    rl4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_5, "method 'isClick'");
    rl5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_6, "method 'isClick'");
    rl6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toker_record, "method 'isClick'");
    tokerRecordView = view;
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
    TokerActivity target = this.target;
    // Guards against a second unbind call, because the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below so that any later call hits the guard.
    this.target = null;

    target.tv_title = null;

    // Removing each listener drops the anonymous listener, which holds a reference to the
    // activity.
    rl1.setOnClickListener(null);
    rl1 = null;
    rl2.setOnClickListener(null);
    rl2 = null;
    rl3.setOnClickListener(null);
    rl3 = null;
    rl4.setOnClickListener(null);
    rl4 = null;
    rl5.setOnClickListener(null);
    rl5 = null;
    rl6.setOnClickListener(null);
    rl6 = null;
    tokerRecordView.setOnClickListener(null);
    tokerRecordView = null;
  }
}
