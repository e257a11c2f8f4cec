/*
 * Makes a RecyclerView laid out by BannerLayoutManager settle on whole pages. attachToRecyclerView
 * installs this object as the fling listener plus a scroll listener, creates a Scroller and snaps
 * once. onFling projects the fling distance with the Scroller, turns it into a page count and
 * calls smoothScrollToPosition. When scrolling that moved anything goes idle, snapToTarget scrolls
 * by the offset to center and reports the current page. The snapping flag, shared by the scroll
 * listener and snapToTarget, keeps the idle state that ends a snap's own scroll from starting yet
 * another snap.
 */
package com.obnevio.shared.bannerLayout;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import com.obnevio.shared.util.LogUtils;

public class BannerSnapHelper extends RecyclerView.OnFlingListener {

    RecyclerView recyclerView;
    Scroller scroller;
    /**
     * True from the moment a snap starts until the idle state after its smooth scroll, or reset at
     * once when no distance remains.
     */
    private boolean snapping = false;
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        // Set by any non-zero scroll, including fling and snap scrolls, so it means "something
        // moved since the last idle".
        boolean dragged = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Requires a BannerLayoutManager; every scroll-state change is forwarded to its
            // page-change listener before any snapping.
            BannerLayoutManager layoutManager = (BannerLayoutManager) recyclerView.getLayoutManager();
            BannerLayoutManager.OnPageChangeListener onPageChangeListener = layoutManager.onPageChangeListener;
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageScrollStateChanged(newState);
            }
            if (RecyclerView.SCROLL_STATE_IDLE == newState && dragged) { //松开手指，自动滚动完成
                dragged = false;
                if (!snapping) {
                    snapping = true;
                    snapToTarget(layoutManager, onPageChangeListener);
                } else {
                    // This idle ends the snap's own smooth scroll, so the flag is cleared instead
                    // of snapping again.
                    snapping = false;
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dx != 0 || dy != 0) {  //手指拖动
                dragged = true;
            }
        }

    };

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        BannerLayoutManager layoutManager = (BannerLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null || recyclerView.getAdapter() == null)
            return false;//数据为空时不移动
        if (!layoutManager.isInfinite() && (layoutManager.offset == layoutManager.getMaxOffset() || layoutManager.offset == layoutManager.getMinOffset()))
            return false;//非无限循环且已到边界时不移动
        int minFlingVelocity = recyclerView.getMinFlingVelocity();
        // The Scroller only projects how far the velocity would carry from origin 0 with no
        // bounds; nothing is scrolled by it directly.
        scroller.fling(0, 0, velocityX, velocityY,
                Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
        LogUtils.debug("center", "Math.abs(velocityX) > minFlingVelocity" + Math.abs(velocityX) + "  ..." + minFlingVelocity);
        // orientation: 0 水平, 1 垂直
        if (layoutManager.orientation == 0 && Math.abs(velocityX) > minFlingVelocity) {
            int currentPosition = layoutManager.getCurrentPosition();
            // Example: final X of 1500, interval 300 and distance ratio 1 give 5 pages. The int
            // cast truncates toward zero, and a negative velocity gives a negative count. Reverse
            // layouts subtract the count instead of adding it.
            int flingCount = (int) (scroller.getFinalX() / layoutManager.interval / layoutManager.getDistanceRatio());
            recyclerView.smoothScrollToPosition(layoutManager.isReverse() ? currentPosition - flingCount : currentPosition + flingCount);
        }
        if (layoutManager.orientation == 1 && Math.abs(velocityY) > minFlingVelocity) {
            int currentPosition = layoutManager.getCurrentPosition();
            int flingCount = (int) (scroller.getFinalY() / layoutManager.interval / layoutManager.getDistanceRatio());
            recyclerView.smoothScrollToPosition(layoutManager.isReverse() ? currentPosition - flingCount : currentPosition + flingCount);
        }
        // Returning true tells RecyclerView the fling is handled even below the minimum velocity.
        // Such a fling scrolls nothing here, and the idle snap after the drag settles the page.
        return true;
    }

    public void attachToRecyclerView(@Nullable RecyclerView recyclerView)
            throws IllegalStateException {
        // Re-attaching the same view is a no-op, so listeners are never added twice.
        if (this.recyclerView == recyclerView) {
            return;  // nothing to do
        }
        // Listeners leave the previous view before a new one is taken.
        if (this.recyclerView != null) {
            detachListeners();
        }
        this.recyclerView = recyclerView;
        if (this.recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
            // For any other layout manager the view is stored but no listeners, Scroller or snap
            // are set up.
            if (layoutManager instanceof BannerLayoutManager) {
                attachListeners();
                scroller = new Scroller(this.recyclerView.getContext(), new DecelerateInterpolator());
                // Aligns the starting page to center and reports it as selected.
                snapToTarget((BannerLayoutManager) layoutManager, ((BannerLayoutManager) layoutManager).onPageChangeListener);
            }
        }
    }

    void snapToTarget(BannerLayoutManager layoutManager, BannerLayoutManager.OnPageChangeListener onPageChangeListener) {
        // Zero means the current page is already centered, so no scroll is started and the flag
        // clears.
        int distance = layoutManager.getOffsetToCenter();
        if (distance != 0)
            if (layoutManager.getOrientation() == 1)
                recyclerView.smoothScrollBy(0, distance);
            else
                recyclerView.smoothScrollBy(distance, 0);
        else {
            snapping = false;
        }
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageSelected(layoutManager.getCurrentPosition());
        }
    }

    void attachListeners() throws IllegalStateException {
        // Only one fling listener can be set on a RecyclerView. At this point recyclerView is
        // already assigned even though attaching fails.
        if (recyclerView.getOnFlingListener() != null) {
            throw new IllegalStateException("An instance of OnFlingListener already set.");
        }
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setOnFlingListener(this);


    }

    void detachListeners() {
        recyclerView.removeOnScrollListener(scrollListener);
        recyclerView.setOnFlingListener(null);

    }


}
