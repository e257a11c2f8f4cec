/*
 * Connects DailyFlowActivity's fields to the views in its layout and sends taps on the selectDate
 * view to isClick; unbind undoes both.
 */
package com.obnevio.module.assets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class DailyFlowActivity_ViewBinding implements Unbinder {
  private DailyFlowActivity target;

  private View selectDateView;

  @UiThread
  public DailyFlowActivity_ViewBinding(final DailyFlowActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is absent or the view has another type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tradeListView = Utils.findRequiredViewAsType(source, R.id.tradeListView, "field 'tradeListView'", RecyclerView.class);
    target.tradeDate = Utils.findRequiredViewAsType(source, R.id.tradeDate, "field 'tradeDate'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.selectDate, "method 'isClick'");
    selectDateView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.isClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyFlowActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tradeListView = null;
    target.tradeDate = null;
    target.tv_count = null;

    // Detaching the listener stops the view from holding on to the activity.
    selectDateView.setOnClickListener(null);
    selectDateView = null;
  }
}
