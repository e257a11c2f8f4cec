/*
 * Week-strip counterpart of the month renderer. It draws the same inset selection rectangle,
 * blurred corner mark with scheme text, and paint choice. Each cell is addressed only by its x,
 * with its top at y 0 of the single row.
 */
package com.obnevio.module.customer.demand.calenderview;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

public class MeizuWeekView extends WeekView {
    private Paint textPaint = new Paint();
    /**
     * Uses the same rounding as the month view: at density 3.0, 8 dp becomes 24.5 and is truncated
     * to 24 px for the mark text size.
     */
    private static int dp2px(Context context, float dpValue) {
        return (int) (context.getResources().getDisplayMetrics().density* dpValue + 0.5f);
    }
    public MeizuWeekView(Context context) {
        super(context);
        textPaint.setTextSize(dp2px(context, 8));
        textPaint.setColor(0xffffffff);
        textPaint.setAntiAlias(true);
        textPaint.setFakeBoldText(true);

        // circlePaint is declared further down, but its initializer runs before this constructor
        // body, so it is already non-null here.
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setTextAlign(Paint.Align.CENTER);
        // onDrawScheme replaces this fixed colour with each day's scheme colour before any circle
        // is drawn.
        circlePaint.setColor(0xffed5353);
        circlePaint.setFakeBoldText(true);

        markRadius = dp2px(getContext(),7);
        markOffset = dp2px(getContext(),4);

        //这样画出来的文本, 文字的中心点在开始位置
        //所以baseline需要把文字高度的一半加上
        Paint.FontMetrics metrics = circlePaint.getFontMetrics();
        textBaseline = markRadius - metrics.descent  +
                (metrics.bottom - metrics.top) / 2 + dp2px(getContext(), 1);

        // The software layer is set before the blur filter is attached, so the filter is rendered
        // when circles are drawn.
        setLayerType(View.LAYER_TYPE_SOFTWARE, circlePaint);
        circlePaint.setMaskFilter( new BlurMaskFilter(25, BlurMaskFilter.Blur.SOLID) );
    }

    private Paint circlePaint = new Paint();
    private int markOffset;
    private float markRadius;
    private float textBaseline;
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        mSelectedPaint.setStyle(Paint.Style.FILL);
        // The rectangle spans the whole row height minus markOffset on each side, because the
        // strip has a single row.
        canvas.drawRect(x + markOffset, 0 + markOffset, x + mItemWidth - markOffset, mItemHeight - markOffset, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {

        circlePaint.setColor(calendar.getSchemeColor());
        // The centre x is inset by markOffset plus half the radius from the cell's right edge. The
        // centre y is inset by markOffset plus the radius from the top. The text reuses
        // textBaseline computed in the constructor.
        canvas.drawCircle(x + mItemWidth - markOffset - markRadius / 2f, 0 + markOffset + markRadius, markRadius, circlePaint);
        canvas.drawText(calendar.getScheme(), x + mItemWidth - markOffset - markRadius/2f -
                measureTextWidth(calendar.getScheme()) / 2, 0 + markOffset + textBaseline, textPaint);


    }

    private float measureTextWidth(String text) {
        return textPaint.measureText(text);
    }
    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {

        // With the top at 0, the day number's baseline is mItemHeight/6 above mTextBaseLine and
        // the lunar baseline is mItemHeight/10 below it; a height of 60 gives -10 and +6.
        int cx = x + mItemWidth / 2;
        int top = -mItemHeight / 6;
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top + mTextBaseLine, mSelectTextPaint);
            canvas.drawText(calendar.getLunar(), cx, mItemHeight / 10 + mTextBaseLine, mSelectedLunarTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top + mTextBaseLine, calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
            canvas.drawText(calendar.getLunar(), cx, mItemHeight / 10 + mTextBaseLine, mCurMonthLunarTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top + mTextBaseLine, calendar.isCurrentDay() ? mCurDayTextPaint : (calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint));
            canvas.drawText(calendar.getLunar(), cx, mItemHeight / 10 + mTextBaseLine, calendar.isCurrentDay() ? mCurDayLunarTextPaint : (calendar.isCurrentMonth() ? mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint));
        }
    }
}
