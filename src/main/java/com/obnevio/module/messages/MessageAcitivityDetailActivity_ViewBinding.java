/*
 * Connects MessageAcitivityDetailActivity to its layout. The constructor finds each annotated view
 * in source and stores it in the activity's fields. Clicks on root, tv_head_share and iv_back are
 * routed to isClick through debouncing listeners. The three clickable views are also kept here so
 * that unbind can detach their listeners. unbind clears the activity's fields and can succeed only
 * once.
 */
package com.obnevio.module.messages;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class MessageAcitivityDetailActivity_ViewBinding implements Unbinder {
  private MessageAcitivityDetailActivity target;

  private View rootView;
  private View shareView;
  private View backView;

  @UiThread
  public MessageAcitivityDetailActivity_ViewBinding(MessageAcitivityDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in source, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.root, "field 'root' and method 'isClick'");
    target.root = Utils.castView(view, R.id.root, "field 'root'", LinearLayout.class);
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tv_msg_title = Utils.findRequiredViewAsType(source, R.id.tv_msg_title, "field 'tv_msg_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_head_time = Utils.findRequiredViewAsType(source, R.id.tv_head_time, "field 'tv_head_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_head_share, "field 'tv_head_share' and method 'isClick'");
    target.tv_head_share = Utils.castView(view, R.id.tv_head_share, "field 'tv_head_share'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    // iv_back has no field in the activity, so only a listener is attached, and the view is kept
    // so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'isClick'");
    backView = view;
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
    MessageAcitivityDetailActivity target = this.target;
    // A second call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.iv = null;
    target.tv_msg_title = null;
    target.tv_content = null;
    target.tv_head_time = null;
    target.tv_head_share = null;

    // Removing the listeners drops the views' references to the activity, which each anonymous
    // listener holds through the captured target.
    rootView.setOnClickListener(null);
    rootView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
