/*
 * Connects the video activity's title and spacer fields to their views found under the given
 * source view, and sets the fields back to null on unbind.
 */
package com.obnevio.module.knowledge.content;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class Knowledge_videoActivity_ViewBinding implements Unbinder {
  private Knowledge_videoActivity target;

  @UiThread
  public Knowledge_videoActivity_ViewBinding(Knowledge_videoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found or the view is not a TextView.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mvView = Utils.findRequiredViewAsType(source, R.id.mv_view, "field 'mvView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Knowledge_videoActivity target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind call throws instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.mvView = null;
  }
}
