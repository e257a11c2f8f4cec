/*
 * Shows a bottom-anchored, full-width dialog with three wheels of the digits 0 to 9 and hands the
 * three chosen digits to an OnConfirmListener. The constructor builds the dialog and looks up its
 * views once. Each show call refills the wheels, sets their start digits, re-registers the select
 * listeners that keep the selected fields current, and then displays the dialog. Confirming passes
 * the three selected strings to the listener and dismisses; cancelling only dismisses, so the
 * listener hears nothing.
 */
package com.obnevio.shared.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;

public class DigitPickerDialog {
    private Context context;
    private Dialog dialog;
    private OnConfirmListener listener;
    private DatePickerView pickerFirst;
    private DatePickerView pickerSecond;
    private DatePickerView pickerThird;
    private TextView cancelView;
    private TextView selectView;
    private ArrayList<String> firstItems = new ArrayList<>();
    private ArrayList<String> secondItems = new ArrayList<>();
    private ArrayList<String> thirdItems = new ArrayList<>();
    /**
     * Each selected value takes the wheel's start digit on show, then the value its select listener reports.
     */
    private String selectedFirst = "0";
    private String selectedSecond = "0";
    private String selectedThird = "0";

    /**
     * initDialog must run before bindViews, because the view lookups read from the content view
     * that initDialog installs.
     */
    public DigitPickerDialog(Context context, OnConfirmListener listener) {
        this.context = context;
        this.listener = listener;
        initDialog();
        bindViews();
    }

    private void initDialog() {
        if (null != dialog) {
            return;
        }
        dialog = new Dialog(context, R.style.time_dialog);

        // With cancelable off, neither the back key nor an outside tap closes the dialog; in this
        // class only the two buttons wired in bindViews dismiss it.
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.discount_picker);
        Window window = dialog.getWindow();

        window.setGravity(Gravity.BOTTOM);
        final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        final WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The width is the default display's width in pixels, so the sheet spans the screen; with
        // bottom gravity it sits along the lower edge.
        layoutParams.width = displayMetrics.widthPixels;
        window.setAttributes(layoutParams);
    }

    private void bindViews() {
        pickerFirst = (DatePickerView) dialog.findViewById(R.id.pv_1);
        pickerSecond = (DatePickerView) dialog.findViewById(R.id.pv_2);
        pickerThird = (DatePickerView) dialog.findViewById(R.id.pv_3);
        cancelView = (TextView) dialog.findViewById(R.id.tv_cancle);
        selectView = (TextView) dialog.findViewById(R.id.tv_select);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        selectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If no wheel was moved, this reports the arguments of the last show call:
                // show("1", "2", "3") followed by a confirm gives ("1", "2", "3").
                listener.onConfirm(selectedFirst, selectedSecond, selectedThird);
                dialog.dismiss();
            }
        });
    }

    /**
     * Called on every show, after populatePickers, so each wheel writes the value it reports
     * straight into its own selected field.
     */
    private void bindSelectListeners() {
        pickerFirst.setOnSelectListener(new DatePickerView.OnSelectListener() {

            @Override
            public void onSelect(String selectDouble) {
                selectedFirst = selectDouble;
            }
        });
        pickerSecond.setOnSelectListener(new DatePickerView.OnSelectListener() {

            @Override
            public void onSelect(String selectDouble) {
                selectedSecond = selectDouble;
            }
        });
        pickerThird.setOnSelectListener(new DatePickerView.OnSelectListener() {

            @Override
            public void onSelect(String selectDouble) {
                selectedThird = selectDouble;
            }
        });
    }

    /**
     * Order matters: the wheels get their data and start digits and the fields are reset to those
     * digits before the listeners are attached and the dialog appears.
     */
    public void show(String showFirst, String showSecond, String showThird) {
        populatePickers(showFirst, showSecond, showThird);
        bindSelectListeners();
        dialog.show();
    }

    private void populatePickers(String showFirst, String showSecond, String showThird) {
        // Clearing first keeps each list at exactly ten entries across repeated shows; without it
        // a second show would hand each wheel twenty.
        firstItems.clear();
        secondItems.clear();
        thirdItems.clear();
        for (int i = 0; i < 10; i++) {
            firstItems.add(i + "");
        }
        pickerFirst.setData(firstItems);
        pickerFirst.setSelected(showFirst);
        selectedFirst = showFirst;

        for (int i = 0; i < 10; i++) {
            secondItems.add(i + "");
        }
        pickerSecond.setData(secondItems);
        pickerSecond.setSelected(showSecond);
        selectedSecond = showSecond;

        for (int i = 0; i < 10; i++) {
            thirdItems.add(i + "");
        }
        pickerThird.setData(thirdItems);
        pickerThird.setSelected(showThird);
        selectedThird = showThird;
        // Each list holds ten entries at this point, so all three wheels are made scrollable; a
        // list of one entry or none would lock its wheel.
        pickerFirst.setCanScroll(firstItems.size() > 1);
        pickerSecond.setCanScroll(secondItems.size() > 1);
        pickerThird.setCanScroll(thirdItems.size() > 1);
    }

    /**
     * The three digits arrive as strings, in wheel order first, second, third.
     */
    public interface OnConfirmListener {
        void onConfirm(String selectOne, String selectTwo, String selectThree);
    }
}
