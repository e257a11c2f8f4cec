/*
 * Connects the activity's title and right-hand text fields to views found by id in source. A click
 * on the right-hand text goes through a debouncing listener to isClick.
 */
package com.obnevio.module.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class TradeHistoryListActivity_ViewBinding implements Unbinder {
  private TradeHistoryListActivity target;

  private View rightTextView;

  @UiThread
  public TradeHistoryListActivity_ViewBinding(final TradeHistoryListActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text' and method 'isClick'");
    target.tv_right_text = Utils.castView(view, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    rightTextView = view;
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
    TradeHistoryListActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of touching views
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_right_text = null;

    // Removing the listener drops the anonymous listener that still refers to the activity.
    rightTextView.setOnClickListener(null);
    rightTextView = null;
  }
}
