/*
 * Fills the activity's five annotated view fields by looking up their ids in the given root view,
 * and clears those fields again in unbind. Each lookup is required, so the constructor fails if an
 * id is absent or refers to a view of another type. The layout therefore has to be set before
 * binding.
 */
package com.obnevio.module.topten;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class ToptenIndexActivity_ViewBinding implements Unbinder {
  private ToptenIndexActivity target;

  @UiThread
  public ToptenIndexActivity_ViewBinding(ToptenIndexActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.my_viewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'my_viewpager'", ViewPager.class);
    target.my_sliding_tabs = Utils.findRequiredViewAsType(source, R.id.my_sliding_tabs, "field 'my_sliding_tabs'", TabLayout.class);
    target.tv_day_count = Utils.findRequiredViewAsType(source, R.id.tv_day_count, "field 'tv_day_count'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToptenIndexActivity target = this.target;
    // The target reference is nulled before the fields are cleared, so a second call to unbind
    // finds it null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.my_viewpager = null;
    target.my_sliding_tabs = null;
    target.tv_day_count = null;
    target.tv_count = null;
  }
}
