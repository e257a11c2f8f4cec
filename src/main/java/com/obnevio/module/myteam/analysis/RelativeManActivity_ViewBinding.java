/*
 * Looks up the title text and the recycler view by id and assigns them to the activity. It throws
 * if either view is missing or of another type. unbind nulls both fields and throws if it is
 * called a second time.
 */
package com.obnevio.module.myteam.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class RelativeManActivity_ViewBinding implements Unbinder {
  private RelativeManActivity target;

  @UiThread
  public RelativeManActivity_ViewBinding(RelativeManActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelativeManActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRv = null;
  }
}
