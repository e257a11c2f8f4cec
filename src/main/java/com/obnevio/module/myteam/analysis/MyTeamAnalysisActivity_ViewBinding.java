/*
 * Wires MyTeamAnalysisActivity's annotated fields and click handler to the inflated view tree, and
 * later undoes that wiring. The constructor looks up each id in source and assigns the typed view
 * to the activity's field. For the six clickable rows it also keeps its own reference and installs
 * a debouncing listener that forwards to onViewClicked. unbind nulls the activity fields and then
 * detaches those listeners, and it may run only once per binding.
 */
package com.obnevio.module.myteam.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnevio.shared.widget.imageviewall.CircleImageView;
import com.yiyanjia.dsdorg.R;

public class MyTeamAnalysisActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind. A null value marks the binding as released and makes a second unbind
   * throw.
   */
  private MyTeamAnalysisActivity target;

  /**
   * The binding keeps its own references to the clickable views so unbind can remove their
   * listeners after the activity's fields have been nulled.
   */
  private View viewRlCard;

  private View viewRelativeMan;

  private View viewRlInstrument;

  private View viewRlRecharge;

  private View viewRlConsume;

  private View viewRlCrash;

  @UiThread
  public MyTeamAnalysisActivity_ViewBinding(final MyTeamAnalysisActivity target, View source) {
    this.target = target;

    // Reusable temporary that holds each clickable view between lookup, cast and listener setup.
    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is of another
    // class. The description string names the field in that error message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mCiv = Utils.findRequiredViewAsType(source, R.id.civ, "field 'mCiv'", CircleImageView.class);
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mTvShoper = Utils.findRequiredViewAsType(source, R.id.tv_shoper, "field 'mTvShoper'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mTvCardCount = Utils.findRequiredViewAsType(source, R.id.tv_card_count, "field 'mTvCardCount'", TextView.class);
    // Clickable rows are found first and cast in a separate step, so the same uncast View can be
    // stored and given a listener. The description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.rl_card, "field 'mRlCard' and method 'onViewClicked'");
    target.mRlCard = Utils.castView(view, R.id.rl_card, "field 'mRlCard'", RelativeLayout.class);
    viewRlCard = view;
    // DebouncingOnClickListener ignores further clicks until a re-enabling message posted on the
    // first click has run. A fast double tap therefore starts only one navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_relative_man, "field 'mRelativeMan' and method 'onViewClicked'");
    target.mRelativeMan = Utils.castView(view, R.id.rl_relative_man, "field 'mRelativeMan'", RelativeLayout.class);
    viewRelativeMan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvInstrumentCount = Utils.findRequiredViewAsType(source, R.id.tv_instrument_count, "field 'mTvInstrumentCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_instrument, "field 'mRlInstrument' and method 'onViewClicked'");
    target.mRlInstrument = Utils.castView(view, R.id.rl_instrument, "field 'mRlInstrument'", RelativeLayout.class);
    viewRlInstrument = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvRechargeCount = Utils.findRequiredViewAsType(source, R.id.tv_recharge_count, "field 'mTvRechargeCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_recharge, "field 'mRlRecharge' and method 'onViewClicked'");
    target.mRlRecharge = Utils.castView(view, R.id.rl_recharge, "field 'mRlRecharge'", RelativeLayout.class);
    viewRlRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvCrash = Utils.findRequiredViewAsType(source, R.id.tv_crash, "field 'mTvCrash'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_crash, "field 'mRlCrash' and method 'onViewClicked'");
    target.mRlCrash = Utils.castView(view, R.id.rl_crash, "field 'mRlCrash'", RelativeLayout.class);
    viewRlCrash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rl_consume is bound by two @OnClick methods in the activity, the switch handler and the
    // empty no-argument one. Its listener therefore calls both, in that order.
    view = Utils.findRequiredView(source, R.id.rl_consume, "field 'mRlConsume', method 'onViewClicked', and method 'onViewClicked'");
    target.mRlConsume = Utils.castView(view, R.id.rl_consume, "field 'mRlConsume'", RelativeLayout.class);
    viewRlConsume = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTeamAnalysisActivity target = this.target;
    // target is read into a local and then cleared, so a repeated unbind call reaches this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to views from the discarded layout.
    target.mTvTitle = null;
    target.mCiv = null;
    target.mTvShopName = null;
    target.mTvShoper = null;
    target.mTvPhone = null;
    target.mTvLocation = null;
    target.mTvCardCount = null;
    target.mRlCard = null;
    target.mRelativeMan = null;
    target.mTvInstrumentCount = null;
    target.mRlInstrument = null;
    target.mTvRechargeCount = null;
    target.mRlRecharge = null;
    target.mTvCrash = null;
    target.mRlCrash = null;
    target.mRlConsume = null;

    // Listeners are removed through the saved views because the activity fields were nulled above.
    // Removing them also releases each anonymous listener's hold on target.
    viewRlCard.setOnClickListener(null);
    viewRlCard = null;
    viewRelativeMan.setOnClickListener(null);
    viewRelativeMan = null;
    viewRlInstrument.setOnClickListener(null);
    viewRlInstrument = null;
    viewRlRecharge.setOnClickListener(null);
    viewRlRecharge = null;
    viewRlCrash.setOnClickListener(null);
    viewRlCrash = null;
    viewRlConsume.setOnClickListener(null);
    viewRlConsume = null;
  }
}
