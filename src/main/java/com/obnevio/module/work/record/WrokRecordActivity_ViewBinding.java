/*
 * Links WrokRecordActivity's annotated fields to the views with the matching ids under source,
 * failing on a missing or wrongly typed view. Clicks on ll_right_img are routed to isClick. unbind
 * sets those fields back to null and removes the listener. It works only once: a second call finds
 * target already null and throws IllegalStateException.
 */
package com.obnevio.module.work.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class WrokRecordActivity_ViewBinding implements Unbinder {
  private WrokRecordActivity target;

  /**
   * Kept here so unbind can remove the click listener after the activity's field is cleared.
   */
  private View rightImgView;

  @UiThread
  public WrokRecordActivity_ViewBinding(final WrokRecordActivity target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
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
    target.et_select = Utils.findRequiredViewAsType(source, R.id.et_select, "field 'et_select'", EditText.class);
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WrokRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any repeated unbind fails the null check above.
    this.target = null;

    target.rv = null;
    target.tv_title = null;
    target.tv_right = null;
    target.ll_right_img = null;
    target.et_select = null;
    target.iv_top = null;

    rightImgView.setOnClickListener(null);
    rightImgView = null;
  }
}
