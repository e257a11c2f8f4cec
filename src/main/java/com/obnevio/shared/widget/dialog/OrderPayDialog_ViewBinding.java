/*
 * Connects OrderPayDialog's fields and its isClick method to a source view tree, and undoes that
 * in unbind. The constructor finds the balance label and gives the three rows, the three radio
 * buttons and the pay view each a debouncing click listener that forwards to target.isClick. It
 * then fills imageViews from the same three radio buttons. The seven clickable views are kept so
 * unbind can remove their listeners.
 */
package com.obnevio.shared.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class OrderPayDialog_ViewBinding implements Unbinder {
  private OrderPayDialog target;

  private View cl1View;

  private View cl2View;

  private View cl3View;

  private View ivS1View;

  private View ivS2View;

  private View ivS3View;

  private View payView;

  @UiThread
  public OrderPayDialog_ViewBinding(OrderPayDialog target, View source) {
    this.target = target;

    View view;
    target.tv_supMoney = Utils.findRequiredViewAsType(source, R.id.tv_supMoney, "field 'tv_supMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_1, "method 'isClick'");
    cl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_2, "method 'isClick'");
    cl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_3, "method 'isClick'");
    cl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_s1, "method 'isClick'");
    ivS1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_s2, "method 'isClick'");
    ivS2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_s3, "method 'isClick'");
    ivS3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'isClick'");
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    // The array order is iv_s1, iv_s2, iv_s3, so index i holds the button for selectedType i + 1,
    // which is the mapping isClick uses. These buttons are looked up again here, as RadioButton,
    // after already receiving click listeners above.
    target.imageViews = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.iv_s1, "field 'imageViews'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_s2, "field 'imageViews'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_s3, "field 'imageViews'", RadioButton.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPayDialog target = this.target;
    // A second unbind throws, because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_supMoney = null;
    target.imageViews = null;

    // Removing the listeners drops the references they hold to the dialog.
    cl1View.setOnClickListener(null);
    cl1View = null;
    cl2View.setOnClickListener(null);
    cl2View = null;
    cl3View.setOnClickListener(null);
    cl3View = null;
    ivS1View.setOnClickListener(null);
    ivS1View = null;
    ivS2View.setOnClickListener(null);
    ivS2View = null;
    ivS3View.setOnClickListener(null);
    ivS3View = null;
    payView.setOnClickListener(null);
    payView = null;
  }
}
