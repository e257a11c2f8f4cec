/*
 * Fills the activity's two TextView fields by id from the given view and clears them in unbind.
 * Each lookup fails if the id is absent or is not a TextView.
 */
package com.obnevio.module.topten;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class ToptenSalonActivity_ViewBinding implements Unbinder {
  private ToptenSalonActivity target;

  @UiThread
  public ToptenSalonActivity_ViewBinding(ToptenSalonActivity target, View source) {
    this.target = target;

    target.tv_day_count = Utils.findRequiredViewAsType(source, R.id.tv_day_count, "field 'tv_day_count'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToptenSalonActivity target = this.target;
    // The target is nulled first, so any second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_day_count = null;
    target.tv_count = null;
  }
}
