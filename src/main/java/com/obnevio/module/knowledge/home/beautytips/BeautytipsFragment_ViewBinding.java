/*
 * Connects a BeautytipsFragment to its layout. The constructor finds the required rv, tv_date,
 * tv_week, searchEt and searchTv views in source, assigns them to the fragment's fields, and
 * routes debounced searchTv clicks to target.isClick. unbind nulls those fields and detaches the
 * listener; calling it a second time throws IllegalStateException.
 */
package com.obnevio.module.knowledge.home.beautytips;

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

public class BeautytipsFragment_ViewBinding implements Unbinder {
  private BeautytipsFragment target;

  /**
   * Held apart from target.searchTv so that unbind can still remove the listener after the
   * fragment's fields are cleared.
   */
  private View searchTvView;

  @UiThread
  public BeautytipsFragment_ViewBinding(final BeautytipsFragment target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_week = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tv_week'", TextView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'searchEt'", EditText.class);
    // findRequiredView and castView both check the view: a missing id or a view that is not a
    // TextView fails with a message naming the field.
    view = Utils.findRequiredView(source, R.id.searchTv, "field 'searchTv' and method 'isClick'");
    target.searchTv = Utils.castView(view, R.id.searchTv, "field 'searchTv'", TextView.class);
    searchTvView = view;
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
    BeautytipsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tv_date = null;
    target.tv_week = null;
    target.searchEt = null;
    target.searchTv = null;

    searchTvView.setOnClickListener(null);
    searchTvView = null;
  }
}
