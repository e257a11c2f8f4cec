/*
 * Connects InstrumentSuccessActivity to its layout. The constructor resolves eleven required views
 * from source and stores each in the activity field of the same name, and unbind nulls all of
 * them. No click handling is wired here, because the activity declares no click bindings.
 */
package com.obnevio.module.instrument;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class InstrumentSuccessActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind. A null value means the bindings are already cleared.
     */
    private InstrumentSuccessActivity target;

    @UiThread
    public InstrumentSuccessActivity_ViewBinding(InstrumentSuccessActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has the wrong type, so a layout
        // missing any of these rows fails at bind time instead of on first use.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_1_1 = Utils.findRequiredViewAsType(source, R.id.tv_1_1, "field 'tv_1_1'", TextView.class);
        target.tv_2_1 = Utils.findRequiredViewAsType(source, R.id.tv_2_1, "field 'tv_2_1'", TextView.class);
        target.tv_3_1 = Utils.findRequiredViewAsType(source, R.id.tv_3_1, "field 'tv_3_1'", TextView.class);
        // ll_4 is bound as a LinearLayout because the activity toggles its visibility rather than
        // setting text.
        target.ll_4 = Utils.findRequiredViewAsType(source, R.id.ll_4, "field 'll_4'", LinearLayout.class);
        target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
        target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
        target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
        target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InstrumentSuccessActivity target = this.target;
        // Guards against a double unbind, which would otherwise pass silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later unbind call hits the guard above.
        this.target = null;

        // After this point the activity must not touch these fields, or it will get a
        // NullPointerException.
        target.tv_title = null;
        target.tv_state = null;
        target.tv_time = null;
        target.tv_1_1 = null;
        target.tv_2_1 = null;
        target.tv_3_1 = null;
        target.ll_4 = null;
        target.tv_1 = null;
        target.tv_2 = null;
        target.tv_3 = null;
        target.tv_4 = null;
    }
}
