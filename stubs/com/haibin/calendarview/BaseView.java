// Stand-in for the CalendarView library (com.haibin:calendarview, not served by any registry): only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Common part of the month and week views: the paints the subclasses draw with, the size of one
 * day cell, the days shown, and the tap that selects a day.
 */
public abstract class BaseView extends View {

    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mOtherMonthTextPaint = new Paint();
    protected Paint mCurMonthLunarTextPaint = new Paint();
    protected Paint mSelectedLunarTextPaint = new Paint();
    protected Paint mOtherMonthLunarTextPaint = new Paint();
    protected Paint mSelectedPaint = new Paint();
    protected Paint mSchemeTextPaint = new Paint();
    protected Paint mSelectTextPaint = new Paint();
    protected Paint mCurDayTextPaint = new Paint();
    protected Paint mCurDayLunarTextPaint = new Paint();

    protected int mItemHeight;
    protected int mItemWidth;
    protected float mTextBaseLine;

    CalendarView.Delegate mDelegate;
    List<Calendar> mItems = new ArrayList<>();
    private float downX;
    private float downY;

    public BaseView(Context context) {
        super(context);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        float lunarSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics());
        // Text colors and sizes are fixed here. The library sets these paints from the
        // CalendarView's layout attributes, so colors set in a layout have no effect on this stub.
        initText(mCurMonthTextPaint, 0xff333333, textSize);
        initText(mOtherMonthTextPaint, 0xffcfcfcf, textSize);
        initText(mSchemeTextPaint, 0xff333333, textSize);
        initText(mSelectTextPaint, Color.WHITE, textSize);
        initText(mCurDayTextPaint, 0xffdf1356, textSize);
        initText(mCurMonthLunarTextPaint, 0xff999999, lunarSize);
        initText(mOtherMonthLunarTextPaint, 0xffdddddd, lunarSize);
        initText(mSelectedLunarTextPaint, Color.WHITE, lunarSize);
        initText(mCurDayLunarTextPaint, 0xffdf1356, lunarSize);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(0xffdf1356);
        // The row height is fixed at 56dp in this stub, while the library reads it from the
        // calendar_height attribute.
        mItemHeight = (int) (56 * getResources().getDisplayMetrics().density);
        updateTextBaseLine();
    }

    private static void initText(Paint paint, int color, float size) {
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color);
        paint.setTextSize(size);
    }

    private void updateTextBaseLine() {
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2f;
    }

    void setup(CalendarView.Delegate delegate, List<Calendar> items) {
        this.mDelegate = delegate;
        this.mItems = items;
        requestLayout();
        invalidate();
    }

    int rowCount() {
        return Math.max(1, (mItems.size() + 6) / 7);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), mItemHeight * rowCount());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mItemWidth = w / 7;
        updateTextBaseLine();
    }

    boolean isSelected(Calendar calendar) {
        return mDelegate != null && calendar.equals(mDelegate.selected);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - downX) < mItemWidth / 2f && Math.abs(event.getY() - downY) < mItemHeight / 2f
                        && mItemWidth > 0) {
                    int index = (int) (event.getY() / mItemHeight) * 7 + (int) (event.getX() / mItemWidth);
                    if (index >= 0 && index < mItems.size() && mDelegate != null) {
                        mDelegate.onDayClicked(mItems.get(index));
                    }
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
