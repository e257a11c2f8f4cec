/*
 * A FrameLayout that can swallow touches. While the flag set through setTouchIntecepted is true,
 * onTouchEvent reports every event as consumed, so none bubbles up to the parent. Otherwise the
 * normal FrameLayout handling runs.
 */
package com.obnevio.shared.viewspread.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

//用于拦截收拾事件。
public class BaseFramlayout extends FrameLayout {
    public BaseFramlayout(@NonNull Context context) {
        super(context);
    }

    public BaseFramlayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseFramlayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private boolean touchIntercepted = false;


    public void setTouchIntecepted(boolean intecept){
        this.touchIntercepted =intecept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only events that no child has consumed reach this method, so children still receive
        // touches while the flag is on.
        if(touchIntercepted){
            return true;
        }else {
            return  super.onTouchEvent(event);
        }
    }
}
