/*
 * Binds the title text, the banner and the tool list of PrefectureHomeToolsActivity from the given
 * source view, and clears those three fields on unbind.
 */
package com.obnevio.module.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;
import com.youth.banner.Banner;

public class PrefectureHomeToolsActivity_ViewBinding implements Unbinder {
  private PrefectureHomeToolsActivity target;

  @UiThread
  public PrefectureHomeToolsActivity_ViewBinding(PrefectureHomeToolsActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing under source or the view found there is of another
    // type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrefectureHomeToolsActivity target = this.target;
    // A second unbind fails here instead of clearing an activity that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.mBanner = null;
    target.rv = null;
  }
}
