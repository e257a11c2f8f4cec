/*
 * Connects DemandActivity's four view fields to views found by id under the given source view, and
 * clears them on unbind. findRequiredViewAsType throws when an id is missing or the view has
 * another type, so the layout must contain all four views. unbind works once only; a second call
 * throws.
 */
package com.obnevio.module.customer.demand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class DemandActivity_ViewBinding implements Unbinder {
  private DemandActivity target;

  @UiThread
  public DemandActivity_ViewBinding(DemandActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.my_viewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'my_viewpager'", ViewPager.class);
    target.ratio_p = Utils.findRequiredViewAsType(source, R.id.ratio_p, "field 'ratio_p'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the target into a local and nulling the field first is what makes a repeated unbind
    // fail with "Bindings already cleared." instead of clearing fields twice.
    DemandActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views after unbinding.
    target.tv_title = null;
    target.my_viewpager = null;
    target.ratio_p = null;
    target.rg = null;
  }
}
