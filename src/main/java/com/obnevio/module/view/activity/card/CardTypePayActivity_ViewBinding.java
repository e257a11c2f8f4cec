/*
 * Connects CardTypePayActivity's annotated fields to views found by id inside a source view, and
 * routes clicks on tv_detail to isClick; unbind undoes both. Every lookup is required, so
 * construction must happen after the layout containing all eight ids is inflated, or it throws.
 */
package com.obnevio.module.view.activity.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class CardTypePayActivity_ViewBinding implements Unbinder {
  private CardTypePayActivity target;

  /**
   * Kept so unbind can remove the click listener it sets.
   */
  private View detailView;

  @UiThread
  public CardTypePayActivity_ViewBinding(final CardTypePayActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_select = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tv_select'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // Looked up once as a plain View so the same view serves both the field cast below and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tv_detail' and method 'isClick'");
    target.tv_detail = Utils.castView(view, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    detailView = view;
    // Butter Knife's debouncing listener ignores rapid repeat clicks, so isClick is not fired
    // twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.isClick(clicked);
      }
    });
    target.tv_price_all = Utils.findRequiredViewAsType(source, R.id.tv_price_all, "field 'tv_price_all'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardTypePayActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_top = null;
    target.tv_name = null;
    target.tv_type = null;
    target.tv_select = null;
    target.rv = null;
    target.tv_detail = null;
    target.tv_price_all = null;

    // Removing the listener drops the view's reference to the activity through the anonymous
    // class.
    detailView.setOnClickListener(null);
    detailView = null;
  }
}
