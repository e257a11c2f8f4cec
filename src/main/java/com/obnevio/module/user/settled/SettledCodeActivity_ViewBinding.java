/*
 * Binds the title and invite-code views into a SettledCodeActivity. It sends clicks on the scan,
 * next and no-code views to isClick through debouncing listeners, the same three ids listed in
 * that method's @OnClick. unbind nulls the two fields and detaches the three listeners. It works
 * once, since a second call finds target null and throws.
 */
package com.obnevio.module.user.settled;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class SettledCodeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; the null check in unbind depends on that.
   */
  private SettledCodeActivity target;

  private View flScanView;

  private View tvNextView;

  private View tvNocodeView;

  @UiThread
  public SettledCodeActivity_ViewBinding(final SettledCodeActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ed_invite = Utils.findRequiredViewAsType(source, R.id.ed_invite, "field 'ed_invite'", EditText.class);
    // fl_scan, tv_next and tv_nocode back no field; each is kept here only so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.fl_scan, "method 'isClick'");
    flScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'isClick'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nocode, "method 'isClick'");
    tvNocodeView = view;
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
    SettledCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.ed_invite = null;

    // Clearing the listeners frees the activity that the anonymous listeners hold.
    flScanView.setOnClickListener(null);
    flScanView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvNocodeView.setOnClickListener(null);
    tvNocodeView = null;
  }
}
