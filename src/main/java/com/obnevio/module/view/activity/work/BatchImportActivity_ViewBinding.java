/*
 * Binds BatchImportActivity's list, title, search field, count and select-all views by id. Taps on
 * the clear, commit, search and select-all views go to the activity's isClick. The views with
 * listeners are kept here so unbind can detach them; unbind clears the activity's fields and
 * throws if it is called twice.
 */
package com.obnevio.module.view.activity.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class BatchImportActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind call is detected.
   */
  private BatchImportActivity target;

  private View tvCleanView;

  private View tvCommitView;

  private View searchTvView;

  private View llSelectView;

  @UiThread
  public BatchImportActivity_ViewBinding(BatchImportActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'searchEt'", EditText.class);
    target.tv_select_count = Utils.findRequiredViewAsType(source, R.id.tv_select_count, "field 'tv_select_count'", TextView.class);
    target.tv_all_select = Utils.findRequiredViewAsType(source, R.id.tv_all_select, "field 'tv_all_select'", TextView.class);
    View view;
    // tv_clean and tv_commit are each found once and used both as the activity's field and as a
    // click source.
    view = Utils.findRequiredView(source, R.id.tv_clean, "field 'tv_clean' and method 'isClick'");
    target.tv_clean = Utils.castView(view, R.id.tv_clean, "field 'tv_clean'", TextView.class);
    tvCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'isClick'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    // searchTv and ll_select only get listeners; the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.searchTv, "method 'isClick'");
    searchTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select, "method 'isClick'");
    llSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BatchImportActivity target = this.target;
    // Throws when target is null, so calling unbind twice raises an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tv_title = null;
    target.searchEt = null;
    target.tv_select_count = null;
    target.tv_all_select = null;
    target.tv_clean = null;
    target.tv_commit = null;

    // Each listener captured the activity, so clearing the listeners removes the views' references
    // back to it.
    tvCleanView.setOnClickListener(null);
    tvCleanView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    searchTvView.setOnClickListener(null);
    searchTvView = null;
    llSelectView.setOnClickListener(null);
    llSelectView = null;
  }
}
