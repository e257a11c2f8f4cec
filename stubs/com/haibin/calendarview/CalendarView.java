// Stand-in for the CalendarView library (com.haibin:calendarview, not served by any registry): only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ArrayAdapter;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Month calendar: a weekday bar over a pager of months (1971-2100), each drawn by the MonthView
 * class named in the layout attribute "month_view" (a plain default is used without it). A tap
 * selects a day and reports it to OnDateSelectedListener; days with a scheme from setSchemeDate
 * get their mark. showYearSelectLayout opens a panel with the twelve months of a year.
 */
public class CalendarView extends FrameLayout {

    /**
     * This stub fixes the year range at 1971 to 2100, while the library takes it from the min_year
     * and max_year attributes.
     */
    private static final int MIN_YEAR = 1971;
    private static final int MAX_YEAR = 2100;

    private final Delegate delegate = new Delegate();
    private final ViewPager monthPager;
    private final LinearLayout yearLayout;
    private final TextView yearTitle;
    private String monthViewClassName;
    private int shownYear;
    private int yearPanelYear;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only month_view is read from the layout. The library also reads week_view,
        // week_bar_view, calendar_height and the color attributes, and these have no effect in
        // this stub.
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("month_view".equals(attrs.getAttributeName(i))) {
                    monthViewClassName = attrs.getAttributeValue(i);
                }
            }
        }
        java.util.Calendar now = java.util.Calendar.getInstance();
        delegate.current = newDay(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH), true);
        delegate.current.setCurrentDay(true);
        delegate.selected = delegate.current;
        shownYear = delegate.current.getYear();

        float density = getResources().getDisplayMetrics().density;
        int itemHeight = (int) (56 * density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        LinearLayout weekBar = new LinearLayout(context);
        String[] weeks = {"日", "一", "二", "三", "四", "五", "六"};
        for (String week : weeks) {
            TextView text = new TextView(context);
            text.setText(week);
            text.setGravity(Gravity.CENTER);
            text.setTextColor(0xff333333);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            weekBar.addView(text, new LinearLayout.LayoutParams(0, (int) (40 * density), 1));
        }
        content.addView(weekBar);
        monthPager = new ViewPager(context);
        monthPager.setAdapter(new MonthPagerAdapter());
        content.addView(monthPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight * 6));
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        yearLayout = new LinearLayout(context);
        yearLayout.setOrientation(LinearLayout.VERTICAL);
        yearLayout.setBackgroundColor(Color.WHITE);
        yearLayout.setClickable(true);
        LinearLayout yearBar = new LinearLayout(context);
        yearBar.setGravity(Gravity.CENTER);
        TextView prev = panelText("<");
        prev.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showYear(yearPanelYear - 1);
            }
        });
        yearTitle = panelText("");
        TextView next = panelText(">");
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showYear(yearPanelYear + 1);
            }
        });
        yearBar.addView(prev, new LinearLayout.LayoutParams((int) (56 * density), (int) (48 * density)));
        yearBar.addView(yearTitle, new LinearLayout.LayoutParams(0, (int) (48 * density), 1));
        yearBar.addView(next, new LinearLayout.LayoutParams((int) (56 * density), (int) (48 * density)));
        yearLayout.addView(yearBar);
        GridView monthGrid = new GridView(context);
        monthGrid.setNumColumns(3);
        List<String> months = new ArrayList<>();
        for (int m = 1; m <= 12; m++) {
            months.add(m + "月");
        }
        monthGrid.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, months));
        monthGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                yearLayout.setVisibility(GONE);
                monthPager.setCurrentItem(pageOf(yearPanelYear, position + 1), false);
            }
        });
        yearLayout.addView(monthGrid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        yearLayout.setVisibility(GONE);
        addView(yearLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        monthPager.setCurrentItem(pageOf(delegate.current.getYear(), delegate.current.getMonth()), false);
        monthPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int year = MIN_YEAR + position / 12;
                int month = position % 12 + 1;
                Calendar first = year == delegate.current.getYear() && month == delegate.current.getMonth()
                        ? delegate.current : newDay(year, month, 1, true);
                delegate.select(first, false);
                if (year != shownYear) {
                    shownYear = year;
                    if (delegate.yearChangeListener != null) {
                        delegate.yearChangeListener.onYearChange(year);
                    }
                }
            }
        });
    }

    private TextView panelText(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xff333333);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return view;
    }

    // ---- public API ----

    public int getCurYear() {
        return delegate.current.getYear();
    }

    public int getCurMonth() {
        return delegate.current.getMonth();
    }

    public int getCurDay() {
        return delegate.current.getDay();
    }

    /**
     * The listener is told about the selected day (today at first) once the view has been set up,
     * that is after the screen's set-up code that sets the listener has run; then on every change.
     */
    public void setOnDateSelectedListener(final OnDateSelectedListener listener) {
        delegate.dateSelectedListener = listener;
        if (listener != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (delegate.dateSelectedListener == listener && delegate.selected != null) {
                        listener.onDateSelected(delegate.selected, false);
                    }
                }
            });
        }
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        delegate.yearChangeListener = listener;
    }

    /**
     * Marks days; keys are Calendar.toString() (yyyyMMdd).
     */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        delegate.schemes = schemeDates == null ? new HashMap<String, Calendar>() : schemeDates;
        delegate.refresh();
    }

    public void scrollToCurrent() {
        yearLayout.setVisibility(GONE);
        monthPager.setCurrentItem(pageOf(delegate.current.getYear(), delegate.current.getMonth()), false);
        delegate.select(delegate.current, false);
    }

    /**
     * Opens the panel with the twelve months of year; a tap on a month shows that month.
     */
    public void showYearSelectLayout(int year) {
        showYear(year);
        yearLayout.setVisibility(VISIBLE);
    }

    private void showYear(int year) {
        year = Math.max(MIN_YEAR, Math.min(MAX_YEAR, year));
        boolean changed = year != yearPanelYear;
        yearPanelYear = year;
        yearTitle.setText(year + "年");
        if (changed && yearLayout.getVisibility() == VISIBLE && delegate.yearChangeListener != null) {
            delegate.yearChangeListener.onYearChange(year);
        }
    }

    // ---- months ----

    private static int pageOf(int year, int month) {
        return (year - MIN_YEAR) * 12 + month - 1;
    }

    private Calendar newDay(int year, int month, int day, boolean currentMonth) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setCurrentMonth(currentMonth);
        calendar.setLunar(LunarText.of(year, month, day));
        if (delegate.current != null) {
            calendar.setCurrentDay(calendar.equals(delegate.current));
        }
        Calendar scheme = delegate.schemes.get(calendar.toString());
        if (scheme != null) {
            calendar.mergeScheme(scheme);
        }
        return calendar;
    }

    /**
     * Six weeks starting on the Sunday on or before the first day of the month.
     */
    private List<Calendar> monthDays(int year, int month) {
        java.util.Calendar cursor = java.util.Calendar.getInstance();
        cursor.clear();
        cursor.set(year, month - 1, 1);
        cursor.add(java.util.Calendar.DAY_OF_MONTH, -(cursor.get(java.util.Calendar.DAY_OF_WEEK) - 1));
        List<Calendar> days = new ArrayList<>(42);
        for (int i = 0; i < 42; i++) {
            int y = cursor.get(java.util.Calendar.YEAR);
            int m = cursor.get(java.util.Calendar.MONTH) + 1;
            days.add(newDay(y, m, cursor.get(java.util.Calendar.DAY_OF_MONTH), y == year && m == month));
            cursor.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    private MonthView createMonthView() {
        if (monthViewClassName != null) {
            try {
                return (MonthView) Class.forName(monthViewClassName).getConstructor(Context.class)
                        .newInstance(getContext());
            } catch (Exception e) {
                // Falls back to the plain month view below.
            }
        }
        return new DefaultMonthView(getContext());
    }

    private class MonthPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return (MAX_YEAR - MIN_YEAR + 1) * 12;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            MonthView view = createMonthView();
            view.setTag(position);
            view.setup(delegate, monthDays(MIN_YEAR + position / 12, position % 12 + 1));
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Selection and marks shared by the month pages.
     */
    class Delegate {
        Calendar current;
        Calendar selected;
        Map<String, Calendar> schemes = new HashMap<>();
        OnDateSelectedListener dateSelectedListener;
        OnYearChangeListener yearChangeListener;

        void onDayClicked(Calendar calendar) {
            if (!calendar.isCurrentMonth()) {
                monthPager.setCurrentItem(pageOf(calendar.getYear(), calendar.getMonth()), true);
            }
            select(calendar, true);
        }

        void select(Calendar calendar, boolean isClick) {
            selected = calendar;
            refresh();
            if (dateSelectedListener != null) {
                dateSelectedListener.onDateSelected(calendar, isClick);
            }
        }

        void refresh() {
            for (int i = 0; i < monthPager.getChildCount(); i++) {
                View child = monthPager.getChildAt(i);
                if (child instanceof MonthView && child.getTag() instanceof Integer) {
                    int position = (Integer) child.getTag();
                    ((MonthView) child).setup(this, monthDays(MIN_YEAR + position / 12, position % 12 + 1));
                }
            }
        }
    }

    /**
     * Month view used when the layout names none: day number with lunar text below, a dot for
     * marked days and a round background on the selected day.
     */
    private static class DefaultMonthView extends MonthView {
        DefaultMonthView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 2f - 4,
                    mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
            mSchemeTextPaint.setColor(calendar.getSchemeColor());
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight - 8, 4, mSchemeTextPaint);
            mSchemeTextPaint.setColor(0xff333333);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            float cx = x + mItemWidth / 2f;
            float top = y - mItemHeight / 6f;
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top + mTextBaseLine,
                    isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint
                            : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
            canvas.drawText(calendar.getLunar(), cx, y + mItemHeight / 10f + mTextBaseLine,
                    isSelected ? mSelectedLunarTextPaint : calendar.isCurrentDay() ? mCurDayLunarTextPaint
                            : calendar.isCurrentMonth() ? mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint);
        }
    }

    public interface OnDateSelectedListener {
        void onDateSelected(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }
}
