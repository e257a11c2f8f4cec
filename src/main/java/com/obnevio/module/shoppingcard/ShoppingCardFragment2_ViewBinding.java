/*
 * Wires a shopping-cart fragment to its inflated layout with ButterKnife. The constructor looks up
 * each view by id, casts it, stores it in a field of the fragment, and attaches debounced click
 * listeners to the pay area and the scan icon, both routed to the fragment's onViewClicked. unbind
 * reverses this once by clearing the fields and detaching the listeners. The fragment's view
 * fields are therefore usable only between construction and unbind.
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

import com.obnevio.shared.widget.VpSwipeRefreshLayout;
import com.yiyanjia.dsdorg.R;

public class ShoppingCardFragment2_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ShoppingCardFragment2 target;

  /**
   * Kept apart from the fragment's fields so unbind can still detach the listeners after those
   * fields are nulled.
   */
  private View viewClGopay;
  private View viewIvScan;

  @UiThread
  public ShoppingCardFragment2_ViewBinding(final ShoppingCardFragment2 target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the layout has no view with this id or the view has
    // another type, so layout and fields must stay in step.
    target.sr_shopping_car = Utils.findRequiredViewAsType(source, R.id.sr_shopping_car, "field 'sr_shopping_car'", VpSwipeRefreshLayout.class);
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
        // Both listeners call the same method, so onViewClicked has to tell the pay area from the
        // scan icon by the id of v.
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
    // Stored as a plain View, so there is no type check to pass.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCardFragment2 target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sr_shopping_car = null;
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

    // Removing the listeners releases the anonymous classes that captured the fragment as final,
    // so the view tree no longer keeps the fragment reachable.
    viewClGopay.setOnClickListener(null);
    viewClGopay = null;
    viewIvScan.setOnClickListener(null);
    viewIvScan = null;
  }
}
