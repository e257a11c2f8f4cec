/*
 * Fills the fragment's rv field by id from the given view and clears it in unbind. The lookup
 * fails if no RecyclerView with that id exists. Calling unbind a second time throws, because the
 * target reference has already been nulled.
 */
package com.obnevio.module.topten;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class ToptenPageFragment_ViewBinding implements Unbinder {
  private ToptenPageFragment target;

  @UiThread
  public ToptenPageFragment_ViewBinding(ToptenPageFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToptenPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
