/*
 * A ViewPager that cannot be swiped until setScroll(true) is called. While scrollable is false it
 * never intercepts a child's touches and consumes its own without paging.
 */
package com.obnevio.shared.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoScrollViewPager1 extends ViewPager {
    /**
     * Defaults to false, so a new pager does not page on swipes.
     */
    private boolean scrollable ;

    public NoScrollViewPager1(Context context, AttributeSet attrs) {
        super(context, attrs);

    }


    public NoScrollViewPager1(Context context) {
        super(context);

    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollable) {
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollable) {
            return super.onTouchEvent(ev);
        }
        // Returning true keeps the gesture here instead of handing it back to parents.
        return true;
    }


    //如果true表示能滑动，false表示不能滑动

    public void setScroll(boolean enabled) {
        scrollable = enabled;
    }


}
