/*
 * Connects AddTutorServiceActivity's four view fields to views found under a source view, and
 * sends include_add clicks to isClick. include_add is bound only for clicks and gets no field of
 * its own. unbind runs once: it clears the fields and the listener and throws if called again.
 */
package com.obnevio.module.tutor.addtutor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yiyanjia.dsdorg.R;

public class AddTutorServiceActivity_ViewBinding implements Unbinder {
    private AddTutorServiceActivity target;

    /**
     * The only stored view. It is the one handle unbind has on include_add, since the activity
     * keeps no field for it.
     */
    private View view2131296808;

    @UiThread
    public AddTutorServiceActivity_ViewBinding(final AddTutorServiceActivity target, View source) {
        this.target = target;

        View view;
        target.tv_top_name = Utils.findRequiredViewAsType(source, R.id.tv_top_name, "field 'tv_top_name'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_right_text = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
        // rv is cast to SwipeMenuRecyclerView; the activity's swipe menu setup depends on this
        // type.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", SwipeMenuRecyclerView.class);
        // The description names only the method because no field receives this view.
        view = Utils.findRequiredView(source, R.id.include_add, "method 'isClick'");
        view2131296808 = view;
        // The debouncing listener helps keep a quick double tap from opening SelectServiceActivity
        // twice.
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
        AddTutorServiceActivity target = this.target;
        // this.target is nulled first, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_top_name = null;
        target.tv_title = null;
        target.tv_right_text = null;
        target.rv = null;

        // The listener is removed through the stored view, since the activity has no include_add
        // field.
        view2131296808.setOnClickListener(null);
        view2131296808 = null;
    }
}
