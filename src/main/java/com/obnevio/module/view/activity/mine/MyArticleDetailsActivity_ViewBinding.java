/*
 * Binds MyArticleDetailsActivity's WebView, title and share views by id and routes share clicks to
 * isClick. unbind clears the fields, detaches the share listener and throws if called twice.
 */
package com.obnevio.module.view.activity.mine;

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

public class MyArticleDetailsActivity_ViewBinding implements Unbinder {
  private MyArticleDetailsActivity target;

  private View shareView;

  @UiThread
  public MyArticleDetailsActivity_ViewBinding(final MyArticleDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'webView'", WebView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Fails with an error naming the field and method when the share view is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.ll_right_share, "field 'll_right_share' and method 'isClick'");
    target.ll_right_share = Utils.castView(view, R.id.ll_right_share, "field 'll_right_share'", LinearLayout.class);
    shareView = view;
    // Debounced, so repeated quick taps open the share dialog once.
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
    MyArticleDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tv_title = null;
    target.ll_right_share = null;

    // Detaching the listener stops it from calling isClick on the activity after unbinding.
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
