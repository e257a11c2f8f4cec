// Stand-in for the CalendarView library (com.haibin:calendarview, not served by any registry): only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Vertical container of a CalendarView and the content below it. It stays in the expanded state
 * (the whole month shown).
 */
public class CalendarLayout extends LinearLayout {

    private boolean expanded = true;

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public boolean isExpand() {
        return expanded;
    }

    /**
     * Shows the whole month.
     */
    public boolean expand() {
        expanded = true;
        requestLayout();
        return true;
    }
}
