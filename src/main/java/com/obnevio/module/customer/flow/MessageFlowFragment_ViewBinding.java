/*
 * Connects MessageFlowFragment to its layout: the constructor fills tv_name and et_message and
 * wires three click listeners, and unbind undoes all of it. Lookups use ButterKnife's
 * required-view helpers, which throw if an id is missing or has the wrong type, quoting the
 * description string in the message. tv_save calls isClisk, while tv_save_template and
 * tv_select_template both call isClick, which tells them apart by view id.
 */
package com.obnevio.module.customer.flow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class MessageFlowFragment_ViewBinding implements Unbinder {
  private MessageFlowFragment target;

  /**
   * Clicked views are kept so unbind can remove their listeners.
   */
  private View viewTvSave;

  private View viewTvSaveTemplate;

  private View viewTvSelectTemplate;

  @UiThread
  public MessageFlowFragment_ViewBinding(final MessageFlowFragment target, View source) {
    this.target = target;

    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.et_message = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'et_message'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'isClisk'");
    viewTvSave = view;
    // DebouncingOnClickListener drops further clicks on any bound view until the main thread has
    // processed the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClisk(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_template, "method 'isClick'");
    viewTvSaveTemplate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_template, "method 'isClick'");
    viewTvSelectTemplate = view;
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
    MessageFlowFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.et_message = null;

    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewTvSaveTemplate.setOnClickListener(null);
    viewTvSaveTemplate = null;
    viewTvSelectTemplate.setOnClickListener(null);
    viewTvSelectTemplate = null;
  }
}
