/*
 * Binds the activity's title TextView from its view tree and clears it again on unbind. Each
 * binding can be unbound only once.
 */
package com.obnevio.module.use;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class UseHistoryListActivity_ViewBinding implements Unbinder {
  private UseHistoryListActivity target;

  @UiThread
  public UseHistoryListActivity_ViewBinding(UseHistoryListActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UseHistoryListActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
  }
}
