/*
 * Connects Password_LoginActivity to its layout in the ButterKnife way. The constructor finds the
 * eye icon and the three text links in the source view and stores the icon in the activity's
 * field. It gives each link a debouncing listener that casts the clicked view to TextView and
 * calls buttonClick. The links are kept in fields so that unbind can detach their listeners and
 * drop every reference.
 */
package com.obnevio.module.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class Password_LoginActivity_ViewBinding implements Unbinder {
  private Password_LoginActivity target;

  private View settledView;

  private View xieyiView;

  private View usehelpView;

  @UiThread
  public Password_LoginActivity_ViewBinding(final Password_LoginActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is missing, so the layout has to contain all four views.
    target.iv_icon_psw = Utils.findRequiredViewAsType(source, R.id.iv_icon_psw, "field 'iv_icon_psw'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_settled, "method 'buttonClick'");
    settledView = view;
    // The debouncing listener ignores clicks that come before its re-enable post runs on the main
    // thread, so a quick double tap opens only one page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClick(Utils.castParam(v, "doClick", 0, "buttonClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "method 'buttonClick'");
    xieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClick(Utils.castParam(v, "doClick", 0, "buttonClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_usehelp, "method 'buttonClick'");
    usehelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClick(Utils.castParam(v, "doClick", 0, "buttonClick", 0, TextView.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Password_LoginActivity target = this.target;
    // A second call to unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_icon_psw = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    settledView.setOnClickListener(null);
    settledView = null;
    xieyiView.setOnClickListener(null);
    xieyiView = null;
    usehelpView.setOnClickListener(null);
    usehelpView = null;
  }
}
