/*
 * Wires CardTemplateActivity's bound fields and its use-button click to views in a given layout,
 * and takes them apart again. The constructor looks up five required views by id and casts them,
 * then routes tv_use clicks to target.isClick through a debouncing listener. unbind clears those
 * fields and the listener, and may run only once.
 */
package com.obnevio.module.managementcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnevio.shared.swipecardview.SwipeFlingAdapterView;
import com.yiyanjia.dsdorg.R;

public class CardTemplateActivity_ViewBinding implements Unbinder {
  private CardTemplateActivity target;

  private View tvUseView;

  @UiThread
  public CardTemplateActivity_ViewBinding(final CardTemplateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.swipeView = Utils.findRequiredViewAsType(source, R.id.swipe_view, "field 'swipeView'", SwipeFlingAdapterView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_use, "method 'isClick'");
    tvUseView = view;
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
    CardTemplateActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.swipeView = null;
    target.rv = null;
    target.iv_top = null;
    target.rl_bottom = null;

    tvUseView.setOnClickListener(null);
    tvUseView = null;
  }
}
