/*
 * Butter Knife binding for CaptureActivity: the constructor finds the title and right-hand text
 * views in source, stores them in the activity's fields and routes clicks on the right-hand text
 * to isClick. unbind clears those fields and the listener and can run only once.
 */
package com.obnevio.longteng.utils.myzxing.zxing.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public final class CaptureActivity_ViewBinding implements Unbinder {
  private CaptureActivity target;

  /**
   * Kept here so unbind can still remove the click listener after the activity's field has been
   * set to null.
   */
  private View rightTextButton;

  @UiThread
  public CaptureActivity_ViewBinding(CaptureActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View rightTextView = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text' and method 'isClick'");
    target.tv_right_text = Utils.castView(rightTextView, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    rightTextButton = rightTextView;
    // The debouncing listener lets only one click through when several come in quick succession,
    // so isClick is not called repeatedly for one burst of taps.
    rightTextView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.isClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CaptureActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_right_text = null;

    rightTextButton.setOnClickListener(null);
    rightTextButton = null;
  }
}
