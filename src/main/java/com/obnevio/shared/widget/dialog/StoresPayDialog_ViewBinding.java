/*
 * Wires a `StoresPayDialog` to its layout. It fills the `tv_money`, `tv_text`, `iv_s1` and `iv_s2`
 * fields and sends six views' clicks to `target.isClick`: both radio buttons, pay, shut-down and
 * the two rows. `unbind` nulls the dialog's fields, removes each listener and can run only once.
 * After it, the dialog's `show` would find `tv_money` null.
 */
package com.obnevio.shared.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class StoresPayDialog_ViewBinding implements Unbinder {
    /**
     * Cleared by `unbind`; a null value means the bindings are gone, and a second `unbind` throws.
     */
    private StoresPayDialog target;

    private View ivS1Click;
    private View ivS2Click;
    private View payClick;
    private View shutDownClick;
    private View cl1Click;
    private View cl2Click;

    @UiThread
    public StoresPayDialog_ViewBinding(final StoresPayDialog target, View source) {
        this.target = target;

        View view;
        // Both text fields are required and must be `TextView`s, otherwise binding throws.
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
        // The same view serves both as the `iv_s1` field and as a click source. `castView` throws
        // if it is not a `RadioButton`.
        view = Utils.findRequiredView(source, R.id.iv_s1, "field 'iv_s1' and method 'isClick'");
        target.iv_s1 = Utils.castView(view, R.id.iv_s1, "field 'iv_s1'", RadioButton.class);
        ivS1Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_s2, "field 'iv_s2' and method 'isClick'");
        target.iv_s2 = Utils.castView(view, R.id.iv_s2, "field 'iv_s2'", RadioButton.class);
        ivS2Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        // Pay, shut-down and the rows are bound only for clicks; the dialog keeps no field for
        // them.
        view = Utils.findRequiredView(source, R.id.tv_pay, "method 'isClick'");
        payClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.stores_shut_down, "method 'isClick'");
        shutDownClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_1, "method 'isClick'");
        cl1Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_2, "method 'isClick'");
        cl2Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StoresPayDialog target = this.target;
        // Rejects a repeated `unbind` before anything is changed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these drops the dialog's view references; any later use of them in `show` or
        // `isClick` would fail.
        target.tv_money = null;
        target.tv_text = null;
        target.iv_s1 = null;
        target.iv_s2 = null;

        // Each stored view loses its debouncing listener, which held a reference to the dialog.
        ivS1Click.setOnClickListener(null);
        ivS1Click = null;
        ivS2Click.setOnClickListener(null);
        ivS2Click = null;
        payClick.setOnClickListener(null);
        payClick = null;
        shutDownClick.setOnClickListener(null);
        shutDownClick = null;
        cl1Click.setOnClickListener(null);
        cl1Click = null;
        cl2Click.setOnClickListener(null);
        cl2Click = null;
    }
}
