/*
 * Base AdapterView for the swipe-card stack. It rejects setSelection and records the specs last
 * passed to onMeasure, so a subclass can measure the children it adds during layout against the
 * parent's own constraints.
 */
package com.obnevio.shared.swipecardview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;

abstract class BaseFlingAdapterView extends AdapterView
{
        public BaseFlingAdapterView(Context context)
    {
        super(context);
    }

    public BaseFlingAdapterView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public BaseFlingAdapterView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    private int widthMeasureSpec;
    private int heightMeasureSpec;

    @Override
    public void setSelection(int i)
    {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Stored after super.onMeasure. Both values are zero until the first measure pass.
        this.widthMeasureSpec = widthMeasureSpec;
        this.heightMeasureSpec = heightMeasureSpec;
    }

    public int getWidthMeasureSpec()
    {
        return widthMeasureSpec;
    }

    public int getHeightMeasureSpec()
    {
        return heightMeasureSpec;
    }
}
