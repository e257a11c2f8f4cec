/*
 * Wires CategoryListActivity's annotated view fields and its click handler to a layout. The
 * constructor looks up each view in source, throws if a required view is missing or of the wrong
 * type, and routes clicks on tv_setting and tv_add to isClick through a debouncing listener.
 * unbind clears every field and listener and may run only once per binding.
 */
package com.obnevio.module.tutor.addCategory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class CategoryListActivity_ViewBinding implements Unbinder {
  private CategoryListActivity target;

  /**
   * Kept so unbind can detach the click listener after the target field is nulled.
   */
  private View viewTvSetting;

  private View viewTvAdd;

  @UiThread
  public CategoryListActivity_ViewBinding(final CategoryListActivity target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // findRequiredView throws when the id is absent; the description names both the field and the
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tv_setting' and method 'isClick'");
    target.tv_setting = Utils.castView(view, R.id.tv_setting, "field 'tv_setting'", TextView.class);
    viewTvSetting = view;
    // Debouncing keeps a rapid double tap from calling isClick twice and starting two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'isClick'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    viewTvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    target.ll_top_c = Utils.findRequiredViewAsType(source, R.id.ll_top_c, "field 'll_top_c'", LinearLayout.class);
    target.tv_top_count1 = Utils.findRequiredViewAsType(source, R.id.tv_top_count1, "field 'tv_top_count1'", TextView.class);
    target.tv_top_count2 = Utils.findRequiredViewAsType(source, R.id.tv_top_count2, "field 'tv_top_count2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryListActivity target = this.target;
    // Nulling target first makes a second unbind throw IllegalStateException instead of repeating
    // the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tv_title = null;
    target.tv_setting = null;
    target.tv_add = null;
    target.ll_top_c = null;
    target.tv_top_count1 = null;
    target.tv_top_count2 = null;

    // Removing the listeners releases the anonymous classes, which hold the activity through the
    // captured target.
    viewTvSetting.setOnClickListener(null);
    viewTvSetting = null;
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
  }
}
