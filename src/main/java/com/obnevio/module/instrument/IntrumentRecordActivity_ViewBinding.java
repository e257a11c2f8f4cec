/*
 * Connects IntrumentRecordActivity to its layout. The constructor assigns the title, list, search
 * box and clear button to the activity's fields, and sends clicks on the clear button and the
 * search button to isClick through debouncing listeners. unbind clears those fields and both
 * listeners, and it may run only once.
 */
package com.obnevio.module.instrument;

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

public class IntrumentRecordActivity_ViewBinding implements Unbinder {
    private IntrumentRecordActivity target;

    /**
     * Listener holders kept so unbind can detach the click handlers.
     */
    private View viewClean;
    private View viewSearch;

    @UiThread
    public IntrumentRecordActivity_ViewBinding(final IntrumentRecordActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.searchEt = Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'searchEt'", EditText.class);
        // tv_clean is both a field and a click target, so it is found once and then cast, and the
        // same view receives the listener.
        view = Utils.findRequiredView(source, R.id.tv_clean, "field 'tv_clean' and method 'isClick'");
        target.tv_clean = Utils.castView(view, R.id.tv_clean, "field 'tv_clean'", TextView.class);
        viewClean = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.isClick(clickedView);
            }
        });
        // searchTv has no matching field, so only the view reference is kept, for unbinding.
        view = Utils.findRequiredView(source, R.id.searchTv, "method 'isClick'");
        viewSearch = view;
        // Clicks on both buttons reach the same isClick, which uses the view id to choose between
        // search and clear.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.isClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        IntrumentRecordActivity target = this.target;
        // Throws on a second call because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.rv = null;
        target.searchEt = null;
        target.tv_clean = null;

        // Listeners are removed so a click after unbind cannot reach an activity whose fields are
        // null.
        viewClean.setOnClickListener(null);
        viewClean = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
    }
}
