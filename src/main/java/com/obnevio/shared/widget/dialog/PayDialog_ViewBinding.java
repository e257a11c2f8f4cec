/*
 * Wires a `PayDialog` to its layout. Six row views, `cl_1` to `cl_6`, and six radio buttons,
 * `iv_s1` to `iv_s6`, each get a click listener that forwards to `target.isClick`. The same six
 * radio buttons are also gathered in order into `target.imageViews`. `unbind` reverses this: it
 * clears the array on the target, removes every listener and drops every view reference. It can
 * run only once per binding.
 */
package com.obnevio.shared.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class PayDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by `unbind`, which is how a second `unbind` call is detected.
     */
    private PayDialog target;

    /**
     * These references are kept only so that `unbind` can remove the listeners set in the
     * constructor.
     */
    private View cl1Layout;
    private View cl2Layout;
    private View cl3Layout;
    private View cl4Layout;
    private View cl5Layout;
    private View cl6Layout;
    private View ivS1Click;
    private View ivS2Click;
    private View ivS3Click;
    private View ivS4Click;
    private View ivS5Click;
    private View ivS6Click;

    @UiThread
    public PayDialog_ViewBinding(final PayDialog target, View source) {
        this.target = target;

        View view;
        // ButterKnife's `findRequiredView` throws `IllegalStateException` naming the `isClick`
        // method when the id is missing from `source`, so every one of these twelve ids must be in
        // the layout.
        view = Utils.findRequiredView(source, R.id.cl_1, "method 'isClick'");
        cl1Layout = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread
        // re-enables it, so a fast double tap reaches `isClick` once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_2, "method 'isClick'");
        cl2Layout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_3, "method 'isClick'");
        cl3Layout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_4, "method 'isClick'");
        cl4Layout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_5, "method 'isClick'");
        cl5Layout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_6, "method 'isClick'");
        cl6Layout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        // The radio buttons call `isClick` too, so the dialog receives both row taps and direct
        // button taps and must handle each id.
        view = Utils.findRequiredView(source, R.id.iv_s1, "method 'isClick'");
        ivS1Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_s2, "method 'isClick'");
        ivS2Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_s3, "method 'isClick'");
        ivS3Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_s4, "method 'isClick'");
        ivS4Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_s5, "method 'isClick'");
        ivS5Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_s6, "method 'isClick'");
        ivS6Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        // Array order fixes the index: index 0 is `iv_s1` and index 5 is `iv_s6`. Each view must
        // be a `RadioButton`, or the typed lookup throws.
        target.imageViews = Utils.arrayOf(
            Utils.findRequiredViewAsType(source, R.id.iv_s1, "field 'imageViews'", RadioButton.class), 
            Utils.findRequiredViewAsType(source, R.id.iv_s2, "field 'imageViews'", RadioButton.class), 
            Utils.findRequiredViewAsType(source, R.id.iv_s3, "field 'imageViews'", RadioButton.class), 
            Utils.findRequiredViewAsType(source, R.id.iv_s4, "field 'imageViews'", RadioButton.class), 
            Utils.findRequiredViewAsType(source, R.id.iv_s5, "field 'imageViews'", RadioButton.class), 
            Utils.findRequiredViewAsType(source, R.id.iv_s6, "field 'imageViews'", RadioButton.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        PayDialog target = this.target;
        // A second `unbind` throws here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the state stays consistent even if a later step throws.
        this.target = null;

        // Clears the target's array so that the dialog no longer holds the bound buttons.
        target.imageViews = null;

        // The listeners capture `target`, so removing them stops the views from keeping the dialog
        // reachable.
        cl1Layout.setOnClickListener(null);
        cl1Layout = null;
        cl2Layout.setOnClickListener(null);
        cl2Layout = null;
        cl3Layout.setOnClickListener(null);
        cl3Layout = null;
        cl4Layout.setOnClickListener(null);
        cl4Layout = null;
        cl5Layout.setOnClickListener(null);
        cl5Layout = null;
        cl6Layout.setOnClickListener(null);
        cl6Layout = null;
        ivS1Click.setOnClickListener(null);
        ivS1Click = null;
        ivS2Click.setOnClickListener(null);
        ivS2Click = null;
        ivS3Click.setOnClickListener(null);
        ivS3Click = null;
        ivS4Click.setOnClickListener(null);
        ivS4Click = null;
        ivS5Click.setOnClickListener(null);
        ivS5Click = null;
        ivS6Click.setOnClickListener(null);
        ivS6Click = null;
    }
}
