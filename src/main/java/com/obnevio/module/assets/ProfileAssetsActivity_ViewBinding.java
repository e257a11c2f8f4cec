/*
 * Connects ProfileAssetsActivity's fields to its layout views and sends taps on the type, time and
 * confirm views to the one isClick method, which tells them apart by view id. unbind clears the
 * fields and detaches all three listeners, and it may run only once.
 */
package com.obnevio.module.assets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.yiyanjia.dsdorg.R;

public class ProfileAssetsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are gone.
   */
  private ProfileAssetsActivity target;

  /**
   * The three clicked views are kept only so that unbind can remove their listeners.
   */
  private View typeButtonView;

  private View timeButtonView;

  private View sureButtonView;

  @UiThread
  public ProfileAssetsActivity_ViewBinding(final ProfileAssetsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, with the quoted text in its message, if the id is missing or the view
    // has another type; the fx_1 and fx_2 views fill typeFilterLayout and timeFilterLayout.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.title_back = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'title_back'", LinearLayout.class);
    target.rv_assets = Utils.findRequiredViewAsType(source, R.id.rv_assets, "field 'rv_assets'", RecyclerView.class);
    target.rl_fix = Utils.findRequiredViewAsType(source, R.id.rl_fix, "field 'rl_fix'", RelativeLayout.class);
    target.typeFilterLayout = Utils.findRequiredViewAsType(source, R.id.fx_1, "field 'fx_1'", FlexboxLayout.class);
    target.timeFilterLayout = Utils.findRequiredViewAsType(source, R.id.fx_2, "field 'fx_2'", FlexboxLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_type, "method 'isClick'");
    typeButtonView = view;
    // Debouncing drops rapid repeat taps, so a single tap cannot start the slide animations twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.isClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'isClick'");
    timeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.isClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'isClick'");
    sureButtonView = view;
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
    ProfileAssetsActivity target = this.target;
    // Clearing target first makes a second call throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.title_back = null;
    target.rv_assets = null;
    target.rl_fix = null;
    target.typeFilterLayout = null;
    target.timeFilterLayout = null;

    // Removing the listeners stops the views from keeping the activity reachable after it is gone.
    typeButtonView.setOnClickListener(null);
    typeButtonView = null;
    timeButtonView.setOnClickListener(null);
    timeButtonView = null;
    sureButtonView.setOnClickListener(null);
    sureButtonView = null;
  }
}
