/*
 * Scrolls a vertical wheel of strings: touch moves feed scrollOffset, and when the offset passes
 * half an item spacing the list is rotated (loop mode) or selectedIndex moves (non-loop), which
 * pulls the offset back near zero. onDraw draws the selected item at the centre and each other
 * item above or below it, with size and alpha scaled by distance from the centre. When the finger
 * lifts, a Timer task posts to scrollHandler every 10 ms; the handler walks the offset back to
 * zero and then reports the centred string through OnSelectListener. The Timer exists only between
 * onAttachedToWindow and onDetachedFromWindow, and nothing is drawn until onMeasure has derived
 * the text sizes.
 */
package com.obnevio.shared.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Android 仿iphone滚轮控件
 */
public class DatePickerView extends View {
    /**
     * data
     */
    private List<String> data;
    /**
     * Selected item index
     */
    private int selectedIndex;
    private OnSelectListener selectListener;
    /**
     * Created on attach, then cancelled and nulled on detach because a cancelled Timer cannot
     * schedule again; onTouchUp schedules on it, so it must exist whenever a touch ends.
     */
    private Timer timer;
    /**
     * 控件宽度
     */
    private int viewWidth;
    /**
     * 控件高度
     */
    private int viewHeight;
    private Context context;
    /**
     * 字体画笔
     */
    private Paint selectedPaint, itemPaint;
    /**
     * In loop mode entries rotate around a selectedIndex that stays put during touch scrolling;
     * otherwise the list is fixed and selectedIndex moves.
     */
    private boolean isLoop = true;
    /**
     * Defaults only; onMeasure replaces both from the view height.
     */
    private float maxTextSize = 80,minTextSize = 40;
    /**
     * A scale of 1 gives alpha 255 and a scale of 0 gives alpha 120.
     */
    private float maxAlpha = 255,minAlpha = 120;
    private float lastTouchY;// 上次触摸点的Y值
    /**
     * Pixels the wheel is dragged from rest, positive downward; touch handling keeps it within
     * half an item spacing (2.8 × minTextSize) unless an end of the list blocks the move.
     */
    private float scrollOffset = 0;// y轴偏移量
    private SmoothScrollTask smoothScrollTask;
    /**
     * Set once onMeasure has computed the text sizes; nothing is drawn before that
     */
    private boolean measured = false;
    /**
     * 可滚动
     */
    private boolean canScroll = true;
    /**
     * This handler is created on the constructing thread, so SmoothScrollTask messages from the
     * Timer thread are handled here and can change view state. Each message moves the offset 10 px
     * toward zero, and an offset under 10 px snaps to 0, stops the task and reports the selection.
     * Example: 35 → 25 → 15 → 5, and the next message sets 0 and notifies.
     */
    private Handler scrollHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (Math.abs(scrollOffset) < 10) {
                scrollOffset = 0;
                // A message still queued after the task was nulled only zeroes the offset, so
                // notifySelected runs at most once per task.
                if (smoothScrollTask != null) {
                    smoothScrollTask.cancel();
                    smoothScrollTask = null;
                    notifySelected();
                }
            } else
                scrollOffset -= (scrollOffset / Math.abs(scrollOffset)) * 10;
            invalidate();
        }
    };

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must be stored before initPaints, which uses context to resolve the paint colour.
        this.context = context;
        initPaints();
    }

    public interface OnSelectListener {
        void onSelect(String item);
    }

    public void setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    private void notifySelected() {
        if (null != selectListener) {
            selectListener.onSelect(data.get(selectedIndex));
        }
    }

    /**
     * Keeps the caller's list itself, and in loop mode rotation reorders that list in place.
     * Selection starts at a quarter of the size, e.g. 12 items → index 3, and the listener is not
     * notified.
     */
    public void setData(List<String> data) {
        this.data = data;
        selectedIndex = (data.size() / 4);
        invalidate();
    }

    /**
     * Set selected item. items size should more than five, or it will be crash
     *
     * @param selected
     */
    public void setSelected(int selected) {
        selectedIndex = selected;
        // Rotates the list so the chosen item lands at size/2, and selectedIndex follows it.
        // Example: with 10 items and selection 7, distance is 5 − 7 = −2, two rotateDown calls
        // shift each item down two places, and the index goes 7 → 5. The listener is not notified.
        if (isLoop) {
            int distance = (data.size() / 2 - selectedIndex);
            if (distance < 0) {
                for (int i = 0; i < -distance; i++) {
                    rotateDown();
                    selectedIndex--;
                }
            } else if (distance > 0) {
                for (int i = 0; i < distance; i++) {
                    rotateUp();
                    selectedIndex++;
                }
            }
        }
        invalidate();
    }

    /**
     * Set selected item
     *
     * @param selectedItem
     */
    public void setSelected(String selectedItem) {
        // Selects the first entry equal to selectedItem; when nothing matches, nothing changes.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).equals(selectedItem)) {
                setSelected(i);
                break;
            }
        }
    }

    /**
     * 向下滚动 data数据移位 只有在可循环滚动的状态下才生效
     */
    private void rotateDown() {
        // Moving the head to the tail lowers each index by one, so the item after the selected one
        // slides into the selected slot.
        if (isLoop) {
            String endItem = data.get(0);
            data.remove(0);
            data.add(endItem);
        }
    }

    /**
     * 向上滚动 data数据移位 只有在可循环滚动的状态下才生效
     */
    private void rotateUp() {
        // Moving the tail to the head raises each index by one, so the item before the selected
        // one takes the selected slot.
        if (isLoop) {
            String firstItem = data.get(data.size() - 1);
            data.remove(data.size() - 1);
            data.add(0, firstItem);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();//计算控件宽度
        // Calculate text size(sx) here, cause we never know
        // how much space we have until onMeasure(...)
        maxTextSize = (viewHeight / 7.0f);
        minTextSize = maxTextSize / 2.2f;
        measured = true;
        invalidate();
    }

    @SuppressWarnings("deprecation")
    private void initPaints() {
        // Starts empty so data is never null before setData replaces it.
        data = new ArrayList<>();
        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setColor(ContextCompat.getColor(context,R.color.red));

        itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        itemPaint.setStyle(Paint.Style.FILL);
        itemPaint.setTextAlign(Paint.Align.CENTER);
        itemPaint.setColor(ContextCompat.getColor(context,R.color.red));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Pay attention to draw order
        if (measured) {
            drawSelectedItem(canvas);
        }
    }

    /**
     * draw selected text
     *
     * @param canvas
     */
    private void drawSelectedItem(Canvas canvas) {
        // computeScale gives 1 at the centre and 0 at a quarter of the height away, so the centred
        // text shrinks and fades as it is dragged.
        float itemTextScaleX = computeScale(viewHeight / 4.0f, scrollOffset);
        float selectedItemTextSize = minTextSize + (maxTextSize - minTextSize) * itemTextScaleX;
        selectedPaint.setTextSize(selectedItemTextSize);
        selectedPaint.setAlpha((int) (minAlpha + (maxAlpha - minAlpha) * itemTextScaleX));
        float x = (float) (viewWidth / 2.0);
        float y = (float) (viewHeight / 2.0 + scrollOffset);
        Paint.FontMetricsInt fontMetricsInt = selectedPaint.getFontMetricsInt();

        // Shifting the baseline by the average of the font's top and bottom centres the glyphs
        // vertically on y instead of resting them on it.
        float disY = (float) (y - (fontMetricsInt.bottom / 2.0 + fontMetricsInt.top / 2.0));
        canvas.drawText(data.get(selectedIndex), x, disY, selectedPaint);
        int dataIndex = 1;
        // Items above the selection are drawn first, then items below; those more than a quarter
        // height away get minimum size and alpha or fall off-screen.
        while (selectedIndex - dataIndex >= 0) {
            drawItem(canvas, dataIndex, -1);
            dataIndex++;
        }
        dataIndex = 1;
        while (selectedIndex + dataIndex < data.size()) {
            drawItem(canvas, dataIndex, 1);
            dataIndex++;
        }
    }

    private void drawItem(Canvas canvas, int order, int backIndex) {
        // Distance from the centre is order spacings of 2.8 × minTextSize, minus the drag for
        // items above (backIndex −1) or plus it for items below, so all items move with the
        // finger. Example: spacing 127, order 1 above, offset 20 gives distance 107 and y = centre
        // − 107.
        float scrollOffsetY = backIndex * scrollOffset + 2.8f * minTextSize * order;
        float x = (float) (viewWidth / 2.0);
        float scale = computeScale(viewHeight / 4.0f, scrollOffsetY);
        float size = minTextSize + (maxTextSize - minTextSize) * scale;
        itemPaint.setTextSize(size);
        itemPaint.setAlpha((int) (minAlpha + (maxAlpha - minAlpha) * scale));
        float y = (float) (viewHeight / 2.0 + (scrollOffsetY * backIndex));
        Paint.FontMetricsInt fontMetricsInt = itemPaint.getFontMetricsInt();
        float disY = (float) (y - (fontMetricsInt.bottom / 2.0 + fontMetricsInt.top / 2.0));
        canvas.drawText(data.get(selectedIndex + backIndex * order), x, disY, itemPaint);
    }

    private float computeScale(float full, float scroll) {
        // Quadratic falloff clamped at 0: with full 175, scroll 127 gives 1 − 0.726² ≈ 0.47, and
        // any scroll of 175 or more gives 0.
        float scale = (float) (1 - Math.pow((scroll / full), 2));
        scale = scale < 0 ? 0 : scale;
        return scale;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(event);
                break;
            case MotionEvent.ACTION_UP:
                onTouchUp();
                break;
            case MotionEvent.ACTION_MOVE:
                float distanceY = event.getY() - lastTouchY;
                scrollOffset += distanceY;
                // Past half a spacing downward the item above takes the centre, through rotateUp
                // in loop mode (a no-op otherwise) or selectedIndex − 1, and one spacing is taken
                // off the offset so the picture does not jump.
                if (scrollOffset > (2.8f * minTextSize / 2)) {
                    // At the top of a fixed list the offset is left to grow, so the wheel only
                    // stretches.
                    if (!isLoop && selectedIndex == 0) {
                        lastTouchY = event.getY();
                        invalidate();
                        break;
                    }
                    if (!isLoop) {
                        selectedIndex--;
                    }
                    rotateUp();
                    scrollOffset -= 2.8f * minTextSize;
                } else if (scrollOffset < (-(2.8f * minTextSize) / 2)) {
                    // This bottom check does not look at isLoop; at the last index the offset is
                    // left as it is.
                    if (selectedIndex == data.size() - 1) {
                        lastTouchY = event.getY();
                        invalidate();
                        break;
                    }
                    if (!isLoop) {
                        selectedIndex++;
                    }
                    rotateDown();
                    scrollOffset += 2.8f * minTextSize;
                }
                lastTouchY = event.getY();
                invalidate();
                break;
            default:
                break;
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    private void onTouchDown(MotionEvent event) {
        // A new touch stops any glide in progress, and the finger takes over from the current
        // offset.
        if (null != smoothScrollTask) {
            smoothScrollTask.cancel();
            smoothScrollTask = null;
        }
        lastTouchY = event.getY();
    }

    private void onTouchUp() {
        // Already at rest, so there is no glide and no selection report.
        if (Math.abs(scrollOffset) < 0.0001) {
            scrollOffset = 0;
            return;
        }
        if (null != smoothScrollTask) {
            smoothScrollTask.cancel();
            smoothScrollTask = null;
        }
        // Fires at once and then every 10 ms; scrollHandler ends it when the offset reaches zero.
        smoothScrollTask = new SmoothScrollTask(scrollHandler);
        timer.schedule(smoothScrollTask, 0, 10);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // When canScroll is false this returns false without calling super, so onTouchEvent never
        // sees the gesture.
        return canScroll && super.dispatchTouchEvent(event);
    }

    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (timer == null) {
            timer = new Timer();
        }
        // A glide cut short by a detach goes on from where it stopped.
        onTouchUp();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the glide first so no more messages are posted, then drops the Timer, which cannot
        // be reused after cancel.
        if (null != smoothScrollTask) {
            smoothScrollTask.cancel();
            smoothScrollTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    class SmoothScrollTask extends TimerTask {
        Handler handler;

        public SmoothScrollTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            // Runs on the Timer thread, so it only posts a message, and the offset changes on the
            // handler's thread.
            handler.sendMessage(handler.obtainMessage());
        }
    }
}
