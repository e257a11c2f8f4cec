/*
 * Connects ViewPagerPhotoViewActivity to its inflated views. Construction fills the activity's
 * tv_title and tv_save fields and forwards clicks on the save and back views to isClick. unbind
 * reverses this, and a repeated call throws.
 */
package com.obnevio.shared.widget.photoview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class ViewPagerPhotoViewActivity_ViewBinding implements Unbinder {
  private ViewPagerPhotoViewActivity target;

  private View saveView;

  private View backView;

  @UiThread
  public ViewPagerPhotoViewActivity_ViewBinding(final ViewPagerPhotoViewActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'isClick'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    saveView = view;
    // Rapid repeated clicks are filtered by DebouncingOnClickListener before isClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    // The back view is bound for its click only, so backView is the sole reference kept to it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'isClick'");
    backView = view;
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
    ViewPagerPhotoViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, which makes any later unbind fail the check above.
    this.target = null;

    target.tv_title = null;
    target.tv_save = null;

    saveView.setOnClickListener(null);
    saveView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
