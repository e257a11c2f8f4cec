/*
 * Connects MyInstrumentListActivity's annotated fields and its click handler to views found under
 * a source view, and undoes that on unbind. The constructor looks up each view by id and assigns
 * it to the activity's field. For the five clickable views it installs a listener that forwards to
 * isClick, and each of those views is also kept in a private field so unbind can remove its
 * listener. unbind clears the activity's fields and listeners and can run only once.
 */
package com.obnevio.module.instrument;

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

public class MyInstrumentListActivity_ViewBinding implements Unbinder {
  private MyInstrumentListActivity target;

  /**
   * Each of these five fields keeps one clickable view so its listener can be detached in unbind.
   */
  private View view2131297604;

  private View view2131297921;

  private View view2131296696;

  private View view2131297127;

  private View view2131296939;

  @UiThread
  public MyInstrumentListActivity_ViewBinding(final MyInstrumentListActivity target,
      View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if the id is missing under source or the view has the wrong
    // class, so the layout and the field types must stay in step.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'searchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_clean, "field 'tv_clean' and method 'isClick'");
    target.tv_clean = Utils.castView(view, R.id.tv_clean, "field 'tv_clean'", TextView.class);
    view2131297604 = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // handled, then passes the clicked view to isClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right_img, "field 'll_right_img' and method 'isClick'");
    target.ll_right_img = Utils.castView(view, R.id.ll_right_img, "field 'll_right_img'", LinearLayout.class);
    view2131297921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    target.tv_right_img = Utils.findRequiredViewAsType(source, R.id.tv_right_img, "field 'tv_right_img'", TextView.class);
    // The fab, searchTv and iv_scan have no field in the activity; they are looked up only so the
    // click forwarding can be attached.
    view = Utils.findRequiredView(source, R.id.fab, "method 'isClick'");
    view2131296696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchTv, "method 'isClick'");
    view2131297127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'isClick'");
    view2131296939 = view;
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
    MyInstrumentListActivity target = this.target;
    // A second unbind call fails here because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv = null;
    target.searchEt = null;
    target.tv_clean = null;
    target.ll_right_img = null;
    target.tv_right_img = null;

    // Removing the listeners means these views no longer hold the anonymous listeners that
    // reference the activity.
    view2131297604.setOnClickListener(null);
    view2131297604 = null;
    view2131297921.setOnClickListener(null);
    view2131297921 = null;
    view2131296696.setOnClickListener(null);
    view2131296696 = null;
    view2131297127.setOnClickListener(null);
    view2131297127 = null;
    view2131296939.setOnClickListener(null);
    view2131296939 = null;
  }
}
