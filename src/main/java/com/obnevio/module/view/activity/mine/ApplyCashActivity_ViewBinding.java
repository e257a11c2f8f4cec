/*
 * Wires ApplyCashActivity's views by id and sends clicks on four of them to its isClick method,
 * then undoes this in unbind. The constructor assigns each view field on the target and keeps the
 * four clickable views in its own fields, because two of them (the card row and the all-amount
 * button) have no field on the activity. unbind clears the fields, removes the listeners and may
 * run only once; a second call throws IllegalStateException.
 */
package com.obnevio.module.view.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class ApplyCashActivity_ViewBinding implements Unbinder {


    /**
     * Becomes null in unbind. That null marks the bindings as cleared and makes a repeated unbind
     * throw.
     */
    private ApplyCashActivity target;

    @UiThread
    public ApplyCashActivity_ViewBinding(ApplyCashActivity target, View source){
        this.target = target;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // The description string ends up in the error ButterKnife raises when the id is missing
        // from the layout.
        View view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text' and method 'isClick'");
        target.tv_right_text = Utils.castView(view, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
        rightTextView = view;
        // ButterKnife's debouncing listener drops clicks that arrive before its re-enable post
        // runs, so a fast double tap reaches isClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.isClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.saveTv, "field 'saveTv' and method 'isClick'");
        target.saveTv = Utils.castView(view, R.id.saveTv, "field 'saveTv'", TextView.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.isClick(clickedView);
            }
        });
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", EditText.class);
        target.tv_card = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tv_card'", TextView.class);
        target.tv_card_name = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tv_card_name'", TextView.class);
        target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
        target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
        // The card row and the all-amount button are bound only for clicks; the activity has no
        // fields for them.
        view = Utils.findRequiredView(source, R.id.rl_select_card, "method 'isClick'");
        selectCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.isClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_all, "method 'isClick'");
        allView = view;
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
        // The field is copied and nulled first, so a second unbind call hits the null check.
        ApplyCashActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
                this.target = null;

        target.tv_title =null;
        target.tv_right_text = null;
        target.saveTv = null;
        target.tv_money = null;
        target.tv_card = null;
        target.tv_card_name = null;
        target.tv_1 = null;
        target.iv_icon = null;
        target.tv_right = null;

        // Removing each listener stops the views from keeping a reference to the activity through
        // the click callbacks.
        rightTextView.setOnClickListener(null);
        rightTextView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        selectCardView.setOnClickListener(null);
        selectCardView = null;
        allView.setOnClickListener(null);
        allView = null;
    }
    /**
     * Kept only so unbind can reach the views whose listeners it must remove.
     */
    private View rightTextView;
    private View saveView;
    private View selectCardView;
    private View allView;
}
