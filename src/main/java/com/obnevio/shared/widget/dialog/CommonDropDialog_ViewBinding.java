/*
 * Connects CommonDropDialog's annotated fields and its isClick method to the views of a source
 * view tree, and undoes that in unbind. The constructor finds each required view by id and casts
 * it to TextView where it feeds a field. It gives the four item rows and the cancel view a
 * debouncing click listener that forwards to target.isClick. Those five views are kept in fields
 * so unbind can clear their listeners after nulling the dialog's fields.
 */
package com.obnevio.shared.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class CommonDropDialog_ViewBinding implements Unbinder {
  private CommonDropDialog target;

  private View info1View;

  private View info2View;

  private View info3View;

  private View info4View;

  private View cancelView;

  @UiThread
  public CommonDropDialog_ViewBinding(CommonDropDialog target, View source) {
    this.target = target;

    target.tv_dialog_title = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tv_dialog_title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_dialog_info1, "field 'tv_dialog_info1' and method 'isClick'");
    target.tv_dialog_info1 = Utils.castView(view, R.id.tv_dialog_info1, "field 'tv_dialog_info1'", TextView.class);
    info1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    target.tv_dialog_info1_text = Utils.findRequiredViewAsType(source, R.id.tv_dialog_info1_text, "field 'tv_dialog_info1_text'", TextView.class);
    target.tv_dialog_info2_text = Utils.findRequiredViewAsType(source, R.id.tv_dialog_info2_text, "field 'tv_dialog_info2_text'", TextView.class);
    target.tv_dialog_info3_text = Utils.findRequiredViewAsType(source, R.id.tv_dialog_info3_text, "field 'tv_dialog_info3_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dialog_info2, "field 'tv_dialog_info2' and method 'isClick'");
    target.tv_dialog_info2 = Utils.castView(view, R.id.tv_dialog_info2, "field 'tv_dialog_info2'", TextView.class);
    info2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_info3, "field 'tv_dialog_info3' and method 'isClick'");
    target.tv_dialog_info3 = Utils.castView(view, R.id.tv_dialog_info3, "field 'tv_dialog_info3'", TextView.class);
    info3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_info4, "field 'tv_dialog_info4' and method 'isClick'");
    target.tv_dialog_info4 = Utils.castView(view, R.id.tv_dialog_info4, "field 'tv_dialog_info4'", TextView.class);
    info4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    // tv_cancle has no field on the dialog, so only its listener is set, and the view is kept so
    // unbind can clear that listener.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'isClick'");
    cancelView = view;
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
    CommonDropDialog target = this.target;
    // A second unbind throws, because the first sets target to null before clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_dialog_title = null;
    target.tv_dialog_info1 = null;
    target.tv_dialog_info1_text = null;
    target.tv_dialog_info2_text = null;
    target.tv_dialog_info3_text = null;
    target.tv_dialog_info2 = null;
    target.tv_dialog_info3 = null;
    target.tv_dialog_info4 = null;

    // The listeners capture the dialog, so removing them leaves the views with no references back
    // to it.
    info1View.setOnClickListener(null);
    info1View = null;
    info2View.setOnClickListener(null);
    info2View = null;
    info3View.setOnClickListener(null);
    info3View = null;
    info4View.setOnClickListener(null);
    info4View = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
