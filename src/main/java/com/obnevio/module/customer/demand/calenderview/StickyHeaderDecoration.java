/*
 * Draws group titles for a RecyclerView that must use a LinearLayoutManager. The groups map holds
 * the adapter positions that start a group, and each group's toString() is its title.
 * getItemOffsets reserves headerHeight above each group-start row. It also adds sectionMargin
 * below a row unless the next row starts a group. onDraw paints a title band into each reserved
 * space that is on screen. onDrawOver then paints the current group's title pinned at the top, and
 * pushes it upward while the last row of that group scrolls away under the next group's header.
 * setHeaderHeight and setTextSize each recompute the text baseline from both values, so they can
 * be called in either order.
 */
package com.obnevio.module.customer.demand.calenderview;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * RecyclerView的吸顶标题装饰器
 */
public class StickyHeaderDecoration<Group, Child> extends RecyclerView.ItemDecoration {


    /**
     * 标题文字画笔
     */
    protected Paint textPaint;

    /**
     * 标题底色画笔
     */
    protected Paint backgroundPaint;

    /**
     * 标题文字baseline
     */
    protected float textBaseline;

    /**
     * 标题文字的默认位置
     */
    protected int textX, textPadding;
    /**
     * Extra bottom spacing under the last row of a group. It is added by setItemOffsets only when
     * the next position does not start a new group.
     */
    protected int sectionMargin;
    /**
     * Height of the band reserved above each group-start row. The same height is used for the
     * pinned header and in the baseline calculation.
     */
    protected int headerHeight;

    /**
     * 标题是否居中对齐
     */
    protected boolean centerTitle;

    protected boolean showHeader;

    /**
     * 每个有标题的位置对应的分组
     */
    @SuppressLint("UseSparseArrays")
    protected Map<Integer, Group> groups;

    /**
     * groups starts empty, so no offsets or titles appear until positions are put into it.
     */
    public StickyHeaderDecoration() {
        groups = new HashMap<>();
        initPaints();
    }

    /**
     * Default colors are a light fill for the band and dark text. setBackgroundColor and
     * setTextColor replace them later.
     */
    private void initPaints() {
        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.parseColor("#F5F7F8"));
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setAntiAlias(true);
        textPaint = new Paint();
        textPaint.setColor(Color.parseColor("#353535"));
        textPaint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        drawHeaders(c, parent);
    }

    /**
     * For each attached child whose layout position is a group start, this paints a band in the
     * space setItemOffsets reserved above it. For example, a child top of 200 with topMargin 0 and
     * headerHeight 60 gives a band from 140 to 200.
     */
    protected void drawHeaders(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            int position = params.getViewLayoutPosition();
            if (groups.containsKey(position)) {
                int viewTop = view.getTop();
                int top = viewTop - params.topMargin - headerHeight;
                int bottom = top + headerHeight;
                c.drawRect(left, top, right, bottom, backgroundPaint);
                String category = groups.get(params.getViewLayoutPosition()).toString();
                float baseline = top + textBaseline;
                // When centered, x is half the measured width minus half the text width, because
                // measureTextWidth already halves the width. For example, a width of 1080 and text
                // 200 wide gives x = 540 - 100 = 440.
                c.drawText(category, centerTitle ? parent.getMeasuredWidth() / 2 - measureTextWidth(category) : textX, baseline, textPaint);
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        drawStickyHeader(c, parent);
    }

    /**
     * The pinned title belongs to the nearest group start at or before the first visible position.
     * findGroup walks backward to find it, so rows in the middle of a group still show their
     * group's title.
     */
    protected void drawStickyHeader(Canvas c, RecyclerView parent) {
        int topPosition = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        if (topPosition != -1) {
            Group group = findGroup(topPosition);
            if (group != null) {
                String category = group.toString();
                if (!TextUtils.isEmpty(category)) {
                    boolean flag = false;
                    Group next = findGroup(topPosition + 1);
                    // findGroup(topPosition + 1) returns the same group unless the next row starts
                    // a new one. So the push-up only happens when the top row is the last row of
                    // its group.
                    if (next != null && !group.equals(next)) {
                        RecyclerView.ViewHolder vh = parent.findViewHolderForAdapterPosition(topPosition);
                        View view = vh.itemView;
                        // When the top row's bottom edge rises above headerHeight, the canvas is
                        // shifted up by the difference, so the pinned band ends exactly at that
                        // row's bottom. For example, with headerHeight 60, top -30 and height 70,
                        // the bottom is 40 and the translation is -20.
                        if (view.getTop() + view.getMeasuredHeight() < headerHeight) {
                            c.save();
                            flag = true;
                            int viewTop = view.getTop();
                            c.translate(0, view.getMeasuredHeight() + viewTop - headerHeight);
                        }
                    }
                    final int left = parent.getPaddingLeft();
                    final int right = parent.getWidth() - parent.getPaddingRight();
                    int top = 0 + parent.getPaddingTop();
                    int bottom = top + headerHeight;
                    c.drawRect(left, top, right, bottom, backgroundPaint);
                    float baseline = top + textBaseline;
                    c.drawText(category, centerTitle ? parent.getMeasuredWidth() / 2 - measureTextWidth(category) : textX, baseline, textPaint);
                    // restore runs only when save ran. The flag keeps the two calls paired.
                    if (flag) {
                        c.restore();
                    }
                }
            }
        }
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Offsets are keyed by adapter position, the same keys that groups uses.
        int position = parent.getChildViewHolder(view).getAdapterPosition();
        setItemOffsets(outRect, view, parent, position);
    }

    protected void setItemOffsets(Rect outRect, View view, RecyclerView parent, int position) {
        if (groups.containsKey(position)) {
            // A group-start row gets headerHeight on top. A row's bottom margin is 0 when the next
            // row starts a group, because that row's header already separates them. For example,
            // with groups at {0,3}, row 2 gets 0 and row 4 gets sectionMargin.
            outRect.set(0, headerHeight, 0, groups.containsKey(position + 1) ? 0 : sectionMargin);
        } else {
            outRect.set(0, 0, 0, groups.containsKey(position + 1) ? 0 : sectionMargin);
        }
    }

    /**
     * Scans backward one position at a time. It returns null when no key exists at or below the
     * position, for example when groups is empty or the first key is larger.
     */
    protected Group findGroup(int position) {
        Group group = null;
        while (position >= 0) {
            if (groups.containsKey(position)) {
                group = groups.get(position);
                break;
            }
            position--;
        }
        return group;
    }

    public void setSectionMargin(int sectionMargin) {
        this.sectionMargin = sectionMargin;
    }

    public void setBackgroundColor(int color) {
        backgroundPaint.setColor(color);
    }

    public void setTextColor(@ColorInt int color) {
        textPaint.setColor(color);
    }

    public void setTextSize(float textSize) {
        textPaint.setTextSize(textSize);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // headerHeight / 2 uses integer division. With headerHeight 60, descent 8, top -40 and
        // bottom 10, the offset is 30 - 8 = 22 and the baseline is 25 + 22 = 47 from the band's
        // top.
        float offset = headerHeight / 2 - fontMetrics.descent;
        textBaseline = (fontMetrics.bottom - fontMetrics.top) / 2 + offset;
    }

    /**
     * Recomputes the baseline with the current text metrics, the same way setTextSize does.
     */
    public void setHeaderHeight(int headerHeight) {
        this.headerHeight = headerHeight;
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float offset = this.headerHeight / 2 - fontMetrics.descent;
        textBaseline = (fontMetrics.bottom - fontMetrics.top) / 2 + offset;
    }

    /**
     * Only left is read when drawing, where it is used as the title's x when centerTitle is false.
     */
    public void setTextPosition(int left, int position) {
        this.textX = left;
        this.textPadding = position;
    }

    public void setCenterTitle(boolean centerTitle) {
        this.centerTitle = centerTitle;
    }

    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    /**
     * Returns half the text's pixel width, after integer division of the bounds width. Callers
     * subtract it from the center to center the title.
     */
    protected float measureTextWidth(String text) {
        Rect bounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.width() / 2;
    }


}
