/*
 * Connects BandHomePageActivity's seven view fields to views found under source and routes clicks
 * on tv_phone to isClick through a DebouncingOnClickListener. unbind reverses both steps. Each
 * lookup throws if the view is missing or has the wrong type.
 */
package com.obnevio.module.mall.bandhomepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnevio.shared.widget.imageviewall.NiceImageView;
import com.yiyanjia.dsdorg.R;

public class BandHomePageActivity_ViewBinding implements Unbinder {
  private BandHomePageActivity target;

  /**
   * Kept so that unbind can still detach the click listener after the target's tv_phone field has
   * been cleared.
   */
  private View phoneView;

  @UiThread
  public BandHomePageActivity_ViewBinding(final BandHomePageActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", NiceImageView.class);
    // tv_phone is looked up once and serves both the field and the click listener, which is why
    // the description names both.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'isClick'");
    target.tv_phone = Utils.castView(view, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_addr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tv_addr'", TextView.class);
    target.tv_ind = Utils.findRequiredViewAsType(source, R.id.tv_ind, "field 'tv_ind'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BandHomePageActivity target = this.target;
    // Unbinding twice throws rather than working on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv = null;
    target.iv_top = null;
    target.tv_phone = null;
    target.tv_name = null;
    target.tv_addr = null;
    target.tv_ind = null;

    // Removing the listener drops the anonymous listener's captured reference to the activity.
    phoneView.setOnClickListener(null);
    phoneView = null;
  }
}
