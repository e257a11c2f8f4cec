/*
 * Binds YimeiliangActivity's image field and click handling. The image and back views each get a
 * debouncing listener that forwards to isClick. Both views are kept so that unbind can detach
 * their listeners before clearing the field. A second unbind throws, because the first one sets
 * target to null.
 */
package com.obnevio.module.view.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class YimeiliangActivity_ViewBinding implements Unbinder {
  private YimeiliangActivity target;

  private View imageViewClickView;

  private View backClickView;

  @UiThread
  public YimeiliangActivity_ViewBinding(YimeiliangActivity target, View source) {
    this.target = target;

    View view;
    // The image is both a field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.iv, "field 'imageView' and method 'isClick'");
    target.imageView = Utils.castView(view, R.id.iv, "field 'imageView'", ImageView.class);
    imageViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'isClick'");
    backClickView = view;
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
    YimeiliangActivity target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;

    // Removing the listeners drops the activity reference that each listener captured from the
    // constructor's target.
    imageViewClickView.setOnClickListener(null);
    imageViewClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
