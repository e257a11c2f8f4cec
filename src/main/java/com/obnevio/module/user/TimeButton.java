/*
 * A button that runs a one-minute countdown after each click. A click first goes to any listener
 * set from outside. Then the button is disabled, its look changes, and a java.util.Timer posts a
 * message every second. The Handler updates the label and, once the count passes zero, restores
 * the enabled look and stops the timer. Detaching from the window stops the timer but remembers
 * that it was running, and reattaching resumes from the remaining time.
 */
package com.obnevio.module.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.View;

import com.obnevio.ResourceIds;
import com.yiyanjia.dsdorg.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 自定义带计时的button
 */
public class TimeButton extends AppCompatButton implements View.OnClickListener {

    /**
     * With ticks every 1000 ms, the label counts from 60 down to 0, which is 61 ticks.
     */
    private long totalMillis = 60000L;
    /**
     * Decremented by 1000 per tick and kept across detach and attach, so the count resumes rather
     * than restarts.
     */
    private long remainingMillis;
    private String resendText = "\u91cd\u65b0\u83b7\u53d6";
    private String getCodeText = "\u83b7\u53d6\u9a8c\u8bc1\u7801";
    private OnClickListener clickListener;
    private Timer timer;
    private TimerTask timerTask;
    private boolean countdownPaused;
    /**
     * Chooses between two sets of background drawables. From XML it defaults to true when the
     * attribute is absent; the one-argument constructor leaves it false.
     */
    private boolean fieldStyle;


    private final String timeKey = "time";
    private final String cTimeKey = "ctime";
    Map<String, Long> timeMap = new HashMap<>();

    public TimeButton(Context context) {
        super(context);
        setOnClickListener(this);
    }

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
        TypedArray ta = context.obtainStyledAttributes(attrs, ResourceIds.StyleableAttrs.TimeButton);
        fieldStyle=ta.getBoolean(0, true);
        ta.recycle();

    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The value is shown before it is decremented. The tick with 0 left shows "(0)",
            // remaining becomes -1000, and the button resets.
            setText(resendText + "(" + remainingMillis / 1000 + ")");
            remainingMillis -= 1000;

            if (remainingMillis < 0) {
                setEnabled(true);
                setText(getCodeText);
                if(fieldStyle){
                    setBackgroundResource(R.drawable.address_button_field);
                }else{
                    setBackgroundResource(R.drawable.address_button_field_1);
                }
                setTextColor(Color.parseColor("#ffffff"));
                stopCountdown();
            }
        }
    };

    private void startCountdown() {
        // Only prepares a fresh timer and task. onClick schedules them after using remainingMillis
        // for the first label.
        remainingMillis = totalMillis;
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(1);
            }
        };
    }

    private void stopCountdown() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // timer is non-null only while counting, because stopCountdown nulls it once the count
        // ends.
        countdownPaused = timer != null;
        stopCountdown();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (countdownPaused) {
            countdownPaused = false;
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(1);
                }
            };
            timer.schedule(timerTask, 1000, 1000);
        }
    }

    /**
     * 自身监听器交给父类，其他监听器保存下来，在点击时先行调用
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        // The constructors register the button itself, and that registration goes to the
        // framework. Any other listener is stored and called from onClick, so only the latest one
        // is kept.
        if (l instanceof TimeButton) {
            super.setOnClickListener(l);
        } else {
            this.clickListener = l;
        }
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onClick(v);
        }
        startCountdown();
        setText(resendText + "(" + remainingMillis / 1000 + ")");
        if(fieldStyle){
            setBackgroundResource(R.drawable.address_button_del_field);
        }else{
            setBackgroundResource(R.drawable.address_button_del_field_1);
        }
        setTextColor(Color.parseColor("#999999"));
        setEnabled(false);
        // A delay of 0 makes the first tick fire at once, rewriting the label just set with the
        // same value.
        timer.schedule(timerTask, 0, 1000);
    }

    public void setEnable(boolean enable){
        setEnabled(enable);
    }

}
