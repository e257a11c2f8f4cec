/*
 * Binds the title text and the list of PrefectureMoreActivity from the given source view, and
 * clears both fields on unbind.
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

public class PrefectureMoreActivity_ViewBinding implements Unbinder {
  private PrefectureMoreActivity target;

  @UiThread
  public PrefectureMoreActivity_ViewBinding(PrefectureMoreActivity target, View source) {
    this.target = target;

    // Throws if either id is missing under source or the view found there is of another type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrefectureMoreActivity target = this.target;
    // Calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv = null;
  }
}
