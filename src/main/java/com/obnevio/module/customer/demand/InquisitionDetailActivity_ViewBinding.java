/*
 * Connects InquisitionDetailActivity's title, time, project and result text views to views found
 * by id under the source view, and nulls them on unbind. A missing id or wrong view type makes the
 * constructor throw. unbind may run once; a second call throws.
 */
package com.obnevio.module.customer.demand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class InquisitionDetailActivity_ViewBinding implements Unbinder {
  private InquisitionDetailActivity target;

  @UiThread
  public InquisitionDetailActivity_ViewBinding(InquisitionDetailActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_reportProject = Utils.findRequiredViewAsType(source, R.id.tv_reportProject, "field 'tv_reportProject'", TextView.class);
    target.tv_reportResult = Utils.findRequiredViewAsType(source, R.id.tv_reportResult, "field 'tv_reportResult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is taken into a local and the field nulled first, so any later unbind call sees
    // null and throws.
    InquisitionDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_time = null;
    target.tv_reportProject = null;
    target.tv_reportResult = null;
  }
}
