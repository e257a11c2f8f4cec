/*
 * Butter Knife binding for MessageItemActivity2. The constructor looks up the three @BindView
 * views inside source and assigns them to the activity's fields. unbind clears those fields and
 * drops the target, and it can run only once.
 */
package com.obnevio.module.messages.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class MessageItemActivity2_ViewBinding implements Unbinder {
  private MessageItemActivity2 target;

  @UiThread
  public MessageItemActivity2_ViewBinding(MessageItemActivity2 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // lacking any of these three views fails here at bind time.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.title_back = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'title_back'", LinearLayout.class);
    target.rv_message_item = Utils.findRequiredViewAsType(source, R.id.rv_message_item, "field 'rv_message_item'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageItemActivity2 target = this.target;
    // A second unbind finds target already nulled by the line below and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's hold on the views once unbound.
    target.tv_title = null;
    target.title_back = null;
    target.rv_message_item = null;
  }
}
