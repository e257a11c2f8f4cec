/*
 * Binds the order-detail screen's views into fields of an OrderDetailActivity, sends clicks on ten
 * of them to its isClick method, and releases both again in unbind. The constructor looks up each
 * id inside the given source view, casts the view to the field's type and stores it on the
 * activity. Views that get a click handler are also kept in this class's own fields, so unbind can
 * still reach them after the activity's fields are cleared. unbind can run only once after
 * construction: it clears target first, so a second call throws IllegalStateException. Everything
 * here is meant for the UI thread.
 */
package com.obnevio.module.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets it to null, and that null is also how a
     * repeated unbind is detected.
     */
    private OrderDetailActivity target;

    /**
     * Views that carry a click listener, held here so unbind can remove the listener after the
     * activity's fields are nulled; cl1View to cl3View live only here, since no activity field
     * receives them.
     */
    private View bottomBtn1View;
    private View bottomBtn2View;
    private View bottomBtn3View;
    private View ivS2View;
    private View ivS3View;
    private View ivS1View;
    private View rootView;
    private View cl1View;
    private View cl2View;
    private View cl3View;

    /**
     * Each Utils lookup throws if the id is missing from source or the view has the wrong type,
     * and the quoted description only feeds that error message. Lookups run in order, so a failure
     * part way leaves the earlier fields already set on target.
     */
    @UiThread
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
        target.tv_state_desc = Utils.findRequiredViewAsType(source, R.id.tv_state_desc, "field 'tv_state_desc'", TextView.class);
        target.tv_order_code = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tv_order_code'", TextView.class);
        target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
        target.tv_all_count = Utils.findRequiredViewAsType(source, R.id.tv_all_count, "field 'tv_all_count'", TextView.class);
        target.tv_ak_all_count = Utils.findRequiredViewAsType(source, R.id.tv_ak_all_count, "field 'tv_ak_all_count'", TextView.class);
        target.tv_express = Utils.findRequiredViewAsType(source, R.id.tv_express, "field 'tv_express'", TextView.class);
        target.tv_shape_count = Utils.findRequiredViewAsType(source, R.id.tv_shape_count, "field 'tv_shape_count'", TextView.class);
        target.tv_ak_shape_count = Utils.findRequiredViewAsType(source, R.id.tv_ak_shape_count, "field 'tv_ak_shape_count'", TextView.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.tv_comm_name = Utils.findRequiredViewAsType(source, R.id.tv_comm_name, "field 'tv_comm_name'", TextView.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.tv_person_name = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tv_person_name'", TextView.class);
        target.tv_person_phone = Utils.findRequiredViewAsType(source, R.id.tv_person_phone, "field 'tv_person_phone'", TextView.class);
        target.tv_addr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tv_addr'", TextView.class);

        // A clickable field is found first as a plain View and then cast, so the same instance
        // both fills the field and receives the listener.
        View viewOfBottomBtn1 = Utils.findRequiredView(source, R.id.tv_bottom_btn1, "field 'tv_bottom_btn1' and method 'isClick'");
        target.tv_bottom_btn1 = Utils.castView(viewOfBottomBtn1, R.id.tv_bottom_btn1, "field 'tv_bottom_btn1'", TextView.class);
        bottomBtn1View = viewOfBottomBtn1;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap calls isClick once. Each listener passes the tapped view on, so
        // isClick can tell all ten sources apart by id.
        viewOfBottomBtn1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.isClick(clickedView);
            }
        });

        View viewOfBottomBtn2 = Utils.findRequiredView(source, R.id.tv_bottom_btn2, "field 'tv_bottom_btn2' and method 'isClick'");
        target.tv_bottom_btn2 = Utils.castView(viewOfBottomBtn2, R.id.tv_bottom_btn2, "field 'tv_bottom_btn2'", TextView.class);
        bottomBtn2View = viewOfBottomBtn2;
        viewOfBottomBtn2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.isClick(clickedView);
            }
        });

        View viewOfBottomBtn3 = Utils.findRequiredView(source, R.id.tv_bottom_btn3, "field 'tv_bottom_btn3' and method 'isClick'");
        target.tv_bottom_btn3 = Utils.castView(viewOfBottomBtn3, R.id.tv_bottom_btn3, "field 'tv_bottom_btn3'", TextView.class);
        bottomBtn3View = viewOfBottomBtn3;
        viewOfBottomBtn3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.isClick(clickedView);
            }
        });

        target.ll_akbi = Utils.findRequiredViewAsType(source, R.id.ll_akbi, "", LinearLayout.class);
        target.tv_akbi = Utils.findRequiredViewAsType(source, R.id.tv_akbi, "", TextView.class);
        target.tv_model = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tv_model'", TextView.class);

        View viewOfS2 = Utils.findRequiredView(source, R.id.iv_s2, "field 'iv_s2' and method 'isClick'");
        target.iv_s2 = Utils.castView(viewOfS2, R.id.iv_s2, "field 'iv_s2'", RadioButton.class);
        ivS2View = viewOfS2;
        viewOfS2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.isClick(clickedView);
            }
        });

        View viewOfS3 = Utils.findRequiredView(source, R.id.iv_s3, "field 'iv_s3' and method 'isClick'");
        target.iv_s3 = Utils.castView(viewOfS3, R.id.iv_s3, "field 'iv_s3'", RadioButton.class);
        ivS3View = viewOfS3;
        viewOfS3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.isClick(clickedView);
            }
        });

        View viewOfS1 = Utils.findRequiredView(source, R.id.iv_s1, "field 'iv_s1' and method 'isClick'");
        target.iv_s1 = Utils.castView(viewOfS1, R.id.iv_s1, "field 'iv_s1'", RadioButton.class);
        ivS1View = viewOfS1;
        viewOfS1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.isClick(clickedView);
            }
        });

        target.ll_pay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'll_pay'", LinearLayout.class);

        View viewOfRoot = Utils.findRequiredView(source, R.id.root, "field 'root' and method 'isClick'");
        target.root = Utils.castView(viewOfRoot, R.id.root, "field 'root'", RelativeLayout.class);
        rootView = viewOfRoot;
        viewOfRoot.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.isClick(clickedView);
            }
        });

        target.tv_supMoney = Utils.findRequiredViewAsType(source, R.id.tv_supMoney, "field 'tv_supMoney'", TextView.class);

        // cl_1 to cl_3 get only a click handler; the description names just the method because
        // there is no field to fill.
        cl1View = Utils.findRequiredView(source, R.id.cl_1, "method 'isClick'");
        cl1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.isClick(clickedView);
            }
        });

        cl2View = Utils.findRequiredView(source, R.id.cl_2, "method 'isClick'");
        cl2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.isClick(clickedView);
            }
        });

        cl3View = Utils.findRequiredView(source, R.id.cl_3, "method 'isClick'");
        cl3View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.isClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and the field is nulled before anything else, so a
        // second call fails fast instead of clearing twice.
        OrderDetailActivity t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        // Nulling each view field keeps the activity from holding on to the old view hierarchy
        // after unbind.
        t.tv_title = null;
        t.tv_state = null;
        t.tv_state_desc = null;
        t.tv_order_code = null;
        t.tv_create_time = null;
        t.tv_all_count = null;
        t.tv_ak_all_count = null;
        t.tv_express = null;
        t.tv_shape_count = null;
        t.tv_ak_shape_count = null;
        t.tv_num = null;
        t.tv_comm_name = null;
        t.iv = null;
        t.tv_name = null;
        t.tv_money = null;
        t.tv_person_name = null;
        t.tv_person_phone = null;
        t.tv_addr = null;
        t.tv_bottom_btn1 = null;
        t.tv_bottom_btn2 = null;
        t.tv_bottom_btn3 = null;
        t.ll_akbi = null;
        t.tv_akbi = null;
        t.tv_model = null;
        t.iv_s2 = null;
        t.iv_s3 = null;
        t.iv_s1 = null;
        t.ll_pay = null;
        t.root = null;
        t.tv_supMoney = null;

        // Each listener captures target, so removing it keeps the views from keeping the activity
        // reachable; the view reference is then dropped too.
        bottomBtn1View.setOnClickListener(null);
        bottomBtn1View = null;
        bottomBtn2View.setOnClickListener(null);
        bottomBtn2View = null;
        bottomBtn3View.setOnClickListener(null);
        bottomBtn3View = null;
        ivS2View.setOnClickListener(null);
        ivS2View = null;
        ivS3View.setOnClickListener(null);
        ivS3View = null;
        ivS1View.setOnClickListener(null);
        ivS1View = null;
        rootView.setOnClickListener(null);
        rootView = null;
        cl1View.setOnClickListener(null);
        cl1View = null;
        cl2View.setOnClickListener(null);
        cl2View = null;
        cl3View.setOnClickListener(null);
        cl3View = null;
    }
}
