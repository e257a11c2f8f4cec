/*
 * Binds AddAttendanceClassSystemActivity's views by id into its fields and routes confirm-button
 * clicks to onViewClicked. unbind clears every field and removes the click listener.
 */
package com.obnevio.module.newwork.comm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class AddAttendanceClassSystemActivity_ViewBinding implements Unbinder {
    private AddAttendanceClassSystemActivity target;

    /**
     * Kept so that unbind can remove the click listener after the activity field has been cleared.
     */
    private View btnConfirmView;

    @UiThread
    public AddAttendanceClassSystemActivity_ViewBinding(final AddAttendanceClassSystemActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws with the quoted field name if the id is missing from the
        // layout or the view has another type.
        target.mtvAllHous = Utils.findRequiredViewAsType(source, R.id.tv_all_hous, "field 'mtvAllHous'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mEtClassName = Utils.findRequiredViewAsType(source, R.id.et_class_name, "field 'mEtClassName'", EditText.class);
        target.mRgClassSetting = Utils.findRequiredViewAsType(source, R.id.rg_class_setting, "field 'mRgClassSetting'", RadioGroup.class);
        target.mRvClassSetting = Utils.findRequiredViewAsType(source, R.id.rv_class_setting, "field 'mRvClassSetting'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
        target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
        btnConfirmView = view;
        // The debouncing listener suppresses rapid repeated taps, so a double tap sends one form,
        // not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddAttendanceClassSystemActivity target = this.target;
        // A second unbind throws, because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mtvAllHous = null;
        target.mTvTitle = null;
        target.mEtClassName = null;
        target.mRgClassSetting = null;
        target.mRvClassSetting = null;
        target.mBtnConfirm = null;

        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}
