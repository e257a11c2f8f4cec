/*
 * Connects AddBankCarActivity to its layout. The constructor finds each view by id, stores it in
 * the activity's matching field, and sends clicks from eight views to the activity's isClick
 * through a DebouncingOnClickListener, which ignores a click that follows another too closely. The
 * private View fields hold every clickable view, including tv_next, tv_binding and rl_car_type,
 * which have no field in the activity, so unbind can remove their listeners after clearing the
 * activity's fields. unbind may run once; a second call throws IllegalStateException.
 */
package com.obnevio.module.view.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class AddBankCarActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled first in unbind; a null value means the bindings are
     * already released.
     */
    private AddBankCarActivity target;

    /**
     * One entry for each clickable view, kept only so unbind can remove its listener.
     */
    private View numClearView;
    private View nameClearView;
    private View phoneClearView;
    private View codeClearView;
    private View timeBtnView;
    private View nextView;
    private View bindingView;
    private View carTypeView;

    @UiThread
    public AddBankCarActivity_ViewBinding(final AddBankCarActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type, so the
        // layout must contain every id bound here.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.ll_1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll_1'", LinearLayout.class);
        target.ll_2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll_2'", LinearLayout.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.et_bank_num = Utils.findRequiredViewAsType(source, R.id.et_bank_num, "field 'et_bank_num'", EditText.class);
        // For a view that is both a field and a click target, the view is found once and then cast
        // into the field; the description names both uses, so an error reports each of them.
        view = Utils.findRequiredView(source, R.id.num_clear, "field 'num_clear' and method 'isClick'");
        target.num_clear = Utils.castView(view, R.id.num_clear, "field 'num_clear'", TextView.class);
        numClearView = view;
        // All eight listeners forward the clicked view to isClick, which tells the buttons apart
        // by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.name_clear, "field 'name_clear' and method 'isClick'");
        target.name_clear = Utils.castView(view, R.id.name_clear, "field 'name_clear'", TextView.class);
        nameClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_phone_clear, "field 'tv_phone_clear' and method 'isClick'");
        target.tv_phone_clear = Utils.castView(view, R.id.tv_phone_clear, "field 'tv_phone_clear'", TextView.class);
        phoneClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_code_clear, "field 'tv_code_clear' and method 'isClick'");
        target.tv_code_clear = Utils.castView(view, R.id.tv_code_clear, "field 'tv_code_clear'", TextView.class);
        codeClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        target.tv_card = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tv_card'", TextView.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
        // The timeBtn id is stored in the activity field named tvTime, which the countdown uses as
        // its label.
        view = Utils.findRequiredView(source, R.id.timeBtn, "field 'tvTime' and method 'isClick'");
        target.tvTime = Utils.castView(view, R.id.timeBtn, "field 'tvTime'", TextView.class);
        timeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        // tv_next, tv_binding and rl_car_type only get listeners, and isClick is the only place
        // the activity handles them.
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'isClick'");
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_binding, "method 'isClick'");
        bindingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.isClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_car_type, "method 'isClick'");
        carTypeView = view;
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
        AddBankCarActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity release its views; code that reads them after
        // unbind sees null.
        target.tv_title = null;
        target.ll_1 = null;
        target.ll_2 = null;
        target.et_name = null;
        target.et_bank_num = null;
        target.num_clear = null;
        target.name_clear = null;
        target.tv_phone_clear = null;
        target.tv_code_clear = null;
        target.tv_card = null;
        target.et_phone = null;
        target.et_code = null;
        target.tvTime = null;

        // Each anonymous listener captures target, so removing them keeps the views from holding
        // the activity after unbind.
        numClearView.setOnClickListener(null);
        numClearView = null;
        nameClearView.setOnClickListener(null);
        nameClearView = null;
        phoneClearView.setOnClickListener(null);
        phoneClearView = null;
        codeClearView.setOnClickListener(null);
        codeClearView = null;
        timeBtnView.setOnClickListener(null);
        timeBtnView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        bindingView.setOnClickListener(null);
        bindingView = null;
        carTypeView.setOnClickListener(null);
        carTypeView = null;
    }
}
