/*
 * A bottom dialog offering twelve text options in four groups of three, plus a close button.
 * Tapping an option reports its text to an ItemSelectCallback and dismisses. onCreate inflates the
 * layout, and initViews finds the views, makes the dialog their click handler and collects them in
 * optionViews in order A1 to D3. onClick maps the tapped view to its option, selectOption reports
 * it and disables every other option, and onStart makes them all clickable again before the next
 * showing.
 */
package com.obnevio.shared.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

/**
 * onClick needs the fields that initViews sets, and initViews runs from onCreate, which the
 * framework calls when the dialog is first created or shown.
 */
public class TradeFilterDialog extends Dialog implements View.OnClickListener {
    private TextView closeButton;
    private TextView optionA1;
    private TextView optionA2;
    private TextView optionA3;
    private TextView optionB1;
    private TextView optionB2;
    private TextView optionB3;
    private TextView optionC1;
    private TextView optionC2;
    private TextView optionC3;
    private TextView optionD1;
    private TextView optionD2;
    private TextView optionD3;

    private Context context;
    private ItemSelectCallback listener;
    private String label = "";
    private List<TextView> optionViews = new ArrayList<>();

    public TradeFilterDialog(Context context, ItemSelectCallback listener) {
        super(context, R.style.Theme_Light_Dialog);
        this.context = context;
        this.listener = listener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_trade_filter);
        UiUtils.setWindowGravity(getWindow(), Gravity.BOTTOM);
        // A tap outside the window also closes the dialog, and no callback is made.
        setCanceledOnTouchOutside(true);
        initViews();
    }

    private void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setAutoMeasureEnabled(true);

        closeButton = findViewById(R.id.closeBtn);
        closeButton.setOnClickListener(this);

        optionA1 = findViewById(R.id.a1);
        optionA2 = findViewById(R.id.a2);
        optionA3 = findViewById(R.id.a3);

        optionB1 = findViewById(R.id.b1);
        optionB2 = findViewById(R.id.b2);
        optionB3 = findViewById(R.id.b3);

        optionC1 = findViewById(R.id.c1);
        optionC2 = findViewById(R.id.c2);
        optionC3 = findViewById(R.id.c3);

        optionD1 = findViewById(R.id.d1);
        optionD2 = findViewById(R.id.d2);
        optionD3 = findViewById(R.id.d3);
        optionA1.setOnClickListener(this);
        optionA2.setOnClickListener(this);
        optionA3.setOnClickListener(this);
        optionB1.setOnClickListener(this);
        optionB2.setOnClickListener(this);
        optionB3.setOnClickListener(this);
        optionC1.setOnClickListener(this);
        optionC2.setOnClickListener(this);
        optionC3.setOnClickListener(this);
        optionD1.setOnClickListener(this);
        optionD2.setOnClickListener(this);
        optionD3.setOnClickListener(this);

        // selectOption walks the views in this order, A1 to D3. A view must be in this list to be
        // disabled after a selection and re-enabled in onStart.
        optionViews.add(optionA1);
        optionViews.add(optionA2);
        optionViews.add(optionA3);
        optionViews.add(optionB1);
        optionViews.add(optionB2);
        optionViews.add(optionB3);
        optionViews.add(optionC1);
        optionViews.add(optionC2);
        optionViews.add(optionC3);
        optionViews.add(optionD1);
        optionViews.add(optionD2);
        optionViews.add(optionD3);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each show starts with every option clickable again.
        for (TextView option : optionViews) {
            option.setClickable(true);
        }
    }

    @Override
    public void onClick(View v) {
        // Views are matched by id. The close button dismisses without a callback, and an id that
        // matches none of the thirteen views is ignored.
        if (v.getId() == closeButton.getId()) {
            this.dismiss();
        } else if (v.getId() == optionA1.getId()) {
            selectOption(optionA1);
        } else if (v.getId() == optionA2.getId()) {
            selectOption(optionA2);
        } else if (v.getId() == optionA3.getId()) {
            selectOption(optionA3);
        } else if (v.getId() == optionB1.getId()) {
            selectOption(optionB1);
        } else if (v.getId() == optionB2.getId()) {
            selectOption(optionB2);
        } else if (v.getId() == optionB3.getId()) {
            selectOption(optionB3);
        } else if (v.getId() == optionC1.getId()) {
            selectOption(optionC1);
        } else if (v.getId() == optionC2.getId()) {
            selectOption(optionC2);
        } else if (v.getId() == optionC3.getId()) {
            selectOption(optionC3);
        } else if (v.getId() == optionD1.getId()) {
            selectOption(optionD1);
        } else if (v.getId() == optionD2.getId()) {
            selectOption(optionD2);
        } else if (v.getId() == optionD3.getId()) {
            selectOption(optionD3);
        }
    }

    private void selectOption(TextView v){
        // The loop walks all twelve views even after the match. For example, tapping B2 reports
        // (1, B2's text), dismisses, and leaves B2 clickable and the other eleven not clickable.
        // Those eleven ignore taps until onStart runs again.
        for (int i = 0; i < optionViews.size(); i++) {
            TextView temp = optionViews.get(i);
            if (v.getId() == temp.getId()) {
                temp.setClickable(true);
                // The first argument is always the constant 1; the second is the option's current
                // text.
                listener.onSelected(1, v.getText().toString());
                this.dismiss();
            } else {
                temp.setClickable(false);
            }
        }
    }
}
