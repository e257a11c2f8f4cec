/*
 * Binds the views of ProjectManageListActivity3's layout into its fields: the title, the tab strip
 * and pager, and three clickable views that all call isClick. The constructor finds each id under
 * source. unbind nulls the activity's fields and then removes the click listeners through the
 * private view references held here. A binding can be unbound only once.
 */
package com.obnevio.module.tutor.projectmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class ProjectManageListActivity3_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind sets it to null, so a repeated unbind is detected and
   * rejected.
   */
  private ProjectManageListActivity3 target;

  /**
   * This reference survives the nulling of ll_right_img in unbind, so its listener can still be
   * removed afterwards.
   */
  private View llRightImgView;

  private View tvRightTextView;

  private View ivDownView;

  @UiThread
  public ProjectManageListActivity3_ViewBinding(final ProjectManageListActivity3 target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws here, at bind time, so initViews never meets a
    // null field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_right_img, "field 'll_right_img' and method 'isClick'");
    target.ll_right_img = Utils.castView(view, R.id.ll_right_img, "field 'll_right_img'", LinearLayout.class);
    llRightImgView = view;
    // All three listeners call the same isClick, which tells the clicks apart by view id.
    // Debouncing drops a click that comes before the previous one has been handled.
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
    target.my_sliding_tabs = Utils.findRequiredViewAsType(source, R.id.my_sliding_tabs, "field 'my_sliding_tabs'", TabLayout.class);
    target.my_viewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'my_viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_down, "field 'ivDown' and method 'isClick'");
    target.ivDown = Utils.castView(view, R.id.iv_down, "field 'ivDown'", ImageView.class);
    ivDownView = view;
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
    ProjectManageListActivity3 target = this.target;
    // Clearing this.target straight after the check makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.ll_right_img = null;
    target.tv_right_img = null;
    target.tv_right = null;
    target.my_sliding_tabs = null;
    target.my_viewpager = null;
    target.ivDown = null;

    // The anonymous listeners capture the activity, so they are removed to stop these views from
    // keeping it reachable.
    llRightImgView.setOnClickListener(null);
    llRightImgView = null;
    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;
    ivDownView.setOnClickListener(null);
    ivDownView = null;
  }
}
