/*
 * Copies views from an inflated layout into the fields of a MyTeamActivity1 and later clears them
 * again. The constructor resolves each field by view id and required class, so the source view
 * must already contain every listed id. unbind drops the same nineteen fields and the activity
 * reference. An instance can be unbound only once: a second call finds no target and throws.
 */
package com.obnevio.module.myteam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class MyTeamActivity1_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it becomes null on unbind, and that null is how a repeated
   * unbind is detected.
   */
  private MyTeamActivity1 target;

  @UiThread
  public MyTeamActivity1_ViewBinding(MyTeamActivity1 target, View source) {
    this.target = target;

    target.mLlAgentNum = Utils.findRequiredViewAsType(source, R.id.ll_agent_num, "field 'mLlAgentNum'", LinearLayout.class);
    target.mLlBeautyShopNum = Utils.findRequiredViewAsType(source, R.id.ll_beauty_shop_num, "field 'mLlBeautyShopNum'", LinearLayout.class);
    target.mLlMember = Utils.findRequiredViewAsType(source, R.id.ll_member, "field 'mLlMember'", LinearLayout.class);
    target.mLlInstrumentIncome = Utils.findRequiredViewAsType(source, R.id.ll_instrument_income, "field 'mLlInstrumentIncome'", LinearLayout.class);
    target.mLlInstrumentUse = Utils.findRequiredViewAsType(source, R.id.ll_instrument_use, "field 'mLlInstrumentUse'", LinearLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The field is filled from the view with id rl_empty and is typed as RelativeLayout, so that
    // view must be a RelativeLayout or a subclass of it.
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'mFrameLayout'", RelativeLayout.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mTvManagerInfo = Utils.findRequiredViewAsType(source, R.id.manager_info, "field 'mTvManagerInfo'", TextView.class);
    target.mTvBeautyShopNum = Utils.findRequiredViewAsType(source, R.id.tv_beauty_shop_num, "field 'mTvBeautyShopNum'", TextView.class);
    target.mTvAgentNum = Utils.findRequiredViewAsType(source, R.id.tv_agent_num, "field 'mTvAgentNum'", TextView.class);
    target.mTvMember = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'mTvMember'", TextView.class);
    target.mTvInstrumentIncome = Utils.findRequiredViewAsType(source, R.id.tv_instrument_income, "field 'mTvInstrumentIncome'", TextView.class);
    target.mTvInstrumentUse = Utils.findRequiredViewAsType(source, R.id.tv_instrument_use, "field 'mTvInstrumentUse'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the target into a local and clearing the field before touching the views means a
    // second unbind throws at once instead of nulling the fields again.
    MyTeamActivity1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from keeping the view hierarchy reachable
    // through them after unbinding. A field added to the constructor needs a matching line here.
    target.mLlAgentNum = null;
    target.mLlBeautyShopNum = null;
    target.mLlMember = null;
    target.mLlInstrumentIncome = null;
    target.mLlInstrumentUse = null;
    target.mRv = null;
    target.mTvTitle = null;
    target.mFrameLayout = null;
    target.ll_content = null;
    target.ll_head = null;
    target.mTvCompanyName = null;
    target.mTvManagerInfo = null;
    target.mTvBeautyShopNum = null;
    target.mTvAgentNum = null;
    target.mTvMember = null;
    target.mTvInstrumentIncome = null;
    target.mTvInstrumentUse = null;
    target.tvAddress = null;
    target.mIvBack = null;
  }
}
