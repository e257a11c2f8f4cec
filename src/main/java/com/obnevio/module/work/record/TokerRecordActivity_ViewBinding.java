/*
 * Links TokerRecordActivity's annotated fields to the views with the matching ids under source,
 * failing if a view is missing or has the wrong type. It also routes clicks on ll_right_img to
 * isClick. unbind clears those fields and the listener, and it works only once: a second call
 * throws IllegalStateException because target is already null.
 */
package com.obnevio.module.work.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class TokerRecordActivity_ViewBinding implements Unbinder {
  private TokerRecordActivity target;

  /**
   * Kept here so unbind can remove the click listener even after the activity's own field has been
   * set to null.
   */
  private View rightImgView;

  @UiThread
  public TokerRecordActivity_ViewBinding(final TokerRecordActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right_img, "field 'tv_right'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_right_img, "field 'll_right_img' and method 'isClick'");
    target.ll_right_img = Utils.castView(view, R.id.ll_right_img, "field 'll_right_img'", LinearLayout.class);
    rightImgView = view;
    // A debouncing listener, so taps in quick succession do not each call isClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.et_select = Utils.findRequiredViewAsType(source, R.id.et_select, "field 'et_select'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TokerRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call to unbind fails the null check above.
    this.target = null;

    target.tv_title = null;
    target.tv_right = null;
    target.ll_right_img = null;
    target.rv = null;
    target.et_select = null;

    rightImgView.setOnClickListener(null);
    rightImgView = null;
  }
}
