/*
 * Connects TutorInfoServiceFragment's RecyclerView and TextView fields to views found by id in a
 * given source view, and clears them again on unbind.
 */
package com.obnevio.module.tutor.tutorinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class TutorInfoServiceFragment_ViewBinding implements Unbinder {
    private TutorInfoServiceFragment target;

    @UiThread
    public TutorInfoServiceFragment_ViewBinding(TutorInfoServiceFragment target, View source) {
        this.target = target;
        // Utils.findRequiredViewAsType throws if the id is absent or the view has another type.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.tv_txt = Utils.findRequiredViewAsType(source, R.id.tv_txt, "field 'tv_txt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TutorInfoServiceFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rv = null;
        target.tv_txt = null;

        this.target = null;
    }
}
