/*
 * Binds the views of PersonSetActivity's profile form into its fields and wires the commit button
 * and six clickable rows to one handler. The constructor looks up each view in source by resource
 * id and writes it straight into the activity's package-visible fields. It fails with an exception
 * naming the field if a required view is missing or has another type. Every click listener
 * forwards to target.onViewClicked, which must tell the clicked view apart by its id. unbind must
 * run once, after the constructor, to drop these references and listeners.
 */
package com.obnevio.module.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class PersonSetActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null and uses that null to detect a second call.
   */
  private PersonSetActivity target;

  /**
   * Each clickable view is kept only so unbind can remove its listener; the text views and edit
   * fields are stored on the activity instead.
   */
  private View commitView;

  private View positionView;

  private View tradeView;

  private View districtView;

  private View serveDistrictView;

  private View fieldView;

  private View projectView;

  @UiThread
  public PersonSetActivity_ViewBinding(final PersonSetActivity target, View source) {
    this.target = target;

    View view;
    // The string argument is used only in the error message when the id is not found or the view
    // cannot be cast to the given class.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_store = Utils.findRequiredViewAsType(source, R.id.et_store, "field 'et_store'", EditText.class);
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
    target.tv_trade = Utils.findRequiredViewAsType(source, R.id.tv_trade, "field 'tv_trade'", TextView.class);
    target.tv_district = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'tv_district'", TextView.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_serve_district = Utils.findRequiredViewAsType(source, R.id.et_serve_district, "field 'et_serve_district'", EditText.class);
    target.et_field = Utils.findRequiredViewAsType(source, R.id.et_field, "field 'et_field'", EditText.class);
    target.et_project = Utils.findRequiredViewAsType(source, R.id.et_project, "field 'et_project'", EditText.class);
    // Here the label names the handler method instead of a field, for the same kind of error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    commitView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a quick
    // double tap on commit is not passed on twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The six rows below follow the same pattern. The shared handler receives the row view itself,
    // so the row ids are what onViewClicked must switch on.
    view = Utils.findRequiredView(source, R.id.rl_position, "method 'onViewClicked'");
    positionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_trade, "method 'onViewClicked'");
    tradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_district, "method 'onViewClicked'");
    districtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_serve_district, "method 'onViewClicked'");
    serveDistrictView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_field, "method 'onViewClicked'");
    fieldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_project, "method 'onViewClicked'");
    projectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local so the field can be cleared before the views are released. A
    // second call finds null and throws instead of touching views that were already nulled.
    PersonSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the view tree be collected even if the activity
    // object lives on.
    target.tv_title = null;
    target.et_store = null;
    target.tv_position = null;
    target.tv_trade = null;
    target.tv_district = null;
    target.et_address = null;
    target.et_serve_district = null;
    target.et_field = null;
    target.et_project = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // capture target and would otherwise keep the activity reachable from the views.
    commitView.setOnClickListener(null);
    commitView = null;
    positionView.setOnClickListener(null);
    positionView = null;
    tradeView.setOnClickListener(null);
    tradeView = null;
    districtView.setOnClickListener(null);
    districtView = null;
    serveDistrictView.setOnClickListener(null);
    serveDistrictView = null;
    fieldView.setOnClickListener(null);
    fieldView = null;
    projectView.setOnClickListener(null);
    projectView = null;
  }
}
