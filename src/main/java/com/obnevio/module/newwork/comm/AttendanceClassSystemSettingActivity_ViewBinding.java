/*
 * Binds AttendanceClassSystemSettingActivity's views by id into its fields. The search text, the
 * add-shift text and the confirm button all call onViewClicked with the clicked view, which
 * branches on its id. unbind clears the fields and detaches all three listeners.
 */
package com.obnevio.module.newwork.comm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class AttendanceClassSystemSettingActivity_ViewBinding implements Unbinder {
    private AttendanceClassSystemSettingActivity target;

    /**
     * The three clickable views are kept so that unbind can remove their listeners after the
     * activity reference is gone.
     */
    private View tvSearchView;

    private View tvAddClassSystemView;

    private View btnConfirmView;

    @UiThread
    public AttendanceClassSystemSettingActivity_ViewBinding(final AttendanceClassSystemSettingActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        // findRequiredView throws with the quoted description if the layout has no view with this
        // id.
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
        target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
        tvSearchView = view;
        // Each listener passes the clicked view itself, so one onViewClicked can tell the three
        // sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_class_system, "field 'mTvAddClassSystem' and method 'onViewClicked'");
        target.mTvAddClassSystem = Utils.castView(view, R.id.tv_add_class_system, "field 'mTvAddClassSystem'", TextView.class);
        tvAddClassSystemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
        target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
        btnConfirmView = view;
        // Debouncing suppresses rapid repeated taps, so confirm does not set the result and finish
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AttendanceClassSystemSettingActivity target = this.target;
        // Calling unbind a second time throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mEtSearch = null;
        target.mTvSearch = null;
        target.mTvAddClassSystem = null;
        target.mRv = null;
        target.mBtnConfirm = null;

        // Listeners are detached before the views are dropped, so a later tap cannot reach the
        // released activity.
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
        tvAddClassSystemView.setOnClickListener(null);
        tvAddClassSystemView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}
