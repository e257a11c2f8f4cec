/*
 * Shows a bottom sheet with an hour wheel and a minute wheel and reports the pick to a listener as
 * two-digit text. setHour and setMinute store start values in the hour and minute fields, show
 * builds the dialog on first use and puts those values on the wheels, and confirm copies the
 * wheels back into the same fields before calling the listener. So the next show opens on the last
 * confirmed time, while cancel and tapping outside leave the fields as they were. Before any
 * setter or confirm both fields are 0, so the wheels open at 00:00.
 */
package com.obnevio.shared.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.yiyanjia.dsdorg.R;

import java.util.Locale;

/**
 * Bottom dialog with an hour wheel (00-23) and a minute wheel (00-59). Both are reported as
 * two-digit strings, e.g. "08" and "05".
 */
public class CustomSelectHourAndMinute {

    /**
     * Called only on confirm, after the dialog has closed.
     */
    public interface OnTimePickedListener {
        void onTimePicked(String hour, String minute);
    }

    private final Context context;
    /**
     * May stay null, in which case confirm closes the dialog without reporting.
     */
    private OnTimePickedListener listener;
    /**
     * Start values for the wheels, always within 0 to 23 and 0 to 59 because they are set only
     * through clamp or from the wheels.
     */
    private int hour;
    private int minute;

    private Dialog dialog;
    private NumberPicker hourPicker, minutePicker;

    public CustomSelectHourAndMinute(Context context) {
        this.context = context;
    }

    public void setOnTimePickedListener(OnTimePickedListener listener) {
        this.listener = listener;
    }

    /**
     * Hour the wheel opens on, "00" to "23". Text that is not a number leaves the hour as it was.
     */
    public void setHour(String hour) {
        this.hour = clamp(hour, this.hour, 23);
    }

    /**
     * Minute the wheel opens on, "00" to "59".
     */
    public void setMinute(String minute) {
        // Text that is not a number leaves the minute unchanged; "75" becomes 59.
        this.minute = clamp(minute, this.minute, 59);
    }

    public void show() {
        if (dialog == null) {
            createDialog();
        }
        // Set on every show, so values changed by setHour or setMinute while the dialog was closed
        // reach the wheels.
        hourPicker.setValue(hour);
        minutePicker.setValue(minute);
        dialog.show();
    }

    private void createDialog() {
        dialog = new Dialog(context, R.style.CustomDialog);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = barButton("取消", Color.parseColor("#999999"));
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setText("选择时间");
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        TextView confirm = barButton("确定", Color.parseColor("#fc4070"));
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(48)));
        bar.addView(title, new LinearLayout.LayoutParams(0, dp(48), 1));
        bar.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(48)));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        NumberPicker.Formatter twoDigits = new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return String.format(Locale.CHINA, "%02d", value);
            }
        };
        // Both wheels wrap, so scrolling past 23 comes back to 00.
        hourPicker = wheel(0, 23, twoDigits);
        minutePicker = wheel(0, 59, twoDigits);
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        wheels.addView(hourPicker);
        wheels.addView(label("时"));
        wheels.addView(minutePicker);
        wheels.addView(label("分"));
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saved before the callback so the next show opens on this pick.
                hour = hourPicker.getValue();
                minute = minutePicker.getValue();
                dialog.dismiss();
                if (listener != null) {
                    listener.onTimePicked(String.format(Locale.CHINA, "%02d", hour), String.format(Locale.CHINA, "%02d", minute));
                }
            }
        });

        dialog.setContentView(root);
        // Tapping outside closes the dialog like cancel, without the listener.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // The slide-in animation is set once, when the dialog is built.
            window.setWindowAnimations(android.R.style.Animation_InputMethod);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    private NumberPicker wheel(int min, int max, NumberPicker.Formatter formatter) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setFormatter(formatter);
        picker.setWrapSelectorWheel(true);
        // Keeps the wheel's inner text field from taking focus, so no keyboard opens for it.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        return picker;
    }

    private TextView label(String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.parseColor("#333333"));
        view.setPadding(dp(2), 0, dp(12), 0);
        return view;
    }

    private TextView barButton(String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(16), 0, dp(16), 0);
        return view;
    }

    /**
     * Parses the trimmed text and clamps it to 0..max, e.g. "-3" gives 0 and "30" with max 23
     * gives 23; null text or a non-number throws a RuntimeException (NullPointerException or
     * NumberFormatException), which returns fallback.
     */
    private static int clamp(String text, int fallback, int max) {
        try {
            int value = Integer.parseInt(text.trim());
            return Math.max(0, Math.min(max, value));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /**
     * Converts density-independent pixels to whole pixels for this screen, truncating any
     * fraction.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
