package com.obnevio.shared.bannerLayout;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Lays the banner pages out in one row (or column) with the current page centred and its
 * neighbours peeking in at the sides, slightly smaller. Scrolling moves a continuous offset:
 * page i is centred when offset is i * interval. With infinite on, the pages repeat without
 * end in both directions.
 */
public class BannerLayoutManager extends RecyclerView.LayoutManager {

    public interface OnPageChangeListener {
        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    /** Scale of a page one interval away from the centre. */
    private static final float SIDE_SCALE = 0.9f;

    /** 0 horizontal, 1 vertical. */
    int orientation = HORIZONTAL;
    /** Distance between the centres of two neighbouring pages, in pixels. */
    float interval;
    /** Current scroll position; page i is centred at i * interval. */
    float offset;
    OnPageChangeListener onPageChangeListener;

    private final int itemSpace;
    private boolean infinite = true;
    private boolean reverse = false;
    private int itemWidth;
    private int itemHeight;

    /**
     * @param itemSpace gap between two pages, in pixels
     */
    public BannerLayoutManager(int orientation, int itemSpace) {
        this.orientation = orientation;
        this.itemSpace = itemSpace;
    }

    public int getOrientation() {
        return orientation;
    }

    public boolean isInfinite() {
        return infinite;
    }

    public boolean isReverse() {
        return reverse;
    }

    /**
     * Offset units moved per pixel scrolled.
     */
    public float getDistanceRatio() {
        return 1f;
    }

    public float getMinOffset() {
        return 0;
    }

    public float getMaxOffset() {
        return getItemCount() == 0 ? 0 : (getItemCount() - 1) * interval;
    }

    /**
     * Index of the page nearest the centre, 0 to item count - 1.
     */
    public int getCurrentPosition() {
        int count = getItemCount();
        if (count == 0 || interval <= 0) {
            return 0;
        }
        int page = Math.round(offset / interval);
        return ((page % count) + count) % count;
    }

    /**
     * Pixels to scroll so that the page nearest the centre is exactly centred.
     */
    public int getOffsetToCenter() {
        if (interval <= 0) {
            return 0;
        }
        float target = Math.round(offset / interval) * interval;
        return offsetToScroll(target - offset);
    }

    private int offsetToScroll(float deltaOffset) {
        float pixels = deltaOffset / getDistanceRatio();
        return (int) (reverse ? -pixels : pixels);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offset = 0;
            return;
        }
        // All pages share the size of the first one.
        View sample = recycler.getViewForPosition(0);
        measureChildWithMargins(sample, 0, 0);
        itemWidth = getDecoratedMeasuredWidth(sample);
        itemHeight = getDecoratedMeasuredHeight(sample);
        recycler.recycleView(sample);
        interval = (orientation == HORIZONTAL ? itemWidth : itemHeight) + itemSpace;
        if (!infinite) {
            offset = Math.max(getMinOffset(), Math.min(getMaxOffset(), offset));
        }
        layoutPages(recycler);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return orientation == HORIZONTAL ? scrollBy(dx, recycler) : 0;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return orientation == VERTICAL ? scrollBy(dy, recycler) : 0;
    }

    private int scrollBy(int pixels, RecyclerView.Recycler recycler) {
        if (getChildCount() == 0 || pixels == 0) {
            return 0;
        }
        float delta = (reverse ? -pixels : pixels) * getDistanceRatio();
        float wanted = offset + delta;
        if (!infinite) {
            wanted = Math.max(getMinOffset(), Math.min(getMaxOffset(), wanted));
        }
        float moved = wanted - offset;
        offset = wanted;
        layoutPages(recycler);
        float consumed = moved / getDistanceRatio();
        return (int) (reverse ? -consumed : consumed);
    }

    /**
     * Scrolls smoothly to a page. The position counts pages from the current one, so in the
     * infinite mode current + 1 goes to the next page even past the last index.
     */
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        if (interval <= 0) {
            return;
        }
        float target = Math.round(offset / interval) * interval + (position - getCurrentPosition()) * interval;
        if (!infinite) {
            target = Math.max(getMinOffset(), Math.min(getMaxOffset(), target));
        }
        int pixels = offsetToScroll(target - offset);
        if (orientation == VERTICAL) {
            recyclerView.smoothScrollBy(0, pixels);
        } else {
            recyclerView.smoothScrollBy(pixels, 0);
        }
    }

    @Override
    public void scrollToPosition(int position) {
        if (interval <= 0) {
            return;
        }
        offset = Math.round(offset / interval) * interval + (position - getCurrentPosition()) * interval;
        requestLayout();
    }

    /**
     * Places every page that can be seen, farthest first so the centred page draws on top.
     */
    private void layoutPages(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int count = getItemCount();
        if (count == 0 || interval <= 0) {
            return;
        }
        int space = orientation == HORIZONTAL ? getWidth() : getHeight();
        int halfVisible = (int) Math.ceil(space / 2f / interval) + 1;
        int centerPage = Math.round(offset / interval);
        List<Integer> pages = new ArrayList<>();
        for (int page = centerPage - halfVisible; page <= centerPage + halfVisible; page++) {
            if (!infinite && (page < 0 || page >= count)) {
                continue;
            }
            pages.add(page);
        }
        Collections.sort(pages, new Comparator<Integer>() {
            @Override
            public int compare(Integer a, Integer b) {
                return Float.compare(Math.abs(b * interval - offset), Math.abs(a * interval - offset));
            }
        });
        int centerX = (getWidth() + getPaddingLeft() - getPaddingRight()) / 2;
        int centerY = (getHeight() + getPaddingTop() - getPaddingBottom()) / 2;
        for (int page : pages) {
            float distance = page * interval - offset;
            if (reverse) {
                distance = -distance;
            }
            View view = recycler.getViewForPosition(((page % count) + count) % count);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int left, top;
            if (orientation == HORIZONTAL) {
                left = (int) (centerX + distance - itemWidth / 2f);
                top = centerY - itemHeight / 2;
            } else {
                left = centerX - itemWidth / 2;
                top = (int) (centerY + distance - itemHeight / 2f);
            }
            layoutDecoratedWithMargins(view, left, top, left + itemWidth, top + itemHeight);
            float fraction = Math.min(1f, Math.abs(distance) / interval);
            float scale = 1f - (1f - SIDE_SCALE) * fraction;
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
        List<RecyclerView.ViewHolder> scrap = new ArrayList<>(recycler.getScrapList());
        for (RecyclerView.ViewHolder holder : scrap) {
            recycler.recycleView(holder.itemView);
        }
    }
}
