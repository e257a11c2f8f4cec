/*
 * Connects InputTransferActivity's views and click handling to a root view and disconnects them on
 * unbind. The constructor fills the title field and the four MaterialEditText fields, then hooks
 * tv_select_card and tv_sure to target.isClick through debouncing listeners. Those two clickable
 * views are kept so unbind can remove their listeners.
 */
package com.obnevio.module.oncecard.transfer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.yiyanjia.dsdorg.R;

public class InputTransferActivity_ViewBinding implements Unbinder {
    private InputTransferActivity target;

    private View selectCardView;
    private View sureView;

    @UiThread
    public InputTransferActivity_ViewBinding(final InputTransferActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.ed_name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'ed_name'", MaterialEditText.class);
        target.ed_photo = Utils.findRequiredViewAsType(source, R.id.ed_photo, "field 'ed_photo'", MaterialEditText.class);
        target.ed_times = Utils.findRequiredViewAsType(source, R.id.ed_times, "field 'ed_times'", MaterialEditText.class);
        target.ed_device = Utils.findRequiredViewAsType(source, R.id.ed_device, "field 'ed_device'", MaterialEditText.class);
        // The two buttons have no fields on the target; only their view references are kept here
        // for unbind.
        view = Utils.findRequiredView(source, R.id.tv_select_card, "method 'isClick'");
        selectCardView = view;
        // Debouncing keeps a rapid double tap on a button from reaching isClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'isClick'");
        sureView = view;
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
        InputTransferActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.ed_name = null;
        target.ed_photo = null;
        target.ed_times = null;
        target.ed_device = null;

        // The listeners are detached before the references are dropped, so the views no longer
        // point back to the activity.
        selectCardView.setOnClickListener(null);
        selectCardView = null;
        sureView.setOnClickListener(null);
        sureView = null;
    }
}
