/*
 * Draws "#" and A–Z in equal bands down the view and turns touches into letter callbacks.
 * dispatchTouchEvent maps the touch's y to a band, stores it in selectedIndex, notifies the
 * listener and redraws. onDraw reads selectedIndex to paint that letter red and bold. Lifting or
 * cancelling the touch clears the selection and reports onTouchReleased.
 */
package com.obnevio.module.newwork.batchimport;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.obnevio.shared.util.UiUtils;

/**
 * 右边A-Z侧边栏的自定义view
 *
 */
public class SideBar extends View {

    // 触摸事件
    private OnTouchingLetterChangedListener listener;
    // "#" 与 26 个字母
    public static String[] INDEX_LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    /**
     * One Paint is reused for every letter and reset after each, so one letter's color and bold
     * never carry over to the next.
     */
    private Paint paint = new Paint();
    // 当前选中的下标
    private int selectedIndex = -1;
    private boolean touching;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (touching) {
            setBackgroundColor(Color.TRANSPARENT);
        } else {
            setBackgroundColor(Color.TRANSPARENT);
        }
        int height = getHeight();
        int width = getWidth();
        // Integer band height. With a height of 550, each of the 27 bands is 20 pixels and the 10
        // pixels left over stay empty at the bottom.
        int singleHeight = height / INDEX_LETTERS.length;

        // 绘制字母表
        for (int i = 0; i < INDEX_LETTERS.length; i++) {
            paint.setColor(Color.BLACK);
            paint.setAntiAlias(true);
            paint.setTextSize(UiUtils.dp2px(getContext(), 10.0F));
            if (i == selectedIndex) {
                paint.setColor(Color.parseColor("#FF2828"));
                paint.setFakeBoldText(true);
            }
            float xPos = width / 2 - paint.measureText(INDEX_LETTERS[i]) / 2;
            // The baseline sits at the bottom of band i, so "#" is drawn with baseline 20 in a
            // 20-pixel band.
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(INDEX_LETTERS[i], xPos, yPos, paint);
            paint.reset();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float y = event.getY();
        int oldSelected = selectedIndex;
        // Maps y to a band. At height 540, y = 100 gives 100/540×27 = 5.0, which is index 5, "E".
        // A touch at or below the bottom edge gives 27 or more and is dropped by the range checks.
        // The cast truncates toward zero, so a y only slightly above the top still yields 0.
        int index = (int) (y / getHeight() * INDEX_LETTERS.length);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                // The selection changes and the view redraws only when a listener is set and the
                // band differs from the current one. Sliding within one band therefore reports its
                // letter once.
                if (oldSelected != index && listener != null) {
                    if (index > -1 && index < INDEX_LETTERS.length) {
                        // 滑到边界时下标可能会小于0或大于26，需要保护性处理一下
                        listener.onLetterSelected(INDEX_LETTERS[index]);
                        selectedIndex = index;
                        invalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_UP: //如果手指离开屏幕
            case MotionEvent.ACTION_CANCEL:
                // Resetting to -1 makes the next touch report its band again, even the band that
                // was last selected.
                touching = false;
                selectedIndex = -1;
                if (listener != null) {
                    listener.onTouchReleased();
                }
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                if (oldSelected != index && listener != null) {
                    if (index > -1 && index < INDEX_LETTERS.length) {
                        // 滑到边界时下标可能会小于0或大于26，需要保护性处理一下
                        listener.onLetterSelected(INDEX_LETTERS[index]);
                        selectedIndex = index;
                        invalidate();
                    }
                }
                break;
            default:
                break;
        }
        // Returning true for every action keeps the whole gesture, including moves and the final
        // up, coming to this view.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * 向外公开的方法
     * @param listener OnTouchingLetterChangedListener
     */
    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }
}
