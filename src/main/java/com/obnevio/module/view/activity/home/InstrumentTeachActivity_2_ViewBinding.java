/*
 * Binds the RecyclerView and NestedScrollView of an InstrumentTeachActivity_2 layout into the
 * activity's fields and sends clicks on the iv_message view to its onViewClicked. The constructor
 * does all lookups at bind time, and unbind undoes them.
 */
package com.obnevio.module.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class InstrumentTeachActivity_2_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null here is how a second unbind call is
     * detected.
     */
    private InstrumentTeachActivity_2 target;

    /**
     * The activity has no field for iv_message, so the view is kept here for unbind to detach its
     * listener.
     */
    private View viewIvMessage;

    @UiThread
    public InstrumentTeachActivity_2_ViewBinding(final InstrumentTeachActivity_2 target, View source) {
        this.target = target;

        View view;
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.sl_root, "field 'mNestedScrollView'", NestedScrollView.class);
        // Throws if the id is missing from source; the quoted text is used in that error message.
        view = Utils.findRequiredView(source, R.id.iv_message, "method 'onViewClicked'");
        viewIvMessage = view;
        // The debouncing listener ignores clicks that arrive in quick succession, so a rapid
        // double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InstrumentTeachActivity_2 target = this.target;
        // Calling unbind a second time throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.mNestedScrollView = null;

        // Detaching the listener drops the anonymous class's reference to the activity.
        viewIvMessage.setOnClickListener(null);
        viewIvMessage = null;
    }
}
