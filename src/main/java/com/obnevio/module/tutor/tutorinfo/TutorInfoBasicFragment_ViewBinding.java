/*
 * Connects the seven annotated views of TutorInfoBasicFragment to a source view by id, checking
 * each one for presence and type, and clears them all in unbind. It sets no click listeners.
 * Because target is nulled on the first unbind, a second call throws IllegalStateException.
 */
package com.obnevio.module.tutor.tutorinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.yiyanjia.dsdorg.R;

public class TutorInfoBasicFragment_ViewBinding implements Unbinder {
    private TutorInfoBasicFragment target;

    @UiThread
    public TutorInfoBasicFragment_ViewBinding(TutorInfoBasicFragment target, View source) {
        this.target = target;

        target.flex = Utils.findRequiredViewAsType(source, R.id.flex, "field 'flex'", FlexboxLayout.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
        target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
        target.tv_store = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tv_store'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_region = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tv_region'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local so its fields can still be cleared after this.target is
        // set to null.
        TutorInfoBasicFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.flex = null;
        target.tv_name = null;
        target.tv_mobile = null;
        target.tv_position = null;
        target.tv_store = null;
        target.tv_address = null;
        target.tv_region = null;
    }
}
