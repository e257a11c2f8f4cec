/*
 * Binds the card home screen's back button and list to its fields, sends debounced back taps to
 * isClick, and clears both on unbind.
 */
package com.obnevio.module.view.activity.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class CardHomeActivity_ViewBinding implements Unbinder {
  private CardHomeActivity target;

  private View ivBackView;

  @UiThread
  public CardHomeActivity_ViewBinding(final CardHomeActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the back-button field and its click listener; a missing view makes
    // the lookup throw.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'isClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind throw instead of clearing twice.
    this.target = null;

    target.iv_back = null;
    target.rv = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
