/*
 * Connects the views of an appointment layout to fields of AtOnceAppointmentActivity and sends
 * taps on nine views to its isClick method. The constructor finds each view by id in the given
 * source view, checks its type and stores it in the activity. For each tappable view it adds a
 * debouncing listener that passes the tapped view to isClick. The tappable views are also kept in
 * this class so that unbind can detach their listeners. unbind clears the activity's view fields
 * and listeners, and a second call throws.
 */
package com.obnevio.module.view.activity.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class AtOnceAppointmentActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind sets it to null, so null here
   * means the bindings were already cleared.
   */
  private AtOnceAppointmentActivity target;

  /**
   * Kept so unbind can remove the ll_3 listener. ll_3 is the only view here that is both an
   * activity field and a click source.
   */
  private View ll3View;

  /**
   * This and the fields below hold views that only have a listener and no field in the activity;
   * they are kept only for unbind.
   */
  private View tvNextView;

  private View ll2View;

  private View ll5View;

  private View ll7View;

  private View ll8View;

  private View ll11View;

  private View ll13View;

  private View ll14View;

  @UiThread
  public AtOnceAppointmentActivity_ViewBinding(AtOnceAppointmentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is not in the layout
    // or the view is not of the given class. A layout mismatch therefore fails at bind time
    // instead of leaving a null field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_district = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'tv_district'", TextView.class);
    target.rb_come = Utils.findRequiredViewAsType(source, R.id.rb_come, "field 'rb_come'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    View view;
    // ll_3 is looked up once and then cast, so the same view instance serves both the field and
    // the listener.
    view = Utils.findRequiredView(source, R.id.ll_3, "field 'll_3' and method 'isClick'");
    target.ll_3 = Utils.castView(view, R.id.ll_3, "field 'll_3'", LinearLayout.class);
    ll3View = view;
    // Every listener in this constructor calls the same isClick with the tapped view, so isClick
    // must tell the sources apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    target.ll_4 = Utils.findRequiredViewAsType(source, R.id.ll_4, "field 'll_4'", LinearLayout.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tv_customer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tv_customer'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.ll_name = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'll_name'", LinearLayout.class);
    target.iv_sex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
    // tv_addr is checked against EditText, so the layout element with this id must be an EditText
    // or a subclass of it.
    target.tv_addr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tv_addr'", EditText.class);
    target.et_room = Utils.findRequiredViewAsType(source, R.id.et_room, "field 'et_room'", EditText.class);
    target.tv_OrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_OrderMoney, "field 'tv_OrderMoney'", TextView.class);
    target.tv_discount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tv_discount'", TextView.class);
    target.tv_discount_money = Utils.findRequiredViewAsType(source, R.id.tv_discount_money, "field 'tv_discount_money'", TextView.class);
    target.tv_payable = Utils.findRequiredViewAsType(source, R.id.tv_payable, "field 'tv_payable'", TextView.class);
    target.tv_times = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tv_times'", TextView.class);
    target.tv_tec_name = Utils.findRequiredViewAsType(source, R.id.tv_tec_name, "field 'tv_tec_name'", TextView.class);
    target.tv_tec_time = Utils.findRequiredViewAsType(source, R.id.tv_tec_time, "field 'tv_tec_time'", TextView.class);
    target.ll_c_tec = Utils.findRequiredViewAsType(source, R.id.ll_c_tec, "field 'll_c_tec'", LinearLayout.class);
    target.ll_tec_time = Utils.findRequiredViewAsType(source, R.id.ll_tec_time, "field 'll_tec_time'", LinearLayout.class);
    target.ll_c_name = Utils.findRequiredViewAsType(source, R.id.ll_c_name, "field 'll_c_name'", LinearLayout.class);
    target.ll_c_phone = Utils.findRequiredViewAsType(source, R.id.ll_c_phone, "field 'll_c_phone'", LinearLayout.class);
    // tv_next and the ll views after it must exist in the layout, but they are only wired to
    // isClick and are not stored in the activity.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'isClick'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_2, "method 'isClick'");
    ll2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_5, "method 'isClick'");
    ll5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_7, "method 'isClick'");
    ll7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_8, "method 'isClick'");
    ll8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_11, "method 'isClick'");
    ll11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_13, "method 'isClick'");
    ll13View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_14, "method 'isClick'");
    ll14View = view;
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
    AtOnceAppointmentActivity target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines, any activity code that reads these fields sees null.
    target.tv_title = null;
    target.tv_district = null;
    target.rb_come = null;
    target.rg = null;
    target.ll_3 = null;
    target.ll_4 = null;
    target.tv_pay_type = null;
    target.rv = null;
    target.tv_customer = null;
    target.tv_phone = null;
    target.ll_name = null;
    target.iv_sex = null;
    target.tv_addr = null;
    target.et_room = null;
    target.tv_OrderMoney = null;
    target.tv_discount = null;
    target.tv_discount_money = null;
    target.tv_payable = null;
    target.tv_times = null;
    target.tv_tec_name = null;
    target.tv_tec_time = null;
    target.ll_c_tec = null;
    target.ll_tec_time = null;
    target.ll_c_name = null;
    target.ll_c_phone = null;

    // Each listener captured the activity, so clearing it removes the views' link back to the
    // activity before the stored reference is dropped.
    ll3View.setOnClickListener(null);
    ll3View = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    ll2View.setOnClickListener(null);
    ll2View = null;
    ll5View.setOnClickListener(null);
    ll5View = null;
    ll7View.setOnClickListener(null);
    ll7View = null;
    ll8View.setOnClickListener(null);
    ll8View = null;
    ll11View.setOnClickListener(null);
    ll11View = null;
    ll13View.setOnClickListener(null);
    ll13View = null;
    ll14View.setOnClickListener(null);
    ll14View = null;
  }
}
