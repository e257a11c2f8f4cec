/*
 * Connects MyInstrumentTeachActivity to its layout. The tabs, the pager and the down icon are
 * stored in the activity's fields. The down, message and add icons each get a
 * DebouncingOnClickListener that calls onViewClicked. unbind() clears the fields and listeners and
 * may run only once.
 */
package com.obnevio.module.view.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class MyInstrumentTeachActivity_ViewBinding implements Unbinder {
  private MyInstrumentTeachActivity target;

  private View ivDownView;

  private View ivMessageView;

  private View ivAddView;

  @UiThread
  public MyInstrumentTeachActivity_ViewBinding(final MyInstrumentTeachActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException with this description if the id is
    // absent or the view has another type.
    target.my_sliding_tabs = Utils.findRequiredViewAsType(source, R.id.my_sliding_tabs, "field 'my_sliding_tabs'", TabLayout.class);
    target.my_viewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'my_viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_down, "field 'ivDown' and method 'onViewClicked'");
    target.ivDown = Utils.castView(view, R.id.iv_down, "field 'ivDown'", ImageView.class);
    ivDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only a listener is attached here, with no field, because onViewClicked matches this view by
    // R.id.iv_message.
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onViewClicked'");
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_add must exist in the layout even though onViewClicked does nothing for it; otherwise
    // findRequiredView throws.
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInstrumentTeachActivity target = this.target;
    // Guards against a second unbind(), which throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_sliding_tabs = null;
    target.my_viewpager = null;
    target.ivDown = null;

    // Detaching listeners prevents clicks after unbinding from calling into an activity whose
    // fields are null.
    ivDownView.setOnClickListener(null);
    ivDownView = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
  }
}
