/*
 * Connects AddCustomerActivity to its layout. The constructor looks up each required view in
 * source, casts it to the field's type and assigns it to the activity. Nine clickable views get a
 * debouncing listener that calls the activity's isClick, and those views are kept here so unbind
 * can detach them. unbind clears every field and listener, and a second call throws because target
 * is already null.
 */
package com.obnevio.module.view.activity.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class AddCustomerActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private AddCustomerActivity target;

    /**
     * Held only so that unbind can remove their click listeners.
     */
    private View personHeadView;
    private View importContactView;
    private View returnView;
    private View moreView;
    private View saveView;
    private View birthdayView;
    private View guwenView;
    private View lableView;
    private View marriedView;

    @UiThread
    public AddCustomerActivity_ViewBinding(final AddCustomerActivity target, View source) {
        this.target = target;

        View view;
        target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
        // person_head is both a field and a click source, so it is found once, cast for the field
        // and kept for the listener.
        view = Utils.findRequiredView(source, R.id.person_head, "field 'person_head' and method 'isClick'");
        target.person_head = Utils.castView(view, R.id.person_head, "field 'person_head'", ImageView.class);
        personHeadView = view;
        // The debouncing listener drops rapid repeat clicks before they reach isClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        target.man = Utils.findRequiredViewAsType(source, R.id.man, "field 'man'", RadioButton.class);
        target.womanCheck = Utils.findRequiredViewAsType(source, R.id.womanCheck, "field 'womanCheck'", RadioButton.class);
        target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
        target.tv_guwen = Utils.findRequiredViewAsType(source, R.id.tv_guwen, "field 'tv_guwen'", TextView.class);
        // ll_more has only a click binding; the iv_more field is looked up separately above.
        view = Utils.findRequiredView(source, R.id.ll_more, "method 'isClick'");
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.saveTv, "method 'isClick'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.returnTv, "method 'isClick'");
        returnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_birthday, "method 'isClick'");
        birthdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_lable, "method 'isClick'");
        lableView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_married, "method 'isClick'");
        marriedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.improt_contact, "method 'isClick'");
        importContactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_gw, "method 'isClick'");
        guwenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        // List order sets the indexes the activity uses, so it must match the ids in its
        // @BindViews.
        target.tv_needs = Utils.listOf(
            Utils.findRequiredViewAsType(source, R.id.nickname_edit, "field 'tv_needs'", TextView.class),
            Utils.findRequiredViewAsType(source, R.id.et_birthday, "field 'tv_needs'", TextView.class),
            Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'tv_needs'", TextView.class),
            Utils.findRequiredViewAsType(source, R.id.et_label, "field 'tv_needs'", TextView.class),
            Utils.findRequiredViewAsType(source, R.id.et_addr, "field 'tv_needs'", TextView.class),
            Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'tv_needs'", TextView.class));
        target.ed_selects = Utils.listOf(
            Utils.findRequiredViewAsType(source, R.id.et_clientOccupation, "field 'ed_selects'", TextView.class),
            Utils.findRequiredViewAsType(source, R.id.et_clientLike, "field 'ed_selects'", TextView.class),
            Utils.findRequiredViewAsType(source, R.id.et_clientFamily, "field 'ed_selects'", TextView.class),
            Utils.findRequiredViewAsType(source, R.id.et_clientCntbaby, "field 'ed_selects'", TextView.class),
            Utils.findRequiredViewAsType(source, R.id.et_clientMarried, "field 'ed_selects'", TextView.class),
            Utils.findRequiredViewAsType(source, R.id.et_clientFreedom, "field 'ed_selects'", TextView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        AddCustomerActivity target = this.target;
        // Reading target and then clearing it makes a second unbind fail instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_more = null;
        target.person_head = null;
        target.man = null;
        target.womanCheck = null;
        target.rg = null;
        target.tv_title = null;
        target.scroll = null;
        target.tv_guwen = null;
        target.tv_needs = null;
        target.ed_selects = null;

        // Removing the listeners stops the views from keeping a reference to the activity through
        // them.
        personHeadView.setOnClickListener(null);
        personHeadView = null;
        moreView.setOnClickListener(null);
        moreView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        returnView.setOnClickListener(null);
        returnView = null;
        birthdayView.setOnClickListener(null);
        birthdayView = null;
        lableView.setOnClickListener(null);
        lableView = null;
        marriedView.setOnClickListener(null);
        marriedView = null;
        importContactView.setOnClickListener(null);
        importContactView = null;
        guwenView.setOnClickListener(null);
        guwenView = null;
    }
}
