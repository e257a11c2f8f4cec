/*
 * Connects AddRepairActivity's annotated fields to views found by id in source, and routes clicks
 * on tv_code and tv_commit to its isClick method through DebouncingOnClickListener. The
 * constructor needs the layout already in place, since every lookup is required and throws
 * IllegalStateException naming the field when an id is missing. unbind reverses this: it nulls the
 * fields, removes the two listeners and clears target, so a second unbind throws.
 */
package com.obnevio.module.newwork.repair;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.yiyanjia.dsdorg.R;

public class AddRepairActivity_ViewBinding implements Unbinder {
  private AddRepairActivity target;

  /**
   * Kept so unbind can remove the tv_code listener; the tv_commit view below is kept for the same
   * reason.
   */
  private View view2131297924;

  private View view2131297938;

  @UiThread
  public AddRepairActivity_ViewBinding(final AddRepairActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // tv_code is both a field and a click target, so it is fetched as a plain View first and then
    // cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'isClick'");
    target.tv_code = Utils.castView(view, R.id.tv_code, "field 'tv_code'", TextView.class);
    view2131297924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    target.ed_desc = Utils.findRequiredViewAsType(source, R.id.ed_desc, "field 'ed_desc'", MaterialEditText.class);
    // tv_commit has no field; only its click listener is attached.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'isClick'");
    view2131297938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddRepairActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv = null;
    target.recyclerView = null;
    target.tv_code = null;
    target.ed_desc = null;

    view2131297924.setOnClickListener(null);
    view2131297924 = null;
    view2131297938.setOnClickListener(null);
    view2131297938 = null;
  }
}
