/*
 * Connects InputTransferInstrumentActivity to its layout. The constructor looks up each required
 * view in source, assigns it to the matching activity field, and routes clicks on the confirm view
 * to isClick through a debouncing listener. unbind reverses this by clearing the fields and the
 * listener, and it may be called only once.
 */
package com.obnevio.module.instrument;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.yiyanjia.dsdorg.R;

public class InputTransferInstrumentActivity_ViewBinding implements Unbinder {
    private InputTransferInstrumentActivity target;

    /**
     * Kept so unbind can detach the click listener from the confirm view.
     */
    private View viewSure;

    @UiThread
    public InputTransferInstrumentActivity_ViewBinding(final InputTransferInstrumentActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an exception if the id is missing from source or the
        // view is not of the given type, so a layout mismatch surfaces at bind time.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.ed_photo = Utils.findRequiredViewAsType(source, R.id.ed_photo, "field 'ed_photo'", MaterialEditText.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
        target.ed_name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'ed_name'", MaterialEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'isClick'");
        viewSure = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, which keeps a
        // double tap from sending two transfer requests.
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
        InputTransferInstrumentActivity target = this.target;
        // A second unbind throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.ed_photo = null;
        target.tv_name = null;
        target.tv_code = null;
        target.ed_name = null;

        // Removing the listener ensures a late click cannot call isClick on an activity whose
        // fields are already null.
        viewSure.setOnClickListener(null);
        viewSure = null;
    }
}
