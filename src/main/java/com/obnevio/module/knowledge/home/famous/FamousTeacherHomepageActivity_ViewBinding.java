/*
 * Links FamousTeacherHomepageActivity's annotated view fields to views found under a given root,
 * and clears them again on unbind. The constructor looks up each id and casts the result to the
 * field's type. unbind may run only once for each binding.
 */
package com.obnevio.module.knowledge.home.famous;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class FamousTeacherHomepageActivity_ViewBinding implements Unbinder {
  private FamousTeacherHomepageActivity target;

  @UiThread
  public FamousTeacherHomepageActivity_ViewBinding(FamousTeacherHomepageActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has a different
    // type. The quoted field description names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_comm = Utils.findRequiredViewAsType(source, R.id.tv_comm, "field 'tv_comm'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamousTeacherHomepageActivity target = this.target;
    // The first unbind sets target to null, so a second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views once the bindings are
    // released.
    target.tv_title = null;
    target.iv = null;
    target.tv_name = null;
    target.tv_comm = null;
    target.tv_desc = null;
    target.rv = null;
  }
}
