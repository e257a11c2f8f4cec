// Stand-in for the flexbox-layout library, support-library build (not served by any registry): only the members this app calls.
package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

/**
 * RecyclerView layout manager that places the items left to right in rows (flex direction row),
 * wrapping to a new row when flexWrap is 1 (wrap), and spaces each row by justifyContent
 * (0 flex_start, 1 flex_end, 2 center, 3 space_between, 4 space_around). All items are laid out
 * at once, which suits the short tag lists it is used for; the rows scroll vertically.
 */
public class FlexboxLayoutManager extends RecyclerView.LayoutManager {

    private int flexDirection = 0;
    private int flexWrap = FlexLines.WRAP;
    private int justifyContent = FlexLines.FLEX_START;
    private int scrollOffset;
    private int contentHeight;

    public FlexboxLayoutManager(Context context) {
    }

    /**
     * Only the row direction (0) is laid out; other values are kept but laid out as rows.
     */
    public void setFlexDirection(int flexDirection) {
        if (this.flexDirection != flexDirection) {
            this.flexDirection = flexDirection;
            requestLayout();
        }
    }

    public void setFlexWrap(int flexWrap) {
        if (this.flexWrap != flexWrap) {
            this.flexWrap = flexWrap;
            requestLayout();
        }
    }

    public void setJustifyContent(int justifyContent) {
        if (this.justifyContent != justifyContent) {
            this.justifyContent = justifyContent;
            requestLayout();
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        if (count == 0) {
            scrollOffset = 0;
            contentHeight = 0;
            return;
        }
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        View[] views = new View[count];
        int[] widths = new int[count];
        for (int i = 0; i < count; i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            views[i] = view;
            widths[i] = getDecoratedMeasuredWidth(view) + margins(view, true);
        }
        int top = getPaddingTop();
        List<int[]> lines = FlexLines.breakLines(widths, available, flexWrap);
        for (int[] line : lines) {
            int[] lefts = FlexLines.place(widths, line[0], line[1], available, justifyContent);
            int lineHeight = 0;
            for (int i = line[0]; i < line[1]; i++) {
                lineHeight = Math.max(lineHeight, getDecoratedMeasuredHeight(views[i]) + margins(views[i], false));
            }
            for (int i = line[0]; i < line[1]; i++) {
                View view = views[i];
                int left = getPaddingLeft() + lefts[i - line[0]];
                int viewTop = top - scrollOffset;
                layoutDecoratedWithMargins(view, left, viewTop, left + widths[i],
                        viewTop + getDecoratedMeasuredHeight(view) + margins(view, false));
            }
            top += lineHeight;
        }
        contentHeight = top + getPaddingBottom();
        int maxOffset = Math.max(0, contentHeight - getHeight());
        if (scrollOffset > maxOffset) {
            offsetChildrenVertical(scrollOffset - maxOffset);
            scrollOffset = maxOffset;
        }
    }

    private static int margins(View view, boolean horizontal) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return horizontal ? lp.leftMargin + lp.rightMargin : lp.topMargin + lp.bottomMargin;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxOffset = Math.max(0, contentHeight - getHeight());
        int target = Math.max(0, Math.min(maxOffset, scrollOffset + dy));
        int consumed = target - scrollOffset;
        scrollOffset = target;
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}
