/*
 * Assigns CardRecordActivity's title, search-button, list and search-box fields from the inflated
 * layout. Clicks on ll_right_img go to the activity's isClick through a debouncing listener.
 * unbind nulls those fields, detaches the listener, and throws IllegalStateException if called
 * twice.
 */
package com.obnevio.module.managementcard.record;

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

public class CardRecordActivity_ViewBinding implements Unbinder {
  private CardRecordActivity target;

  /**
   * Kept so unbind can detach the listener after target.ll_right_img has been set to null.
   */
  private View viewRightImg;

  @UiThread
  public CardRecordActivity_ViewBinding(final CardRecordActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The search icon view has the id tv_right_img but is stored in the field tv_right.
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right_img, "field 'tv_right'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_right_img, "field 'll_right_img' and method 'isClick'");
    target.ll_right_img = Utils.castView(view, R.id.ll_right_img, "field 'll_right_img'", LinearLayout.class);
    viewRightImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // et_select is required as well, so a layout without the search box fails here.
    target.et_select = Utils.findRequiredViewAsType(source, R.id.et_select, "field 'et_select'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_right = null;
    target.ll_right_img = null;
    target.rv = null;
    target.et_select = null;

    viewRightImg.setOnClickListener(null);
    viewRightImg = null;
  }
}
