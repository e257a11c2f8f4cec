/*
 * Butter Knife binding for KnowledgeContenFragment: it assigns the RecyclerView field from the
 * view by id and clears it on unbind.
 */
package com.obnevio.module.knowledge.content;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class KnowledgeContenFragment_ViewBinding implements Unbinder {
    private KnowledgeContenFragment target;

    @UiThread
    public KnowledgeContenFragment_ViewBinding(KnowledgeContenFragment target, View view) {
        this.target = target;
        // Throws if R.id.rv is missing from the view or is not a RecyclerView.
        target.rv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        KnowledgeContenFragment target = this.target;
        // Guards against a second unbind, which throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
    }
}
