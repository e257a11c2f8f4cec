/*
 * Month-grid cell renderer for the calendar library. It fills a selected day with an inset
 * rectangle and draws a small blurred circle with the scheme text in the top-right corner of
 * marked days. It picks the day and lunar text paints by selection, mark and month state. Sizes
 * are converted from dp once in the constructor and reused on each draw.
 */
package com.obnevio.module.customer.demand.calenderview;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

public class MeiZuMonthView extends MonthView {
    private Paint textPaint = new Paint();
    private Paint circlePaint = new Paint();

    private int markOffset;
    private float markRadius;
    private float textBaseline;
    /**
     * Rounds dp to pixels. At density 2.0, 7 dp gives 14.5, which is truncated to 14.
     */
    private static int dp2px(Context context, float dpValue) {
        return (int) (context.getResources().getDisplayMetrics().density* dpValue + 0.5f);
    }
    public MeiZuMonthView(Context context) {
        super(context);
        textPaint.setTextSize(dp2px(context, 8));
        textPaint.setColor(0xffffffff);
        textPaint.setAntiAlias(true);
        textPaint.setFakeBoldText(true);

        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setTextAlign(Paint.Align.CENTER);
        circlePaint.setFakeBoldText(true);

        markRadius = dp2px(getContext(),7);
        markOffset = dp2px(getContext(),4);

        //这样画出来的文本, 文字的中心点在开始位置
        //所以baseline需要把文字高度的一半加上
        Paint.FontMetrics metrics = circlePaint.getFontMetrics();
        // The offset is measured from the circle's top and uses circlePaint's metrics at its
        // default text size, not textPaint's, so changing textPaint's size does not move it.
        textBaseline = markRadius - metrics.descent  +
                (metrics.bottom - metrics.top) / 2 + dp2px(getContext(), 1);

        // The blur mask filter is drawn through a software layer; on a hardware-accelerated layer
        // it has no effect.
        setLayerType(View.LAYER_TYPE_SOFTWARE, circlePaint);
        circlePaint.setMaskFilter( new BlurMaskFilter(25, BlurMaskFilter.Blur.SOLID) );
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        mSelectedPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(x + markOffset, y + markOffset, x + mItemWidth - markOffset, y + mItemHeight - markOffset, mSelectedPaint);
        return true;
    }
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {

        circlePaint.setColor(calendar.getSchemeColor());
        // The circle centre sits markOffset plus half a radius in from the right edge and one
        // radius below the top inset. With width 100, offset 8 and radius 14 that is x+85, y+22.
        // The text's left edge is pulled back by half its width so the text is centred on that x.
        canvas.drawCircle(x + mItemWidth - markOffset - markRadius / 2f, y + markOffset + markRadius, markRadius, circlePaint);
        canvas.drawText(calendar.getScheme(), x + mItemWidth - markOffset - markRadius/2f -
                measureTextWidth(calendar.getScheme()) / 2, y + markOffset + textBaseline, textPaint);


    }

    private float measureTextWidth(String text) {
        return textPaint.measureText(text);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {


        // The day number is drawn a sixth of the cell height above y and the lunar text a tenth
        // below it. For a height of 60 that is 10 above and 6 below, both plus mTextBaseLine.
        // Marked days use the scheme paint only inside the current month, and their lunar text
        // always uses the current-month paint.
        int cx = x + mItemWidth / 2;
        int top = y - mItemHeight / 6;
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top + mTextBaseLine, mSelectTextPaint);
            canvas.drawText(calendar.getLunar(), cx, y + mItemHeight / 10 + mTextBaseLine, mSelectedLunarTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top + mTextBaseLine, calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
            canvas.drawText(calendar.getLunar(), cx, y + mItemHeight / 10 + mTextBaseLine, mCurMonthLunarTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top + mTextBaseLine, calendar.isCurrentDay() ? mCurDayTextPaint : (calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint));
            canvas.drawText(calendar.getLunar(), cx, y + mItemHeight / 10 + mTextBaseLine, calendar.isCurrentDay() ? mCurDayLunarTextPaint : (calendar.isCurrentMonth() ? mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint));
        }
    }
}
