/*
 * Butter Knife binding for KnowledgePPZYActivity: it assigns the title TextView by id and clears
 * it on unbind.
 */
package com.obnevio.module.knowledge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class KnowledgePPZYActivity_ViewBinding implements Unbinder {
    private KnowledgePPZYActivity target;

    @UiThread
    public KnowledgePPZYActivity_ViewBinding(KnowledgePPZYActivity target, View source) {
        this.target = target;
        // Throws if R.id.tv_title is missing from the source view or is not a TextView.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        KnowledgePPZYActivity target = this.target;
        // unbind can run once; calling it again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
    }
}
