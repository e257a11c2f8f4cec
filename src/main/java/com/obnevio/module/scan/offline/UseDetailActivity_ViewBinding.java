/*
 * Binds thirteen of UseDetailActivity's view fields by id under the source view, and clears them
 * again on unbind. stateView is not bound here; the activity sets it itself.
 */
package com.obnevio.module.scan.offline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class UseDetailActivity_ViewBinding implements Unbinder {
  private UseDetailActivity target;

  @UiThread
  public UseDetailActivity_ViewBinding(UseDetailActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_count_1 = Utils.findRequiredViewAsType(source, R.id.tv_count_1, "field 'tv_count_1'", TextView.class);
    target.tv_count_2 = Utils.findRequiredViewAsType(source, R.id.tv_count_2, "field 'tv_count_2'", TextView.class);
    target.tv_count_3 = Utils.findRequiredViewAsType(source, R.id.tv_count_3, "field 'tv_count_3'", TextView.class);
    target.tv_count_4 = Utils.findRequiredViewAsType(source, R.id.tv_count_4, "field 'tv_count_4'", TextView.class);
    target.tv_count_5 = Utils.findRequiredViewAsType(source, R.id.tv_count_5, "field 'tv_count_5'", TextView.class);
    target.tv_count_6 = Utils.findRequiredViewAsType(source, R.id.tv_count_6, "field 'tv_count_6'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_deviceName = Utils.findRequiredViewAsType(source, R.id.tv_deviceName, "field 'tv_deviceName'", TextView.class);
    target.tv_useMoney = Utils.findRequiredViewAsType(source, R.id.tv_useMoney, "field 'tv_useMoney'", TextView.class);
    target.tv_useTime = Utils.findRequiredViewAsType(source, R.id.tv_useTime, "field 'tv_useTime'", TextView.class);
    target.ll_code = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'll_code'", LinearLayout.class);
    target.rl_success = Utils.findRequiredViewAsType(source, R.id.rl_success, "field 'rl_success'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets target be cleared before the fields are nulled. A second unbind() finds
    // null and throws instead of running again.
    UseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once the bindings are
    // released.
    target.tv_title = null;
    target.tv_count_1 = null;
    target.tv_count_2 = null;
    target.tv_count_3 = null;
    target.tv_count_4 = null;
    target.tv_count_5 = null;
    target.tv_count_6 = null;
    target.tv_time = null;
    target.tv_deviceName = null;
    target.tv_useMoney = null;
    target.tv_useTime = null;
    target.ll_code = null;
    target.rl_success = null;
  }
}
