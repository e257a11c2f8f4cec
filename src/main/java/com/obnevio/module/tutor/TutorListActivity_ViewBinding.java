/*
 * Binds TutorListActivity's views and click handlers from an inflated layout, and clears them
 * again in unbind. The constructor fills the activity's @BindView fields and routes clicks on the
 * right-hand text and on the search button to isClick. unbind nulls those fields and detaches both
 * listeners, and it may only run once.
 */
package com.obnevio.module.tutor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnevio.shared.widget.dropdownmenu.DropDownMenu;
import com.yiyanjia.dsdorg.R;

public class TutorListActivity_ViewBinding implements Unbinder {
  private TutorListActivity target;

  /**
   * Kept so unbind can remove the click listeners; the search button has no field on the activity.
   */
  private View viewSearch;
  private View viewRightText;

  @UiThread
  public TutorListActivity_ViewBinding(final TutorListActivity target, View source) {
    this.target = target;

    View view;
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text' and method 'isClick'");
    target.tv_right_text = Utils.castView(view, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    viewRightText = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so a
    // rapid double tap calls isClick once instead of opening two screens or starting two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'searchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.searchTv, "method 'isClick'");
    viewSearch = view;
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
    TutorListActivity target = this.target;
    // A second call throws instead of working on a target that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDropDownMenu = null;
    target.tv_title = null;
    target.tv_right_text = null;
    target.recyclerView = null;
    target.searchEt = null;

    viewRightText.setOnClickListener(null);
    viewRightText = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
