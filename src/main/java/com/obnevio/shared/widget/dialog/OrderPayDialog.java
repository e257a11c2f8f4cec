/*
 * A bottom payment dialog with three choices and a pay button. It shows the account balance from
 * AppSession and reports the chosen type, 1 to 3, through a
 * CommonDropDialog.OnItemSelectedListener. getInstance keeps one shared dialog per context,
 * onCreate binds the views and checks the first choice, and show refreshes the balance label each
 * time. Taps on rows or radio buttons update selectedType and the check marks, and the pay button
 * reports selectedType without closing the dialog.
 */
package com.obnevio.shared.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

public class OrderPayDialog extends Dialog {

    @BindView(R.id.tv_supMoney)
    TextView tv_supMoney;
    @BindViews({R.id.iv_s1, R.id.iv_s2, R.id.iv_s3})
    RadioButton[] imageViews;

    /**
     * Shared instance. Later calls with the same context return it with the new listener; a call
     * with a different context replaces it with a new instance.
     */
    public static OrderPayDialog instance = null;

    /**
     * Contexts are compared by identity, not by equals. The listener is swapped even when the
     * instance is reused, so only the latest caller hears the pay tap.
     */
    public static OrderPayDialog getInstance(Context context, CommonDropDialog.OnItemSelectedListener listener) {
        if (instance == null || instance.context != context) {
            synchronized (OrderPayDialog.class) {
                if (instance == null || instance.context != context) {
                    instance = new OrderPayDialog(context, listener);
                }
            }
        }
        instance.listener = listener;
        return instance;
    }

    /**
     * Starts at 1 to match the first radio button, which onCreate checks. It is not reset on show,
     * so a reused instance reopens with the last choice.
     */
    private int selectedType = 1;
    private Context context;
    private CommonDropDialog.OnItemSelectedListener listener;

    public OrderPayDialog(@NonNull Context context, CommonDropDialog.OnItemSelectedListener listener) {
        super(context, R.style.Theme_Light_Dialog);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_pay_dialog_layout);
        ButterKnife.bind(this);
        UiUtils.setWindowGravity(getWindow(), Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        imageViews[0].setChecked(true);
    }

    @Override
    public void show() {
        // super.show runs onCreate on the first showing, and onCreate binds tv_supMoney; setting
        // the text before that call would hit a null field on the first show.
        super.show();
        tv_supMoney.setText("余额支付(" + AppSession.getBalance() + ")");
    }

    @OnClick({R.id.iv_s1, R.id.iv_s2, R.id.iv_s3, R.id.cl_1, R.id.cl_2, R.id.cl_3, R.id.tv_pay})
    public void isClick(View view) {

        switch (view.getId()) {
            case R.id.tv_pay:
                // This branch does not dismiss the dialog.
                listener.onItemSelected(selectedType);
                break;
            case R.id.cl_1:
                imageViews[0].setChecked(true);
                imageViews[1].setChecked(false);
                imageViews[2].setChecked(false);
                selectedType = 1;
                break;
            case R.id.cl_2:
                imageViews[0].setChecked(false);
                imageViews[1].setChecked(true);
                imageViews[2].setChecked(false);
                selectedType = 2;
                break;
            case R.id.cl_3:
                imageViews[0].setChecked(false);
                imageViews[1].setChecked(false);
                imageViews[2].setChecked(true);
                selectedType = 3;
                break;
            // A tapped radio button checks itself, so these branches only clear the other two. A
            // row tap sets all three explicitly.
            case R.id.iv_s1:
                selectedType = 1;
                imageViews[1].setChecked(false);
                imageViews[2].setChecked(false);
                break;
            case R.id.iv_s2:
                selectedType = 2;
                imageViews[0].setChecked(false);
                imageViews[2].setChecked(false);
                break;
            case R.id.iv_s3:
                selectedType = 3;
                imageViews[0].setChecked(false);
                imageViews[1].setChecked(false);
                break;
        }
    }
}
