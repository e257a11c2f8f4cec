/*
 * Binds views from a source hierarchy into the fields of a SettledBaseInfoActivity and sends
 * clicks on five views to its isClick method, each through a ButterKnife
 * DebouncingOnClickListener. The constructor finds each required view by id and casts it to the
 * field's type; ButterKnife's Utils throws with the quoted description if a view is missing or of
 * the wrong type. unbind clears the activity's fields and detaches every listener the constructor
 * set. It can run only once per binding, since it nulls target first and a second call hits the
 * null check.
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

public class SettledBaseInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; null afterwards is what marks the bindings as cleared.
   */
  private SettledBaseInfoActivity target;

  /**
   * Each click source is kept only so unbind can take its listener off again.
   */
  private View etGetLocationView;

  private View tvGetLocationView;

  private View timeBtnView;

  private View tvNextView;

  private View tvSkipView;

  @UiThread
  public SettledBaseInfoActivity_ViewBinding(final SettledBaseInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_comm_name = Utils.findRequiredViewAsType(source, R.id.tv_comm_name, "field 'tv_comm_name'", EditText.class);
    target.tv_p_name = Utils.findRequiredViewAsType(source, R.id.tv_p_name, "field 'tv_p_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_count = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'et_count'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    // et_getLoacation is both a field and a click source, so it is found once as a plain View.
    // That same view is then cast for the field and given the listener, rather than being looked
    // up twice.
    view = Utils.findRequiredView(source, R.id.et_getLoacation, "field 'et_getLoacation' and method 'isClick'");
    target.et_getLoacation = Utils.castView(view, R.id.et_getLoacation, "field 'et_getLoacation'", TextView.class);
    etGetLocationView = view;
    // The debouncing listener collapses rapid repeat taps, so isClick sees one call for a burst of
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    target.et_getLoacation_detail = Utils.findRequiredViewAsType(source, R.id.et_getLoacation_detail, "field 'et_getLoacation_detail'", EditText.class);

      target.ed_storeSurare=Utils.findRequiredViewAsType(source, R.id.ed_storeSurare, "field 'ed_storeSurare'", EditText.class);
      target.ed_staffCount=Utils.findRequiredViewAsType(source, R.id.ed_staffCount, "field 'ed_staffCount'", EditText.class);
      target.ed_roomCount=Utils.findRequiredViewAsType(source, R.id.ed_roomCount, "field 'ed_roomCount'", EditText.class);
    // tv_getLoacation, timeBtn, tv_next and tv_skip back no field and are bound only for their
    // clicks. All of them share isClick, which has to tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_getLoacation, "method 'isClick'");
    tvGetLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.timeBtn, "method 'isClick'");
    timeBtnView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_skip, "method 'isClick'");
    tvSkipView = view;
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
    SettledBaseInfoActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the listener fields
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_comm_name = null;
    target.tv_p_name = null;
    target.et_phone = null;
    target.et_count = null;
    target.et_pwd = null;
    target.et_getLoacation = null;
    target.et_getLoacation_detail = null;
    target.ed_storeSurare=null;
    target.ed_staffCount=null;
    target.ed_roomCount=null;

    // Removing each listener drops the anonymous listener's reference to target, so the views no
    // longer point back at the activity.
    etGetLocationView.setOnClickListener(null);
    etGetLocationView = null;
    tvGetLocationView.setOnClickListener(null);
    tvGetLocationView = null;
    timeBtnView.setOnClickListener(null);
    timeBtnView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
  }
}
