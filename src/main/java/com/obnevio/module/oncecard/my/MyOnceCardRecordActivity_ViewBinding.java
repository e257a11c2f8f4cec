/*
 * Binds the record activity's title, top name and list views from the given root view, and
 * releases them again on unbind. Each lookup throws if a view id is missing or the view has a
 * different type.
 */
package com.obnevio.module.oncecard.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class MyOnceCardRecordActivity_ViewBinding implements Unbinder {
  private MyOnceCardRecordActivity target;

  @UiThread
  public MyOnceCardRecordActivity_ViewBinding(MyOnceCardRecordActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_top_name = Utils.findRequiredViewAsType(source, R.id.tv_top_name, "field 'tv_top_name'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOnceCardRecordActivity target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once the bindings are
    // cleared.
    target.tv_title = null;
    target.tv_top_name = null;
    target.rv = null;
  }
}
