/*
 * Wires ApplyCashDetailActivity's list, title and two date labels by id, and sends clicks on the
 * selectDate view to the activity's isClick method. The clickable view is kept in a field of this
 * class because the activity has no field for it. unbind clears the four fields and removes the
 * listener, and a second call throws IllegalStateException.
 */
package com.obnevio.module.view.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class ApplyCashDetailActivity_ViewBinding implements Unbinder {

    private ApplyCashDetailActivity target;

    @UiThread
    public ApplyCashDetailActivity_ViewBinding(ApplyCashDetailActivity target, View source){

        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_date_name = Utils.findRequiredViewAsType(source, R.id.tv_date_name, "field 'tv_date_name'", TextView.class);
        target.tv_date_count = Utils.findRequiredViewAsType(source, R.id.tv_date_count, "field 'tv_date_count'", TextView.class);
        // selectDate is bound only for clicks, so it is held here for unbind.
        View view = Utils.findRequiredView(source, R.id.selectDate, "method 'isClick'");
        selectDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.isClick(clickedView);
            }
        });
    }
    @Override
    @CallSuper
    public void unbind(){

        // The field is copied and nulled before clearing, so a second unbind reaches the throw.
        ApplyCashDetailActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
                this.target = null;

        target.rv = null;
        target.tv_title = null;
        target.tv_date_name = null;
        target.tv_date_count = null;

        // Removing the listener drops the view's reference to the activity through the click
        // callback.
        selectDateView.setOnClickListener(null);
        selectDateView = null;
    }
    private View selectDateView;
}
