/*
 * Connects ViewPagerPhotoViewActivity2 to its inflated views. The constructor looks up the title
 * and save views, stores them in the activity's fields, and routes clicks on the save and back
 * views to isClick. unbind undoes all of this and may run only once.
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

public class ViewPagerPhotoViewActivity2_ViewBinding implements Unbinder {
  private ViewPagerPhotoViewActivity2 target;

  private View saveView;

  private View backView;

  @UiThread
  public ViewPagerPhotoViewActivity2_ViewBinding(final ViewPagerPhotoViewActivity2 target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'isClick'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    saveView = view;
    // DebouncingOnClickListener drops rapid repeated clicks before they reach isClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    // The back view is bound only for its click, so the activity gets no field for it.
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
    ViewPagerPhotoViewActivity2 target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_save = null;

    // Listeners are removed so the views no longer call into the activity after unbinding.
    saveView.setOnClickListener(null);
    saveView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
