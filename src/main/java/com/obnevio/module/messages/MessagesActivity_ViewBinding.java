/*
 * Finds four views by id in a root view and assigns them to MessagesActivity's fields, then clears
 * those fields again through butterknife's Unbinder. The activity can use the fields only after
 * the constructor has run, and unbind works once per binding.
 */
package com.obnevio.module.messages;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class MessagesActivity_ViewBinding implements Unbinder {
  private com.obnevio.module.messages.MessagesActivity activity;

  /**
   * Runs on the UI thread. Any id absent from source, or a view of another class, makes the lookup
   * throw with the quoted field name, so a broken layout fails at binding time.
   */
  @UiThread
  public MessagesActivity_ViewBinding(MessagesActivity activity, View source) {
    this.activity = activity;

    activity.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    activity.title_back = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'title_back'", LinearLayout.class);
    activity.rv_message = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rv_message'", RecyclerView.class);
    activity.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    com.obnevio.module.messages.MessagesActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // Because the stored activity is nulled here, calling unbind twice on one binding throws
    // instead of clearing twice.
    this.activity = null;

    activity.tv_title = null;
    activity.title_back = null;
    activity.rv_message = null;
    activity.tv_status = null;
  }
}
