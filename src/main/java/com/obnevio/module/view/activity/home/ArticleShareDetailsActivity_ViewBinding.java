/*
 * Binds ArticleShareDetailsActivity's web view, title text and share button from a layout root. It
 * wires the share button to isClick through a DebouncingOnClickListener, and unbind clears those
 * fields and the listener and may run only once.
 */
package com.obnevio.module.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class ArticleShareDetailsActivity_ViewBinding implements Unbinder {
  private ArticleShareDetailsActivity target;

  /**
   * Held only so that unbind can remove the share button's listener.
   */
  private View viewLlRightShare;

  @UiThread
  public ArticleShareDetailsActivity_ViewBinding(final ArticleShareDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with its description if the id is absent, so the layout must contain wv,
    // tv_title and ll_right_share.
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'webView'", WebView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_right_share, "field 'll_right_share' and method 'isClick'");
    target.ll_right_share = Utils.castView(view, R.id.ll_right_share, "field 'll_right_share'", LinearLayout.class);
    viewLlRightShare = view;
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
    ArticleShareDetailsActivity target = this.target;
    // target is null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tv_title = null;
    target.ll_right_share = null;

    viewLlRightShare.setOnClickListener(null);
    viewLlRightShare = null;
  }
}
