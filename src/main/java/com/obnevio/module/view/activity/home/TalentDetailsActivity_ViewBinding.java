/*
 * Binds TalentDetailsActivity's rv field and routes tv_right_img clicks through a debouncing
 * listener to isClick. unbind nulls rv, removes that listener and may run only once.
 */
package com.obnevio.module.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class TalentDetailsActivity_ViewBinding implements Unbinder {
  private TalentDetailsActivity target;

  /**
   * The tv_right_img view, kept only so unbind can remove its listener; the activity has no field
   * for it.
   */
  private View view2131298339;

  @UiThread
  public TalentDetailsActivity_ViewBinding(final TalentDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_img, "method 'isClick'");
    view2131298339 = view;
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
    TalentDetailsActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;

    view2131298339.setOnClickListener(null);
    view2131298339 = null;
  }
}
