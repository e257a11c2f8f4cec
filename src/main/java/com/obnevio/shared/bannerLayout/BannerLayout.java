/*
 * A self-paging banner built from a RecyclerView, a BannerLayoutManager, a snap helper and a row
 * of indicator dots. One Runnable, posted to the main looper, pages forward every four seconds and
 * reposts itself. startPlay and stopPlay are the only places that post or remove it. Touches pause
 * paging, and attach and detach start and stop it. Page changes reported by the layout manager
 * redraw the dots.
 */
package com.obnevio.shared.bannerLayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Banner carousel: a RecyclerView of pages laid out by BannerLayoutManager, snapped page by page
 * by BannerSnapHelper, moving on by itself every few seconds and showing a dot per page.
 */
public class BannerLayout extends FrameLayout {

    /**
     * Told the index of the tapped banner image.
     */
    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Milliseconds between automatic page moves, also used as the delay after each restart.
     */
    private static final long AUTO_PLAY_INTERVAL = 4000;

    private final RecyclerView recyclerView;
    private final BannerLayoutManager layoutManager;
    private final LinearLayout indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True only while an autoPlay run is queued on the handler.
     */
    private boolean playing = false;

    /**
     * With BannerLayoutManager, position current + 1 counts one page forward from the current one.
     * On 5 pages with current 4, target 5 scrolls one interval on to page 0 instead of rewinding.
     */
    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            // A single page or no adapter skips the scroll, but the loop still keeps its timer.
            if (adapter != null && adapter.getItemCount() > 1) {
                recyclerView.smoothScrollToPosition(layoutManager.getCurrentPosition() + 1);
            }
            // Reposts itself, so the loop runs until stopPlay removes it.
            handler.postDelayed(this, AUTO_PLAY_INTERVAL);
        }
    };

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 10 dp in pixels, e.g. 30 at density 3. It is used both as the gap between pages and as
        // the dots' bottom margin.
        int space = (int) (10 * context.getResources().getDisplayMetrics().density);
        recyclerView = new RecyclerView(context);
        layoutManager = new BannerLayoutManager(BannerLayoutManager.HORIZONTAL, space);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Makes flings and drags settle on exactly one page.
        new BannerSnapHelper().attachToRecyclerView(recyclerView);
        // Set directly because the field is package-private. The dots follow every page change,
        // manual or automatic.
        layoutManager.onPageChangeListener = new BannerLayoutManager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };

        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // The dots sit over the bottom of the pages, inside the banner's frame.
        indicatorParams.bottomMargin = space;
        addView(indicator, indicatorParams);
    }

    /**
     * Shows the pages of the adapter, one dot each, and starts moving through them.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
        indicator.removeAllViews();
        // A null adapter gives a count of 0, so no dots are drawn.
        int count = adapter == null ? 0 : adapter.getItemCount();
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        // The count > 1 condition means a single page shows no dots at all.
        for (int i = 0; count > 1 && i < count; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            indicator.addView(dot, params);
        }
        updateIndicator();
        // Restarts the timer, so a new adapter gets a full interval before its first move.
        startPlay();
    }

    private void updateIndicator() {
        int current = layoutManager.getCurrentPosition();
        for (int i = 0; i < indicator.getChildCount(); i++) {
            // Each call builds a fresh oval drawable for each dot, white for the current page and
            // translucent white for the others.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == current ? Color.WHITE : Color.parseColor("#80ffffff"));
            indicator.getChildAt(i).setBackground(dot);
        }
    }

    private void startPlay() {
        // Clears any queued run first, so repeated calls never queue two loops and double the
        // speed.
        stopPlay();
        // There is no window token before attach, so a call made earlier leaves playing false and
        // onAttachedToWindow starts the loop later.
        if (getWindowToken() != null) {
            playing = true;
            handler.postDelayed(autoPlay, AUTO_PLAY_INTERVAL);
        }
    }

    private void stopPlay() {
        playing = false;
        handler.removeCallbacks(autoPlay);
    }

    /**
     * A finger on the banner holds the automatic paging until it lifts.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopPlay();
                break;
            // Lifting or cancelling restarts with a full interval, so the banner does not jump
            // right after a swipe.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startPlay();
                break;
            default:
                break;
        }
        // The event is always passed on, so the RecyclerView still receives the drag.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Skips the restart if a loop is already queued, so its timing is kept.
        if (!playing) {
            startPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops before the view leaves the window, so no queued run scrolls a detached
        // RecyclerView.
        stopPlay();
        super.onDetachedFromWindow();
    }
}
