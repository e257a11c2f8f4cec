/*
 * Binds RegisterActivity's layout views to its fields and routes clicks on nine views to its
 * onViewClicked. These are the same nine ids that method's OnClick annotation lists. The
 * constructor looks up each view in source, casts it to the field's type, and keeps every
 * clickable view in a field of its own. Unbind reverses this, clearing target first, so only the
 * first unbind call succeeds and any later one throws.
 */
package com.obnevio.module.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses it to reject repeat calls.
   */
  private RegisterActivity target;
  
  /**
   * Each view field below exists so that unbind can remove the listener it set, including for
   * views the activity does not keep.
   */
  private View viewIvBack;
  
  private View viewTvGetCode;
  
  private View viewRlArea;
  
  private View viewTvRegister;
  
  private View viewTvLogin;
  
  private View viewLlRegisterProtocol;
  
  private View viewTvGetDefaultInviteCode;
  
  private View viewTvGetLocation;
  
  private View viewIvSeePsw;
  
  /**
   * Must run on the main thread. Each lookup throws with the quoted description if the id is
   * missing from source or the view is not the expected class.
   */
  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;
    View view;
    // The local view is reused for each clickable view: it is found, cast into the activity field,
    // remembered here, and then given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    this.viewIvBack = view;
    // Every listener forwards to onViewClicked, which switches on the view id. The debouncing base
    // class drops rapid repeat clicks first.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    // Plain input fields get no listener, so they are cast directly and not kept in this class.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onViewClicked'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    this.viewTvGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    target.mEtCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'mEtCompanyName'", EditText.class);
    target.mEtArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'mEtArea'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_area, "field 'mRlArea' and method 'onViewClicked'");
    target.mRlArea = Utils.castView(view, R.id.rl_area, "field 'mRlArea'", RelativeLayout.class);
    this.viewRlArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'mTvRegister' and method 'onViewClicked'");
    target.mTvRegister = Utils.castView(view, R.id.tv_register, "field 'mTvRegister'", TextView.class);
    this.viewTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onViewClicked'");
    target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    this.viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.ll_register_protocol, "field 'mLlRegisterProtocol' and method 'onViewClicked'");
    target.mLlRegisterProtocol = Utils.castView(view, R.id.ll_register_protocol, "field 'mLlRegisterProtocol'", LinearLayout.class);
    this.viewLlRegisterProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    target.mEtInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'mEtInviteCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_default_invite_code, "field 'mTvGetDefaultInviteCode' and method 'onViewClicked'");
    target.mTvGetDefaultInviteCode = Utils.castView(view, R.id.tv_get_default_invite_code, "field 'mTvGetDefaultInviteCode'", TextView.class);
    this.viewTvGetDefaultInviteCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    // The location button is bound both as an activity field and for clicks, so onViewClicked can
    // start location requests.
    view = Utils.findRequiredView(source, R.id.tv_getLoacation, "field 'tv_getLoacation' and method 'onViewClicked'");
    target.tv_getLoacation = Utils.castView(view, R.id.tv_getLoacation, "field 'tv_getLoacation'", TextView.class);
    this.viewTvGetLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    // Bound as a TextView to match the activity field's declared type, though the registration
    // code reads its text like an input.
    target.et_p_name = Utils.findRequiredViewAsType(source, R.id.et_p_name, "field 'et_p_name'", TextView.class);
    // The password eye icon is bound only for clicks; the activity has no field for it.
    this.viewIvSeePsw = view = Utils.findRequiredView(source, R.id.iv_see_psw, "method 'onViewClicked'");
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
    // Reads target into a local before clearing it, so the activity's fields can still be nulled
    // through it.
    RegisterActivity registerActivity = this.target;
    if (registerActivity != null) {
      this.target = null;
      registerActivity.mIvBack = null;
      registerActivity.mEtPhone = null;
      registerActivity.mTvGetCode = null;
      registerActivity.mEtCode = null;
      registerActivity.mEtPwd = null;
      registerActivity.mEtCompanyName = null;
      registerActivity.mEtArea = null;
      registerActivity.mRlArea = null;
      registerActivity.mTvRegister = null;
      registerActivity.mTvLogin = null;
      registerActivity.mLlRegisterProtocol = null;
      registerActivity.mEtInviteCode = null;
      registerActivity.mTvGetDefaultInviteCode = null;
      registerActivity.tv_getLoacation = null;
      registerActivity.et_p_name = null;
      // Removing each listener drops the view's reference to the activity along with this class's
      // own reference to the view.
      this.viewIvBack.setOnClickListener(null);
      this.viewIvBack = null;
      this.viewTvGetCode.setOnClickListener(null);
      this.viewTvGetCode = null;
      this.viewRlArea.setOnClickListener(null);
      this.viewRlArea = null;
      this.viewTvRegister.setOnClickListener(null);
      this.viewTvRegister = null;
      this.viewTvLogin.setOnClickListener(null);
      this.viewTvLogin = null;
      this.viewLlRegisterProtocol.setOnClickListener(null);
      this.viewLlRegisterProtocol = null;
      this.viewTvGetDefaultInviteCode.setOnClickListener(null);
      this.viewTvGetDefaultInviteCode = null;
      this.viewTvGetLocation.setOnClickListener(null);
      this.viewTvGetLocation = null;
      this.viewIvSeePsw.setOnClickListener(null);
      this.viewIvSeePsw = null;
      return;
    } 
    // Reached on any unbind after the first, because target is then null.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
