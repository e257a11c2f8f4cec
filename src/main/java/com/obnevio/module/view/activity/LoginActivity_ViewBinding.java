/*
 * Binds LoginActivity's layout views to its fields and routes clicks on eight views to its
 * onViewClicked method, then undoes both on unbind. The constructor looks up each view by id in
 * source and casts the ones the activity keeps as fields. It also stores every clickable view in a
 * field of its own so that unbind can later clear that view's listener. The target field is the
 * shared state: unbind nulls it first, so only one unbind call succeeds and any later call throws.
 */
package com.obnevio.module.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnevio.shared.widget.ClearEditText;
import com.yiyanjia.dsdorg.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is non-null only between construction and the first
   * unbind, which is how unbind detects a repeat call.
   */
  private LoginActivity target;
  
  /**
   * Each view field below holds a clickable view only so that unbind can remove its listener. The
   * register, wx login and visitor views are kept only here and never as activity fields.
   */
  private View viewIvBack;
  
  private View viewTvLogin;
  
  private View viewTvForgetPwd;
  
  private View viewLlRegisterProtocol;
  
  private View viewIvSeePsw;
  
  private View viewTvRegister;
  
  private View viewIvWxLogin;
  
  private View viewTvVisitor;
  
  /**
   * Must run on the main thread. Each lookup throws if the id is absent from source, and castView
   * throws if the view is not the named class. The quoted text names the field or method in that
   * error.
   */
  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;
    View view;
    // The single local view is reused for each clickable view: it is found, cast into the activity
    // field, remembered for unbind, and then given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    this.viewIvBack = view;
    // Every listener forwards to the same target.onViewClicked, which tells the views apart by id.
    // The debouncing base class drops rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    // The two input fields get no click listener, so they are cast straight to their types and are
    // not kept in this class.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", ClearEditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onViewClicked'");
    target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    this.viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'mTvForgetPwd' and method 'onViewClicked'");
    target.mTvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'mTvForgetPwd'", TextView.class);
    this.viewTvForgetPwd = view;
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
    view = Utils.findRequiredView(source, R.id.iv_see_psw, "field 'mIvSeePsw' and method 'onViewClicked'");
    target.mIvSeePsw = Utils.castView(view, R.id.iv_see_psw, "field 'mIvSeePsw'", ImageView.class);
    this.viewIvSeePsw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    // From here on, the views are bound only for clicks and are never assigned to an activity
    // field, so unbind only clears their listeners.
    this.viewTvRegister = view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    this.viewIvWxLogin = view = Utils.findRequiredView(source, R.id.iv_wx_login, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    this.viewTvVisitor = view = Utils.findRequiredView(source, R.id.tv_visitor, "method 'onViewClicked'");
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
    // through the local.
    LoginActivity loginActivity = this.target;
    if (loginActivity != null) {
      this.target = null;
      loginActivity.mIvBack = null;
      loginActivity.mEtPhone = null;
      loginActivity.mEtPwd = null;
      loginActivity.mTvLogin = null;
      loginActivity.mTvForgetPwd = null;
      loginActivity.mLlRegisterProtocol = null;
      loginActivity.mIvSeePsw = null;
      // Listeners are removed as well as references dropped, so the views no longer hold a
      // listener that captures the activity.
      this.viewIvBack.setOnClickListener(null);
      this.viewIvBack = null;
      this.viewTvLogin.setOnClickListener(null);
      this.viewTvLogin = null;
      this.viewTvForgetPwd.setOnClickListener(null);
      this.viewTvForgetPwd = null;
      this.viewLlRegisterProtocol.setOnClickListener(null);
      this.viewLlRegisterProtocol = null;
      this.viewIvSeePsw.setOnClickListener(null);
      this.viewIvSeePsw = null;
      this.viewTvRegister.setOnClickListener(null);
      this.viewTvRegister = null;
      this.viewIvWxLogin.setOnClickListener(null);
      this.viewIvWxLogin = null;
      this.viewTvVisitor.setOnClickListener(null);
      this.viewTvVisitor = null;
      return;
    } 
    // Reached when target is already null, which is any call after the first.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
