/*
 * Connects AddFeedBackActivity to its layout. The constructor looks up five views into the
 * activity's fields and sends taps on tv_save and tv_add to isClick through debouncing listeners.
 * It keeps those two views so unbind can detach them later. unbind clears every field and
 * listener, and it can run only once.
 */
package com.obnevio.module.view.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class AddFeedBackActivity_ViewBinding implements Unbinder {
  private AddFeedBackActivity target;

  private View view2131298350;

  private View view2131297805;

  @UiThread
  public AddFeedBackActivity_ViewBinding(final AddFeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_flow_content = Utils.findRequiredViewAsType(source, R.id.tv_flow_content, "field 'tv_flow_content'", EditText.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ed_add = Utils.findRequiredViewAsType(source, R.id.ed_add, "field 'ed_add'", EditText.class);
    target.tv_plant_date = Utils.findRequiredViewAsType(source, R.id.tv_plant_date, "field 'tv_plant_date'", TextView.class);
    // findRequiredView throws if the view is absent, naming isClick in the message.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'isClick'");
    view2131298350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'isClick'");
    view2131297805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFeedBackActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_flow_content = null;
    target.tv_title = null;
    target.ed_add = null;
    target.tv_plant_date = null;

    // Detaching the listeners drops their references to the activity.
    view2131298350.setOnClickListener(null);
    view2131298350 = null;
    view2131297805.setOnClickListener(null);
    view2131297805 = null;
  }
}
