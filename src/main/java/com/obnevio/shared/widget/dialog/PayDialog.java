/*
 * Shows a bottom sheet of six payment choices as radio buttons, with the choice passed to the
 * constructor checked when it opens. Tapping either a button or its row reports that choice's
 * index, 0 to 5, to a CommonDropDialog.OnItemSelectedListener and then closes the dialog. onCreate
 * binds the views before updateChecked reads them.
 */
package com.obnevio.shared.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

public class PayDialog extends Dialog {
    /**
     * Called once per tap, with the chosen index, before dismiss.
     */
    private CommonDropDialog.OnItemSelectedListener payListener;
    /**
     * Array order follows the ids, so imageViews[i] stands for index i both in updateChecked and
     * in isClick.
     */
    @BindViews({R.id.iv_s1, R.id.iv_s2, R.id.iv_s3, R.id.iv_s4, R.id.iv_s5, R.id.iv_s6})
    RadioButton[] imageViews;
    private String label = "";
    private Context context;
    private double amount;
    private int selectedIndex;

    /**
     * A selectedIndex outside 0–5 leaves every button unchecked.
     */
    public PayDialog(@NonNull Context context, int selectedIndex, double amount, CommonDropDialog.OnItemSelectedListener payListener) {
        super(context, R.style.Theme_Light_Dialog);
        this.context = context;
        this.payListener = payListener;
        this.selectedIndex = selectedIndex;
        this.amount = amount;
    }

    /**
     * Radio ids and row ids map pairwise to the same index: iv_s3 and cl_3 both report 2.
     */
    @OnClick({R.id.iv_s1, R.id.iv_s2, R.id.iv_s3, R.id.iv_s4, R.id.iv_s5, R.id.iv_s6, R.id.cl_1, R.id.cl_2, R.id.cl_3, R.id.cl_4, R.id.cl_5, R.id.cl_6})
    public void isClick(View v) {
        switch (v.getId()) {
            case R.id.iv_s1:
                payListener.onItemSelected(0);
                dismiss();
                break;
            case R.id.iv_s2:
                payListener.onItemSelected(1);
                dismiss();
                break;
            case R.id.iv_s3:
                payListener.onItemSelected(2);
                dismiss();
                break;
            case R.id.iv_s4:
                payListener.onItemSelected(3);
                dismiss();
                break;
            case R.id.iv_s5:
                payListener.onItemSelected(4);
                dismiss();
                break;
            case R.id.iv_s6:
                payListener.onItemSelected(5);
                dismiss();
                break;
            case R.id.cl_1:
                payListener.onItemSelected(0);
                dismiss();
                break;
            case R.id.cl_2:
                payListener.onItemSelected(1);
                dismiss();
                break;
            case R.id.cl_3:
                payListener.onItemSelected(2);
                dismiss();
                break;
            case R.id.cl_4:
                payListener.onItemSelected(3);
                dismiss();
                break;
            case R.id.cl_5:
                payListener.onItemSelected(4);
                dismiss();
                break;
            case R.id.cl_6:
                payListener.onItemSelected(5);
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_dialog_dialog_layout);
        ButterKnife.bind(this);
        UiUtils.setupDialogWindow(getWindow(), Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        // Must run after ButterKnife.bind, because imageViews is null until then.
        updateChecked();
    }

    /**
     * Checks only the button at selectedIndex and unchecks the rest, overriding any checked state
     * set in the layout.
     */
    private void updateChecked() {
        for (int i = 0; i < imageViews.length; i++) {
            if (i == selectedIndex)
                imageViews[i].setChecked(true);
            else
                imageViews[i].setChecked(false);
        }
    }
}
