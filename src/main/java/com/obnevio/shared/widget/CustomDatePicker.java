/*
 * Shows a bottom sheet of number wheels for year, month, day, hour and minute, limited to a start
 * and end time parsed in the constructor. show builds the dialog once, pulls the wanted date into
 * range, stores it in selectedTime and sets the wheels from it. Each wheel change runs
 * readPickers, which writes the wheels into selectedTime, then updateRanges, which narrows the
 * wheels to the range and shows selectedTime again; this order keeps selectedTime and the wheels
 * in step. Confirm reads the wheels once more, closes the dialog and passes the formatted date to
 * the listener.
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Bottom dialog for picking a date between a start and an end time. The pick is reported as
 * "yyyy-MM-dd HH:mm:ss"; fields finer than the mode are reported as their lowest value, so
 * mode 0 (year and month) gives "2019-05-01 00:00:00" and mode 1 (year, month, day) gives
 * "2019-05-17 00:00:00". Mode 2, the default, adds hour and minute.
 */
public class CustomDatePicker {

    /**
     * Receives the picked date as "yyyy-MM-dd HH:mm:ss". Screens implement one of the two
     * methods; the picker calls onDateSelected, which hands on to onTimeSelected unless it is
     * overridden.
     */
    public interface DateSelectListener {
        default void onDateSelected(String time) {
            onTimeSelected(time);
        }

        default void onTimeSelected(String time) {
        }
    }

    /**
     * Modes are compared with >= elsewhere, so a value above 2 behaves like 2 and a negative one
     * like 0.
     */
    public static final int MODE_MONTH = 0;
    public static final int MODE_DAY = 1;
    public static final int MODE_MINUTE = 2;

    /**
     * Tried in this order by tryParse; the longest pattern comes first because a date format's
     * parse may stop before the end of the text, so "yyyy-MM" tried first would read "2019-05-17"
     * as the first of May.
     */
    private static final String[] INPUT_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy-MM"};

    private final Context context;
    private final DateSelectListener listener;
    private final Calendar startTime;
    private final Calendar endTime;
    /**
     * Shared by show, readPickers, updateRanges and formatSelected as the one current pick, kept
     * between startTime and endTime.
     */
    private final Calendar selectedTime = Calendar.getInstance();

    private int mode = MODE_MINUTE;
    private boolean loop = true;
    private boolean canShowAnim = true;
    private boolean timeShown = true;

    /**
     * Built on the first show and reused after that, so later shows only reset the columns and
     * wheels.
     */
    private Dialog dialog;
    private NumberPicker yearPicker, monthPicker, dayPicker, hourPicker, minutePicker;
    private View dayColumn, hourColumn, minuteColumn;

    /**
     * @param startDate first selectable time, "yyyy-MM-dd HH:mm:ss"
     * @param endDate   last selectable time, same format
     */
    public CustomDatePicker(Context context, DateSelectListener listener, String startDate, String endDate) {
        this.context = context;
        this.listener = listener;
        // An unreadable, null or blank date falls back to the current time here.
        startTime = parse(startDate);
        endTime = parse(endDate);
        // A start after the end is moved onto the end, leaving a single allowed instant instead of
        // a reversed range the wheels could not hold.
        if (startTime.after(endTime)) {
            startTime.setTimeInMillis(endTime.getTimeInMillis());
        }
    }

    /**
     * 0 picks year and month, 1 adds the day, 2 adds hour and minute.
     */
    public void setMode(int mode) {
        // Column visibility is read at the next show, while formatSelected reads the mode at
        // confirm time.
        this.mode = mode;
    }

    /**
     * setType, setDisplayMode and setScrollUnit only forward to setMode.
     */
    public void setType(int type) {
        setMode(type);
    }

    public void setDisplayMode(int displayMode) {
        setMode(displayMode);
    }

    public void setScrollUnit(int scrollUnit) {
        setMode(scrollUnit);
    }

    /**
     * Whether the wheels wrap around from their last value to their first.
     */
    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    /**
     * setLoopEnabled and setScrollLoop only forward to setLoop.
     */
    public void setLoopEnabled(boolean loopEnabled) {
        setLoop(loopEnabled);
    }

    public void setScrollLoop(boolean scrollLoop) {
        setLoop(scrollLoop);
    }

    /**
     * Whether the dialog slides in from the bottom.
     */
    public void setCanShowAnim(boolean canShowAnim) {
        this.canShowAnim = canShowAnim;
    }

    /**
     * With false, hour and minute are hidden even in mode 2.
     */
    public void setTimeShown(boolean timeShown) {
        this.timeShown = timeShown;
    }

    /**
     * Opens the picker on the given date.
     */
    public void setSelectedDate(String date) {
        show(date);
    }

    /**
     * Opens the picker on the given date ("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm",
     * "yyyy-MM-dd" or "yyyy-MM"). A date that can't be read opens on the current time; any
     * date is kept inside the start and end times.
     */
    public void show(String date) {
        // "2019-05" parses as 1 May 2019 at 00:00; null or text matching no pattern gives null and
        // falls back to now.
        Calendar wanted = tryParse(date);
        if (wanted == null) {
            wanted = Calendar.getInstance();
        }
        // With a start of 2019-05-17 10:30, asking for 2019-01-01 opens on 2019-05-17 10:30.
        if (wanted.before(startTime)) {
            wanted.setTimeInMillis(startTime.getTimeInMillis());
        } else if (wanted.after(endTime)) {
            wanted.setTimeInMillis(endTime.getTimeInMillis());
        }
        selectedTime.setTimeInMillis(wanted.getTimeInMillis());
        if (dialog == null) {
            createDialog();
        }
        // Hidden columns still hold wheel values; formatSelected zeroes those fields instead, so
        // hiding only changes what is seen.
        boolean showTime = mode >= MODE_MINUTE && timeShown;
        dayColumn.setVisibility(mode >= MODE_DAY ? View.VISIBLE : View.GONE);
        hourColumn.setVisibility(showTime ? View.VISIBLE : View.GONE);
        minuteColumn.setVisibility(showTime ? View.VISIBLE : View.GONE);
        // The year wheel needs only the overall bounds, so it is set here on each show; the wheels
        // to its right depend on selectedTime and are set by updateRanges.
        yearPicker.setMinValue(startTime.get(Calendar.YEAR));
        yearPicker.setMaxValue(endTime.get(Calendar.YEAR));
        yearPicker.setValue(selectedTime.get(Calendar.YEAR));
        yearPicker.setWrapSelectorWheel(loop);
        updateRanges();
        Window window = dialog.getWindow();
        if (window != null) {
            // 0 clears the window animation, so the dialog appears without sliding.
            window.setWindowAnimations(canShowAnim ? android.R.style.Animation_InputMethod : 0);
        }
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
        // The title takes the leftover width (width 0, weight 1), keeping cancel and confirm at
        // the two ends.
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(48)));
        bar.addView(title, new LinearLayout.LayoutParams(0, dp(48), 1));
        bar.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(48)));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        yearPicker = new NumberPicker(context);
        monthPicker = new NumberPicker(context);
        dayPicker = new NumberPicker(context);
        hourPicker = new NumberPicker(context);
        minutePicker = new NumberPicker(context);
        // The order of addition is the left-to-right order of the wheels; dayColumn, hourColumn
        // and minuteColumn are kept so show can hide them by mode.
        wheels.addView(column(yearPicker, "年"));
        wheels.addView(column(monthPicker, "月"));
        dayColumn = column(dayPicker, "日");
        wheels.addView(dayColumn);
        hourColumn = column(hourPicker, "时");
        wheels.addView(hourColumn);
        minuteColumn = column(minutePicker, "分");
        wheels.addView(minuteColumn);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Pads single digits, so month 5 reads "05"; the year wheel keeps its plain number.
        NumberPicker.Formatter twoDigits = new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return String.format(Locale.CHINA, "%02d", value);
            }
        };
        monthPicker.setFormatter(twoDigits);
        dayPicker.setFormatter(twoDigits);
        hourPicker.setFormatter(twoDigits);
        minutePicker.setFormatter(twoDigits);

        // One listener serves all five wheels: readPickers first turns the wheels into
        // selectedTime, then updateRanges narrows the wheels to what selectedTime allows, e.g.
        // scrolling to the start year raises the month wheel's minimum to the start month.
        NumberPicker.OnValueChangeListener changeListener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                readPickers();
                updateRanges();
            }
        };
        yearPicker.setOnValueChangedListener(changeListener);
        monthPicker.setOnValueChangedListener(changeListener);
        dayPicker.setOnValueChangedListener(changeListener);
        hourPicker.setOnValueChangedListener(changeListener);
        minutePicker.setOnValueChangedListener(changeListener);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the wheels again so the value the user last scrolled to is in selectedTime
                // before the dialog closes and the listener gets the text.
                readPickers();
                dialog.dismiss();
                if (listener != null) {
                    listener.onDateSelected(formatSelected());
                }
            }
        });

        dialog.setContentView(root);
        // Tapping outside closes the dialog like cancel, without calling the listener.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            // Bottom gravity with full width and wrapped height gives a sheet along the bottom of
            // the screen.
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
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

    private View column(NumberPicker picker, String unit) {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.HORIZONTAL);
        column.setGravity(Gravity.CENTER_VERTICAL);
        // Keeps the wheel's inner text field from taking focus, so the wheel is only scrolled and
        // no keyboard opens for it.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        column.addView(picker);
        TextView label = new TextView(context);
        label.setText(unit);
        label.setTextColor(Color.parseColor("#333333"));
        label.setPadding(dp(2), 0, dp(8), 0);
        column.addView(label);
        return column;
    }

    /**
     * Copies the wheel values into selectedTime, clamping the day to the length of the month
     * (31 March to February gives the last day of February).
     */
    private void readPickers() {
        int year = yearPicker.getValue();
        // The wheel shows months 1 to 12 while Calendar counts them from 0.
        int month = monthPicker.getValue() - 1;
        // probe is cleared and set to day 1 so getActualMaximum reports the length of the chosen
        // month, e.g. 28 for February 2019 and 29 for February 2020.
        Calendar probe = Calendar.getInstance();
        probe.clear();
        probe.set(year, month, 1);
        int day = Math.min(dayPicker.getValue(), probe.getActualMaximum(Calendar.DAY_OF_MONTH));
        // Seconds and milliseconds are set to zero here; the clamp below can bring back those of
        // startTime or endTime.
        selectedTime.set(year, month, day, hourPicker.getValue(), minutePicker.getValue(), 0);
        selectedTime.set(Calendar.MILLISECOND, 0);
        // Wheel values can still fall outside the range: with a start of 10:30 on the start day,
        // moving the hour wheel from 11 to 10 while the minute shows 15 gives 10:15, which is
        // pulled up to 10:30.
        if (selectedTime.before(startTime)) {
            selectedTime.setTimeInMillis(startTime.getTimeInMillis());
        } else if (selectedTime.after(endTime)) {
            selectedTime.setTimeInMillis(endTime.getTimeInMillis());
        }
    }

    /**
     * Narrows each wheel to the values allowed by the wheels to its left, so the start and end
     * times can't be passed, then shows selectedTime on the wheels.
     */
    private void updateRanges() {
        // Each wheel is bounded by the start only while every wheel to its left equals the start,
        // and likewise for the end; e.g. start 2019-05-17 and selected 2019-05-20 give months 5 to
        // 12, days 17 to 31 and hours 0 to 23, since day 20 is past 17.
        int year = selectedTime.get(Calendar.YEAR);
        boolean atStartYear = year == startTime.get(Calendar.YEAR);
        boolean atEndYear = year == endTime.get(Calendar.YEAR);
        setRange(monthPicker, atStartYear ? startTime.get(Calendar.MONTH) + 1 : 1,
                atEndYear ? endTime.get(Calendar.MONTH) + 1 : 12, selectedTime.get(Calendar.MONTH) + 1);

        int month = selectedTime.get(Calendar.MONTH);
        boolean atStartMonth = atStartYear && month == startTime.get(Calendar.MONTH);
        boolean atEndMonth = atEndYear && month == endTime.get(Calendar.MONTH);
        // Away from the end month the top day is the real length of the selected month, so a
        // leap-year February gets 29.
        setRange(dayPicker, atStartMonth ? startTime.get(Calendar.DAY_OF_MONTH) : 1,
                atEndMonth ? endTime.get(Calendar.DAY_OF_MONTH) : selectedTime.getActualMaximum(Calendar.DAY_OF_MONTH),
                selectedTime.get(Calendar.DAY_OF_MONTH));

        int day = selectedTime.get(Calendar.DAY_OF_MONTH);
        boolean atStartDay = atStartMonth && day == startTime.get(Calendar.DAY_OF_MONTH);
        boolean atEndDay = atEndMonth && day == endTime.get(Calendar.DAY_OF_MONTH);
        setRange(hourPicker, atStartDay ? startTime.get(Calendar.HOUR_OF_DAY) : 0,
                atEndDay ? endTime.get(Calendar.HOUR_OF_DAY) : 23, selectedTime.get(Calendar.HOUR_OF_DAY));

        int hour = selectedTime.get(Calendar.HOUR_OF_DAY);
        boolean atStartHour = atStartDay && hour == startTime.get(Calendar.HOUR_OF_DAY);
        boolean atEndHour = atEndDay && hour == endTime.get(Calendar.HOUR_OF_DAY);
        setRange(minutePicker, atStartHour ? startTime.get(Calendar.MINUTE) : 0,
                atEndHour ? endTime.get(Calendar.MINUTE) : 59, selectedTime.get(Calendar.MINUTE));
    }

    /**
     * Clamps value into min..max before showing it, e.g. 31 in a 1 to 28 range shows 28; Math.max
     * keeps the maximum from going below zero, which NumberPicker rejects.
     */
    private void setRange(NumberPicker picker, int min, int max, int value) {
        // The old range may not hold the new bounds, so the value is reset before they change.
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(max, 0));
        picker.setMinValue(min);
        picker.setValue(Math.max(min, Math.min(max, value)));
        // Wrapping is set again after each range change, following the loop flag.
        picker.setWrapSelectorWheel(loop);
    }

    private String formatSelected() {
        // Reads selectedTime, which readPickers has just updated on confirm; seconds are always
        // written as 00.
        int day = mode >= MODE_DAY ? selectedTime.get(Calendar.DAY_OF_MONTH) : 1;
        boolean withTime = mode >= MODE_MINUTE && timeShown;
        int hour = withTime ? selectedTime.get(Calendar.HOUR_OF_DAY) : 0;
        int minute = withTime ? selectedTime.get(Calendar.MINUTE) : 0;
        return String.format(Locale.CHINA, "%04d-%02d-%02d %02d:%02d:00", selectedTime.get(Calendar.YEAR),
                selectedTime.get(Calendar.MONTH) + 1, day, hour, minute);
    }

    /**
     * Used for the range bounds, where an unreadable date becomes the current time.
     */
    private static Calendar parse(String date) {
        Calendar calendar = tryParse(date);
        return calendar != null ? calendar : Calendar.getInstance();
    }

    /**
     * Blank or null input returns null without trying a pattern; otherwise the trimmed text is
     * tried against each pattern with lenient parsing off, so out-of-range fields such as month 13
     * fail that pattern instead of rolling into the next year.
     */
    private static Calendar tryParse(String date) {
        if (date == null || date.trim().length() == 0) {
            return null;
        }
        for (String pattern : INPUT_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            format.setLenient(false);
            try {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(format.parse(date.trim()));
                return calendar;
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        // null tells show to fall back to the current time.
        return null;
    }

    private int dp(float value) {
        // Converts density-independent pixels to whole pixels for this screen, truncating any
        // fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
