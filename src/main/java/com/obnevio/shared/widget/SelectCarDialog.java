/*
 * A bottom-anchored dialog for picking a card type and a bank from two radio groups. onCreate
 * inflates the layout and runs initViews, which checks one button in each group, sets each group's
 * listener to copy the checked button's label into selectedCardType or selectedBank, and hooks up
 * the cancel and confirm texts. Confirm passes the two stored strings to the OnConfirmListener and
 * dismisses. Cancel, or a tap outside, dismisses without a callback.
 */
package com.obnevio.shared.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

public class SelectCarDialog extends Dialog implements View.OnClickListener{
    private Context context ;
    private RadioGroup cardTypeGroup, bankGroup;
    private TextView cancelView, sureView;
    private RadioButton storageCardRadio, bankRadio;
    /**
     * These defaults are reported when the user confirms without changing a group; the group
     * listeners overwrite them with button labels.
     */
    private String selectedCardType = "储蓄卡";
    private String selectedBank = "中国银行";
    public OnConfirmListener confirmListener;

    public SelectCarDialog(Context context) {
        //给dialog 添加style
        super(context, R.style.Theme_Light_Dialog);
        this.context = context;


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bankcar_selector);
        UiUtils.setWindowGravity(getWindow(), Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        initViews();
    }

    private void initViews(){

        storageCardRadio = (RadioButton) findViewById(R.id.rb_1_1);
        storageCardRadio.setChecked(true);;
        bankRadio = (RadioButton) findViewById(R.id.rb_2_1);
        bankRadio.setChecked(true);;
        cardTypeGroup = (RadioGroup) findViewById(R.id.rg_1);
        bankGroup = (RadioGroup) findViewById(R.id.rg_2);
        // The listeners are bound after the initial setChecked calls, so those checks leave the
        // default strings as they are.
        bindListeners();

        cancelView = (TextView) findViewById(R.id.tv_cancle);
        cancelView.setOnClickListener(this);
        sureView = (TextView) findViewById(R.id.tv_sure);
        sureView.setOnClickListener(this);
    }

    private void bindListeners(){
        cardTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Looks up the checked button by id on the dialog and stores its label; the
                // argument i carries the same checked id.
                RadioButton radioButton = (RadioButton) findViewById(radioGroup.getCheckedRadioButtonId());
                selectedCardType = radioButton.getText().toString();
            }
        });

        bankGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                RadioButton radioButton = (RadioButton) findViewById(radioGroup.getCheckedRadioButtonId());
                selectedBank = radioButton.getText().toString();
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_cancle:
                dismiss();
                break;
            // Bank is passed first and card type second, matching onConfirm's parameter order.
            case R.id.tv_sure:
                // setOnConfirmListener must have been called before the user confirms.
                confirmListener.onConfirm(selectedBank, selectedCardType);
                dismiss();
                break;


        }

    }

    public void setOnConfirmListener(OnConfirmListener confirmListener){
        this.confirmListener = confirmListener;
    }

    public interface OnConfirmListener{
        void onConfirm(String bank, String cardType);
    }
}
