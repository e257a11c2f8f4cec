/*
 * Butter Knife binding that sets the activity's required tv_title from the source view when
 * constructed and clears it on unbind. unbind can succeed only once: it nulls target, so a second
 * call throws IllegalStateException.
 */
package com.obnevio.module.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class VersionExplainActivity_ViewBinding implements Unbinder {
  private VersionExplainActivity target;

  @UiThread
  public VersionExplainActivity_ViewBinding(VersionExplainActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VersionExplainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
  }
}
