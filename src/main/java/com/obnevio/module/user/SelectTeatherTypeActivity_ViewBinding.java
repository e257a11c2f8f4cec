/*
 * Binds SelectTeatherTypeActivity's list and title views into its fields and routes return-button
 * clicks to onViewClicked. The constructor must run before the activity touches mRv or tvTitle.
 * unbind clears those fields again and may be called only once.
 */
package com.obnevio.module.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class SelectTeatherTypeActivity_ViewBinding implements Unbinder {
  private SelectTeatherTypeActivity target;

  private View returnView;

  @UiThread
  public SelectTeatherTypeActivity_ViewBinding(final SelectTeatherTypeActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.returnTv, "method 'onViewClicked'");
    // Kept only so unbind can remove the listener, whose anonymous class holds the activity.
    returnView = view;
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
    SelectTeatherTypeActivity target = this.target;
    // A null target means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.tvTitle = null;

    returnView.setOnClickListener(null);
    returnView = null;
  }
}
