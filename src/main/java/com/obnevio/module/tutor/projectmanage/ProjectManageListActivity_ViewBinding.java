/*
 * Binds the views of ProjectManageListActivity's layout: the title, two RecyclerViews named rv and
 * rv_left, the right-hand image button and the right-hand text. The two clickable views both call
 * the activity's isClick. unbind nulls each bound field, then removes both listeners through the
 * view references kept in this binding, and throws if it is called a second time.
 */
package com.obnevio.module.tutor.projectmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class ProjectManageListActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null to mark this binding as used up.
   */
  private ProjectManageListActivity target;

  private View llRightImgView;

  private View tvRightTextView;

  @UiThread
  public ProjectManageListActivity_ViewBinding(final ProjectManageListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing under source or the view has a different
    // type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_right_img, "field 'll_right_img' and method 'isClick'");
    target.ll_right_img = Utils.castView(view, R.id.ll_right_img, "field 'll_right_img'", LinearLayout.class);
    llRightImgView = view;
    // The debouncing listener skips a click that comes before the previous one has been handled,
    // so a double tap calls isClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    target.tv_right_img = Utils.findRequiredViewAsType(source, R.id.tv_right_img, "field 'tv_right_img'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right' and method 'isClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right_text, "field 'tv_right'", TextView.class);
    tvRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    target.rv_left = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'rv_left'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectManageListActivity target = this.target;
    // Because target is cleared right after this check, a repeated unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv = null;
    target.ll_right_img = null;
    target.tv_right_img = null;
    target.tv_right = null;
    target.rv_left = null;

    // Removing the listeners releases the anonymous listeners that capture the activity.
    llRightImgView.setOnClickListener(null);
    llRightImgView = null;
    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;
  }
}
