/*
 * Butter Knife binding for KnowledgeIndexActivity. The constructor looks up the tab layout, the
 * title and the view pager in the source view by id and assigns them to the activity's fields.
 * unbind nulls those fields and works only once.
 */
package com.obnevio.module.knowledge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class KnowledgeIndexActivity_ViewBinding implements Unbinder {
    private KnowledgeIndexActivity target;

    @UiThread
    public KnowledgeIndexActivity_ViewBinding(KnowledgeIndexActivity target, View source) {
        this.target = target;


        // findRequiredViewAsType throws if the id is missing or the view has a different type; the
        // quoted field name goes into that error message.
        target.my_sliding_tabs = Utils.findRequiredViewAsType(source, R.id.my_sliding_tabs, "field 'my_sliding_tabs'", TabLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.my_viewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'my_viewpager'", ViewPager.class);

    }
    @Override
    @CallSuper
    public void unbind() {
        KnowledgeIndexActivity target = this.target;
        // A second unbind call fails here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.my_sliding_tabs = null;
        target.tv_title = null;
        target.my_viewpager = null;
    }
}
