/*
 * Binds a shopping-cart fragment's fields to views in its layout through ButterKnife and clears
 * them again. The constructor resolves each id to a typed view and hooks the pay area and scan
 * icon to the fragment's onViewClicked through debounced listeners. unbind may run only once; it
 * nulls every bound field and removes both listeners.
 */
package com.obnevio.module.shoppingcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class ShoppingCardFragment_ViewBinding implements Unbinder {
  private ShoppingCardFragment target;

  /**
   * Held here so the listeners can be removed in unbind even after the fragment's own references
   * are gone.
   */
  private View viewClGopay;
  private View viewIvScan;

  @UiThread
  public ShoppingCardFragment_ViewBinding(final ShoppingCardFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes the lookup fail immediately rather than
    // leaving the field null.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvAllGoods = Utils.findRequiredViewAsType(source, R.id.tv_all_goods, "field 'mTvAllGoods'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_gopay, "field 'mClGopay' and method 'onViewClicked'");
    target.mClGopay = Utils.castView(view, R.id.cl_gopay, "field 'mClGopay'", ConstraintLayout.class);
    viewClGopay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The debounced listener drops a click that follows another too closely, so a quick double
        // tap does not trigger onViewClicked twice.
        target.onViewClicked(v);
      }
    });
    target.mIvMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'mIvMessage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'mIvScan' and method 'onViewClicked'");
    target.mIvScan = Utils.castView(view, R.id.iv_scan, "field 'mIvScan'", ImageView.class);
    viewIvScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mElv = Utils.findRequiredViewAsType(source, R.id.elv, "field 'mElv'", ExpandableListView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", ConstraintLayout.class);
    // No cast is made here because the field is declared as a plain View.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCardFragment target = this.target;
    // Copying target to a local first lets the field be cleared before the fragment's views are
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mNestedScrollView = null;
    target.mTvPrice = null;
    target.mTvAllGoods = null;
    target.mClGopay = null;
    target.mIvMessage = null;
    target.mIvScan = null;
    target.mElv = null;
    target.mEmptyView = null;
    target.mLine = null;

    // Without this the captured fragment would stay referenced by the views' listeners after
    // unbind.
    viewClGopay.setOnClickListener(null);
    viewClGopay = null;
    viewIvScan.setOnClickListener(null);
    viewIvScan = null;
  }
}
