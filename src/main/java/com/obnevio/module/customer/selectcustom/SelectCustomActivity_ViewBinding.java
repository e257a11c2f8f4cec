/*
 * Connects SelectCustomActivity's views to its fields and sends clicks on four views
 * (tv_right_text, searchTv, ll_select and tv_commit) to isClick, each through a debouncing
 * listener. Each required lookup throws if the layout has no view with that id, and the quoted
 * text names the field or method involved. The click views are kept in fields so that unbind can
 * remove their listeners and set every bound field to null. unbind may run only once.
 */
package com.obnevio.module.customer.selectcustom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class SelectCustomActivity_ViewBinding implements Unbinder {
  private SelectCustomActivity target;

  private View viewTvRightText;

  private View viewSearchTv;

  private View viewLlSelect;

  private View viewTvCommit;

  @UiThread
  public SelectCustomActivity_ViewBinding(final SelectCustomActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'searchEt'", EditText.class);
    // tv_right_text is both a bound field and a click target. It is found once, then cast and
    // stored for both uses.
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text' and method 'isClick'");
    target.tv_right_text = Utils.castView(view, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    viewTvRightText = view;
    // Like the other three listeners, this one suppresses rapid repeated clicks before calling
    // isClick. isClick then uses the view id to tell the four views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.tv_select_count = Utils.findRequiredViewAsType(source, R.id.tv_select_count, "field 'tv_select_count'", TextView.class);
    target.tv_all_select = Utils.findRequiredViewAsType(source, R.id.tv_all_select, "field 'tv_all_select'", TextView.class);
    target.tv_bottom_line = Utils.findRequiredViewAsType(source, R.id.tv_bottom_line, "field 'tv_bottom_line'", TextView.class);
    // searchTv, ll_select and tv_commit are needed only as click targets, so they are kept only in
    // the private view fields.
    view = Utils.findRequiredView(source, R.id.searchTv, "method 'isClick'");
    viewSearchTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select, "method 'isClick'");
    viewLlSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'isClick'");
    viewTvCommit = view;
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
    SelectCustomActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv = null;
    target.searchEt = null;
    target.tv_right_text = null;
    target.ll_bottom = null;
    target.tv_select_count = null;
    target.tv_all_select = null;
    target.tv_bottom_line = null;

    // Each listener is removed before its view field is cleared, so none of the views keeps a
    // listener that refers to the activity.
    viewTvRightText.setOnClickListener(null);
    viewTvRightText = null;
    viewSearchTv.setOnClickListener(null);
    viewSearchTv = null;
    viewLlSelect.setOnClickListener(null);
    viewLlSelect = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
  }
}
