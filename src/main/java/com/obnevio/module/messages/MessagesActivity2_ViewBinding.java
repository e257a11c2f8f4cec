/*
 * Looks up four views by id in a given root and stores them in MessagesActivity2's fields. Through
 * butterknife's Unbinder, it later sets those fields back to null so the activity stops holding
 * the view tree. The constructor must run before the activity uses the fields, and each binding
 * can be unbound once.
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

public class MessagesActivity2_ViewBinding implements Unbinder {
  private com.obnevio.module.messages.MessagesActivity2 activity;

  /**
   * Each findRequiredViewAsType call throws when the id is not under source or the view found is
   * not of the given class. The quoted field name appears in the message, so a layout missing any
   * of the four ids fails here rather than later.
   */
  @UiThread
  public MessagesActivity2_ViewBinding(MessagesActivity2 activity, View source) {
    this.activity = activity;

    activity.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    activity.title_back = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'title_back'", LinearLayout.class);
    activity.rv_message = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rv_message'", RecyclerView.class);
    activity.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    com.obnevio.module.messages.MessagesActivity2 activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the holder right after the check means a second unbind on this binding always hits
    // the exception above.
    this.activity = null;

    activity.tv_title = null;
    activity.title_back = null;
    activity.rv_message = null;
    activity.tv_status = null;
  }
}
