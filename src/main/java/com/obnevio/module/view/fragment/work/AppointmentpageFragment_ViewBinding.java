/*
 * Connects AppointmentpageFragment to its layout. The constructor looks up each required view in
 * source, assigns it to the fragment's fields, and routes clicks on the four ll views to isClick.
 * unbind reverses this: it clears the fields and click listeners, and it can succeed only once per
 * binding.
 */
package com.obnevio.module.view.fragment.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class AppointmentpageFragment_ViewBinding implements Unbinder {
    private AppointmentpageFragment target;

    /**
     * These click targets are kept so that unbind can remove their listeners.
     */
    private View viewLl1;
    private View viewLl2;
    private View viewLl3;
    private View viewLl4;

    @UiThread
    public AppointmentpageFragment_ViewBinding(final AppointmentpageFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given class.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.rg_1 = Utils.findRequiredViewAsType(source, R.id.rg_1, "field 'rg_1'", Group.class);
        target.tv_num_1 = Utils.findRequiredViewAsType(source, R.id.tv_num_1,"field 'tv_num_1'", TextView.class);
        target.tv_num_2 = Utils.findRequiredViewAsType(source, R.id.tv_num_2,"field 'tv_num_2'", TextView.class);
        target.tv_num_3 = Utils.findRequiredViewAsType(source, R.id.tv_num_3,"field 'tv_num_3'", TextView.class);
        target.tv_num_4 = Utils.findRequiredViewAsType(source, R.id.tv_num_4,"field 'tv_num_4'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_1, "method 'isClick'");
        viewLl1 = view;
        // DebouncingOnClickListener drops rapid repeat clicks before they reach isClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.isClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_2, "method 'isClick'");
        viewLl2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.isClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_3, "method 'isClick'");
        viewLl3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.isClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_4, "method 'isClick'");
        viewLl4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.isClick(clicked);
            }
        });
        // The array order tv_1 to tv_4 is the index order that selectTab colors.
        target.tvs = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tvs'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tvs'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tvs'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tvs'", TextView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        AppointmentpageFragment target = this.target;
        // Calling unbind a second time throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.rg_1 = null;
        target.tv_num_1 = null;
        target.tv_num_2 = null;
        target.tv_num_3 = null;
        target.tv_num_4 = null;
        target.tvs = null;

        // Listeners are removed so that the views no longer hold a reference to the fragment.
        viewLl1.setOnClickListener(null);
        viewLl1 = null;
        viewLl2.setOnClickListener(null);
        viewLl2 = null;
        viewLl3.setOnClickListener(null);
        viewLl3 = null;
        viewLl4.setOnClickListener(null);
        viewLl4 = null;
    }
}
