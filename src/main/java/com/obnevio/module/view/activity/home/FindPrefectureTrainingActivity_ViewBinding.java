/*
 * Assigns four required views under the given root to the activity's fields and sends iv_message
 * clicks to onViewClicked. A missing id fails at construction. unbind clears the four fields and
 * detaches the click listener, and a second call throws.
 */
package com.obnevio.module.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;
import com.youth.banner.Banner;

public class FindPrefectureTrainingActivity_ViewBinding implements Unbinder {
  private FindPrefectureTrainingActivity target;

  private View messageView;

  @UiThread
  public FindPrefectureTrainingActivity_ViewBinding(final FindPrefectureTrainingActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.sl_root, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    // iv_message is only a click target here, with no field, so messageView is the one reference
    // unbind can use to detach it.
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onViewClicked'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPrefectureTrainingActivity target = this.target;
    // A second unbind throws here, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv = null;
    target.mNestedScrollView = null;
    target.mBanner = null;

    // Detaching the listener stops the view from keeping a reference to the activity.
    messageView.setOnClickListener(null);
    messageView = null;
  }
}
