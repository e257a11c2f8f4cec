/*
 * Wires DiscoverFragment's widget fields from an inflated root view and routes clicks on six views
 * to the fragment's single isClick handler. The constructor does all lookups at bind time, so a
 * layout that lacks any of these ids, or holds one of another type, fails there rather than on
 * first use. unbind must be called once, after which the fragment's fields and the stored
 * clickable views are nulled and their listeners removed; a second call throws.
 */
package com.obnevio.module.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnevio.shared.bannerLayout.BannerLayout;
import com.yiyanjia.dsdorg.R;

public class DiscoverFragment_ViewBinding implements Unbinder {
  private DiscoverFragment target;

  /**
   * The six clickable views are kept here, not only in the fragment, because three of them (iv_zk,
   * iv_th, btn_topten) have no fragment field, and unbind still needs each one to clear its
   * listener.
   */
  private View tvLikeView;

  private View tvShareView;

  private View cvTipsView;

  private View ivZkView;

  private View ivThView;

  private View btnToptenView;

  @UiThread
  public DiscoverFragment_ViewBinding(final DiscoverFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent from source or the
    // view has a different class; the quoted text names the field in that message.
    target.recyclerBanner = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerBanner'", BannerLayout.class);
    target.rv_top_select = Utils.findRequiredViewAsType(source, R.id.rv_top_select, "field 'rv_top_select'", RecyclerView.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.title_back = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'title_back'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.common_class = Utils.findRequiredViewAsType(source, R.id.common_class, "field 'common_class'", LinearLayout.class);
    // A view that is both a field and a click target is looked up once and then cast, so the same
    // instance gets the field value and the listener.
    view = Utils.findRequiredView(source, R.id.tv_like, "field 'tv_like' and method 'isClick'");
    target.tv_like = Utils.castView(view, R.id.tv_like, "field 'tv_like'", TextView.class);
    tvLikeView = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has run the
    // re-enable step posted by the previous one, and that flag is shared by all such listeners, so
    // a double tap across two of these views reaches isClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'isClick'");
    target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    target.ll_class = Utils.findRequiredViewAsType(source, R.id.ll_class, "field 'll_class'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cv_tips, "field 'cv_tips' and method 'isClick'");
    target.cv_tips = Utils.castView(view, R.id.cv_tips, "field 'cv_tips'", CardView.class);
    cvTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    target.rv_tips = Utils.findRequiredViewAsType(source, R.id.rv_tips, "field 'rv_tips'", RecyclerView.class);
    target.tv_mou = Utils.findRequiredViewAsType(source, R.id.tv_mou, "field 'tv_mou'", TextView.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    // Only the listener is bound here; the fragment keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.iv_zk, "method 'isClick'");
    ivZkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_th, "method 'isClick'");
    ivThView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_topten, "method 'isClick'");
    btnToptenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.isClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any later unbind hit the check above.
    this.target = null;

    target.recyclerBanner = null;
    target.rv_top_select = null;
    target.ll_title = null;
    target.tv_title = null;
    target.title_back = null;
    target.tv_name = null;
    target.iv = null;
    target.tv_time = null;
    target.common_class = null;
    target.tv_like = null;
    target.tv_share = null;
    target.ll_class = null;
    target.cv_tips = null;
    target.rv_tips = null;
    target.tv_mou = null;
    target.tv_day = null;

    // Removing the listeners drops the anonymous classes that reference the fragment, so these
    // views no longer keep it reachable.
    tvLikeView.setOnClickListener(null);
    tvLikeView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    cvTipsView.setOnClickListener(null);
    cvTipsView = null;
    ivZkView.setOnClickListener(null);
    ivZkView = null;
    ivThView.setOnClickListener(null);
    ivThView = null;
    btnToptenView.setOnClickListener(null);
    btnToptenView = null;
  }
}
