/*
 * Connects AddFlowFragment to its inflated layout. The constructor finds the three required views
 * by id and assigns them to the fragment's fields, then sends clicks on tv_save and tv_add to
 * isClick through debouncing listeners. unbind reverses all of this and may run only once; a
 * second call throws IllegalStateException.
 */
package com.obnevio.module.customer.flow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class AddFlowFragment_ViewBinding implements Unbinder {
  private AddFlowFragment target;

  private View tvSaveView;

  private View tvAddView;

  @UiThread
  public AddFlowFragment_ViewBinding(final AddFlowFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, so a
    // layout mismatch shows up when binding happens.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_flow_content = Utils.findRequiredViewAsType(source, R.id.tv_flow_content, "field 'tv_flow_content'", EditText.class);
    target.ed_add = Utils.findRequiredViewAsType(source, R.id.ed_add, "field 'ed_add'", EditText.class);
    tvSaveView = Utils.findRequiredView(source, R.id.tv_save, "method 'isClick'");
    // The debouncing listener ignores taps that come in before the previous click has been
    // handled, which guards against quick repeated saves.
    tvSaveView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    tvAddView = Utils.findRequiredView(source, R.id.tv_add, "method 'isClick'");
    tvAddView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is cleared last, so the null check here catches any repeat call.
    AddFlowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.tv_flow_content = null;
    target.ed_add = null;

    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;

    this.target = null;
  }
}
