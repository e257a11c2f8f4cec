/*
 * Connects OnceCardActivity's tv_title and rv fields to views in a given layout and clears them
 * again. The constructor looks up each id and fails if a view is missing or of another type.
 * unbind empties target first, so a second call throws instead of clearing twice.
 */
package com.obnevio.module.oncecard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class OnceCardActivity_ViewBinding implements Unbinder {
  private OnceCardActivity target;

  @UiThread
  public OnceCardActivity_ViewBinding(OnceCardActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnceCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv = null;
  }
}
