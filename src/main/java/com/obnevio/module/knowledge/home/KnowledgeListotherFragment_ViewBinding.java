/*
 * Connects a KnowledgeListotherFragment to its inflated layout. The constructor looks up the
 * required views in source, stores them in the fragment's fields, and attaches debounced listeners
 * that forward tv_select and searchTv taps to target.isClick. unbind nulls those fields and
 * detaches both listeners; a second call finds target null and throws.
 */
package com.obnevio.module.knowledge.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class KnowledgeListotherFragment_ViewBinding implements Unbinder {
  private KnowledgeListotherFragment target;

  /**
   * Kept only so unbind can detach the listener; searchTvView does the same for a view that has no
   * field in the fragment.
   */
  private View tvSelectView;

  private View searchTvView;

  @UiThread
  public KnowledgeListotherFragment_ViewBinding(final KnowledgeListotherFragment target,
      View source) {
    this.target = target;

    View view;
    // The findRequired calls fail with a message naming the field when the layout lacks the id, so
    // every id used here must exist in it.
    target.knowledgeListView = Utils.findRequiredViewAsType(source, R.id.knowledgeListView, "field 'knowledgeListView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tv_select' and method 'isClick'");
    target.tv_select = Utils.castView(view, R.id.tv_select, "field 'tv_select'", TextView.class);
    tvSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'searchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.searchTv, "method 'isClick'");
    searchTvView = view;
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
    KnowledgeListotherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.knowledgeListView = null;
    target.tv_select = null;
    target.searchEt = null;

    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
    searchTvView.setOnClickListener(null);
    searchTvView = null;
  }
}
