/*
 * Butterknife view binder for BeautifulPlantActivity. The constructor finds each bound view inside
 * source by its id and stores it in the matching activity field. unbind nulls those fields and
 * drops the target reference, so the binder works only once.
 */
package com.obnevio.module.customer.demand.paln;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class BeautifulPlantActivity_ViewBinding implements Unbinder {
    private BeautifulPlantActivity target;

    @UiThread
    public BeautifulPlantActivity_ViewBinding(BeautifulPlantActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if no view has the id or if the view is not of the given
        // class. The quoted text names the field in the error message.
        target.my_sliding_tabs = Utils.findRequiredViewAsType(source, R.id.my_sliding_tabs, "field 'my_sliding_tabs'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'viewpager'", ViewPager.class);
        target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.app_bars = Utils.findRequiredViewAsType(source, R.id.app_bars, "field 'app_bars'", AppBarLayout.class);
        target.rv_radio = Utils.findRequiredViewAsType(source, R.id.rv_radio, "field 'rv_radio'", RecyclerView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BeautifulPlantActivity target = this.target;
        // A second unbind finds target already null and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so unbinding happens exactly once.
        this.target = null;

        target.my_sliding_tabs = null;
        target.viewpager = null;
        target.collapsingToolbarLayout = null;
        target.app_bars = null;
        target.rv_radio = null;
        target.tv_title = null;
    }
}
