/*
 * Connects TransferActivity's annotated fields and click handler to its layout: the constructor
 * finds each required view in source, assigns it to the target, and hooks debounced click
 * listeners on tv_clean and searchTv to isClick. unbind reverses this by clearing the target's
 * fields and both listeners. A second unbind call throws IllegalStateException.
 */
package com.obnevio.module.oncecard.transfer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.yiyanjia.dsdorg.R;

public class TransferActivity_ViewBinding implements Unbinder {
    private TransferActivity target;

    /**
     * Kept so unbind can remove the click listeners from the same views.
     */
    private View tvCleanView;
    private View searchTvView;

    @UiThread
    public TransferActivity_ViewBinding(TransferActivity target, View source) {
        this.target = target;

        // The required-view lookups throw if the id is missing from source or the view has another
        // type.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
        target.searchEt = Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'searchEt'", EditText.class);

        View view;
        // One lookup serves both the tv_clean field and its click binding.
        view = Utils.findRequiredView(source, R.id.tv_clean, "field 'tv_clean' and method 'isClick'");
        target.tv_clean = Utils.castView(view, R.id.tv_clean, "field 'tv_clean'", TextView.class);
        tvCleanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });

        // searchTv has no field, so it is looked up only to attach the click listener.
        view = Utils.findRequiredView(source, R.id.searchTv, "method 'isClick'");
        searchTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        TransferActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_title = null;
        target.rv = null;
        target.fab = null;
        target.searchEt = null;
        target.tv_clean = null;

        tvCleanView.setOnClickListener(null);
        tvCleanView = null;

        searchTvView.setOnClickListener(null);
        searchTvView = null;
    }
}
