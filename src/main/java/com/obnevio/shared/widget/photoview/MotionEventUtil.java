package com.obnevio.shared.widget.photoview;

import android.view.MotionEvent;

/**
 * Small helpers for reading MotionEvent actions.
 */
class MotionEventUtil {

    private MotionEventUtil() {
    }

    /**
     * Index of the pointer an ACTION_POINTER_DOWN or ACTION_POINTER_UP action refers to.
     */
    static int getPointerIndex(int action) {
        return (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    }
}
