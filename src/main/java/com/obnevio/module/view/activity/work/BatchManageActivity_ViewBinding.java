/*
 * Fills BatchManageActivity's title and ll_fp fields and attaches click listeners to two entry
 * rows. Each listener passes the tapped view to isClick so the activity can tell the rows apart by
 * id. unbind clears both fields, removes both listeners and drops the target; a second call
 * throws.
 */
package com.obnevio.module.view.activity.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

/**
 * Binds BatchManageActivity's views. Every id is required, so a missing one throws during binding.
 * Both entries go to the single isClick method.
 */
public class BatchManageActivity_ViewBinding implements Unbinder {
  private BatchManageActivity target;

  /**
   * Held only so unbind can detach its listener; the activity gets no field for this row.
   */
  private View llFpCustView;

  private View llTxlImportView;

  @UiThread
  public BatchManageActivity_ViewBinding(final BatchManageActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_fp = Utils.findRequiredViewAsType(source, R.id.ll_fp, "field 'll_fp'", LinearLayout.class);
    View view;
    // Looked up by id for its clicks alone, and still required: a layout without ll_fp_cust fails
    // here.
    view = Utils.findRequiredView(source, R.id.ll_fp_cust, "method 'isClick'");
    llFpCustView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_txl_import, "method 'isClick'");
    llTxlImportView = view;
    // Same debounced handler as the first row; isClick receives whichever row was tapped.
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
    BatchManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail fast with the exception above.
    this.target = null;

    target.tv_title = null;
    target.ll_fp = null;

    // Removing the listeners drops the views' hold on the activity, which each anonymous listener
    // reaches through target.
    llFpCustView.setOnClickListener(null);
    llFpCustView = null;
    llTxlImportView.setOnClickListener(null);
    llTxlImportView = null;
  }
}
