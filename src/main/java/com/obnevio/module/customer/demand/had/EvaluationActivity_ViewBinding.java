/*
 * Links the activity's required title TextView from the inflated source view, and clears that
 * reference on unbind. A second unbind throws IllegalStateException, because target is nulled the
 * first time.
 */
package com.obnevio.module.customer.demand.had;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

/**
 *   评价
 *
 *
 */
public class EvaluationActivity_ViewBinding implements Unbinder {
  private EvaluationActivity target;

  @UiThread
  public EvaluationActivity_ViewBinding(EvaluationActivity target, View source) {
    this.target = target;

    // The view is looked up by R.id.tv_title and cast to TextView. The description string names
    // the field in ButterKnife's error if the view is missing.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
  }
}
