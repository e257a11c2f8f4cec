/*
 * Binds the views of SettledPitchAcitvity's layout to its fields and sends clicks on the six image
 * slots and the commit button to isClick. The constructor looks up each id and fails with the
 * quoted description if a view is missing or of the wrong type. It keeps each clickable view so
 * that unbind can detach its listener later. unbind clears the fields and listeners once, and
 * throws if called again.
 */
package com.obnevio.module.user.settled;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class SettledPitchAcitvity_ViewBinding implements Unbinder {
  private SettledPitchAcitvity target;

  /**
   * These references exist only so unbind can remove the listeners. tv_title has no listener, so
   * it has no such field.
   */
  private View yyzzView;
  private View mdzpView;
  private View snzp1View;
  private View snzp2View;
  private View snzp3View;
  private View snzp4View;
  private View commitView;

  @UiThread
  public SettledPitchAcitvity_ViewBinding(SettledPitchAcitvity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_yyzz, "field 'iv_yyzz' and method 'isClick'");
    target.iv_yyzz = Utils.castView(view, R.id.iv_yyzz, "field 'iv_yyzz'", ImageView.class);
    yyzzView = view;
    // The debouncing listener ignores further clicks on any debounced view until the re-enable it
    // posts to the main thread has run. A fast double tap therefore reaches isClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mdzp, "field 'iv_mdzp' and method 'isClick'");
    target.iv_mdzp = Utils.castView(view, R.id.iv_mdzp, "field 'iv_mdzp'", ImageView.class);
    mdzpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_snzp_1, "field 'iv_snzp_1' and method 'isClick'");
    target.iv_snzp_1 = Utils.castView(view, R.id.iv_snzp_1, "field 'iv_snzp_1'", ImageView.class);
    snzp1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_snzp_2, "field 'iv_snzp_2' and method 'isClick'");
    target.iv_snzp_2 = Utils.castView(view, R.id.iv_snzp_2, "field 'iv_snzp_2'", ImageView.class);
    snzp2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_snzp_3, "field 'iv_snzp_3' and method 'isClick'");
    target.iv_snzp_3 = Utils.castView(view, R.id.iv_snzp_3, "field 'iv_snzp_3'", ImageView.class);
    snzp3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_snzp_4, "field 'iv_snzp_4' and method 'isClick'");
    target.iv_snzp_4 = Utils.castView(view, R.id.iv_snzp_4, "field 'iv_snzp_4'", ImageView.class);
    snzp4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    // The title is bound by type only and gets no click handler.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The commit button is looked up only for its click; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'isClick'");
    commitView = view;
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
    SettledPitchAcitvity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so even a partly failed unbind cannot be repeated.
    this.target = null;

    target.iv_yyzz = null;
    target.iv_mdzp = null;
    target.iv_snzp_1 = null;
    target.iv_snzp_2 = null;
    target.iv_snzp_3 = null;
    target.iv_snzp_4 = null;
    target.tv_title = null;

    yyzzView.setOnClickListener(null);
    yyzzView = null;
    mdzpView.setOnClickListener(null);
    mdzpView = null;
    snzp1View.setOnClickListener(null);
    snzp1View = null;
    snzp2View.setOnClickListener(null);
    snzp2View = null;
    snzp3View.setOnClickListener(null);
    snzp3View = null;
    snzp4View.setOnClickListener(null);
    snzp4View = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
