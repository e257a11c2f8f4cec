/*
 * Wraps a bottom, full-width Dialog that holds a DatePickerView filled with string items. The
 * constructor builds the dialog and binds its views. show(item) attaches the selection listener,
 * preselects item with a short pulse animation and then displays the dialog. Confirm passes the
 * field selected, which changes only through the picker's OnSelectListener, to OnConfirmListener;
 * both buttons dismiss the dialog.
 */
package com.obnevio.shared.widget;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.yiyanjia.dsdorg.R;

import java.util.List;

public class SelectPickerDialog {

    private Context context;
    private OnConfirmListener listener;
    private Dialog dialog;
    private String title;
    private List<String> items;
    private DatePickerView pickerView;
    private String selected;
    private TextView confirmView;
    private TextView cancelView;
    private TextView titleView;

    public SelectPickerDialog(Context context, OnConfirmListener listener, String title, List<String> items) {
        this.context = context;
        this.items = items;
        this.title = title;
        this.listener = listener;
        createDialog();
        initViews();
    }

    private void createDialog() {
        // The null check builds the dialog at most once per instance.
        if (dialog == null) {
            dialog = new Dialog(context, R.style.time_dialog);
            // The dialog is not cancelable, so the back key does not close it and only the cancel
            // and confirm buttons do.
            dialog.setCancelable(false);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            dialog.setContentView(R.layout.custom_select_picker);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics d = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(d);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Sets the width to the display's pixel width, so a 1080-pixel screen gives a
            // 1080-pixel-wide sheet spanning edge to edge.
            lp.width = d.widthPixels;
            window.setAttributes(lp);
        }
    }

    private void initViews() {
        pickerView = (DatePickerView) dialog.findViewById(R.id.select_pv);
        titleView = (TextView) dialog.findViewById(R.id.tv_title);
        cancelView = (TextView) dialog.findViewById(R.id.tv_cancle);
        confirmView = (TextView) dialog.findViewById(R.id.tv_select);
        // The data is set before the title and listeners, so the picker has its items before show
        // calls setSelected.
        pickerView.setData(items);
        titleView.setText(title);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                (listener).onConfirm(selected);
                dialog.dismiss();
            }
        });
        pickerView.setIsLoop(true);
    }

    private void setPickerListener() {
        pickerView.setOnSelectListener(new DatePickerView.OnSelectListener() {
            @Override
            public void onSelect(String text) {
                selected = text;
            }
        });
    }

    private void animateView(View view) {
        // Over 200 ms the view fades to transparent and back while growing to 1.3 times its size
        // and returning.
        PropertyValuesHolder holder1 = PropertyValuesHolder.ofFloat("alpha", 1f, 0f, 1f);
        PropertyValuesHolder holder2 = PropertyValuesHolder.ofFloat("scaleX", 1f, 1.3f, 1f);
        PropertyValuesHolder holder3 = PropertyValuesHolder.ofFloat("scaleY", 1f, 1.3f, 1f);
        ObjectAnimator.ofPropertyValuesHolder(view, holder1, holder2, holder3).setDuration(200).start();
    }

    /**
     * The listener is attached on every show, which replaces any earlier one, before the item is
     * preselected.
     */
    public void show(String item) {
        setPickerListener();
        select(item);
        dialog.show();
    }

    public void select(String item) {
        pickerView.setSelected(item);
        animateView(pickerView);
        updateScroll();
    }

    private void updateScroll() {
        // Scrolling is enabled only with two or more items; with zero or one item the picker stays
        // fixed.
        pickerView.setCanScroll(items.size() > 1);
    }

    public interface OnConfirmListener {
        void onConfirm(String selected);
    }

}
