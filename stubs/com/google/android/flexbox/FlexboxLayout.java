// Stand-in for the flexbox-layout library, support-library build (not served by any registry): only the members this app calls.
package com.google.android.flexbox;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Lays its children out left to right in rows (wrapping to a new row when flexWrap is wrap) and
 * spaces each row by justifyContent. flexWrap and justifyContent are read from the layout
 * attributes of those names (values wrap / nowrap, flex_start / flex_end / center /
 * space_between / space_around, or their numbers); children's margins are honoured.
 */
public class FlexboxLayout extends ViewGroup {

    private int flexWrap = FlexLines.NOWRAP;
    private int justifyContent = FlexLines.FLEX_START;

    public FlexboxLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes are matched by bare name in any namespace, and only flexWrap and justifyContent
     * are read; the library also reads flexDirection, alignItems, alignContent and the divider
     * attributes, none of which have any effect in this stub.
     */
    public FlexboxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                String value = attrs.getAttributeValue(i);
                if ("flexWrap".equals(name)) {
                    // The library also supports wrap_reverse, but this stub reads it, like any
                    // other value, as nowrap.
                    flexWrap = "wrap".equals(value) || "1".equals(value) ? FlexLines.WRAP : FlexLines.NOWRAP;
                } else if ("justifyContent".equals(name)) {
                    justifyContent = parseJustify(value);
                }
            }
        }
    }

    private static int parseJustify(String value) {
        if ("flex_end".equals(value) || "1".equals(value)) {
            return FlexLines.FLEX_END;
        } else if ("center".equals(value) || "2".equals(value)) {
            return FlexLines.CENTER;
        } else if ("space_between".equals(value) || "3".equals(value)) {
            return FlexLines.SPACE_BETWEEN;
        } else if ("space_around".equals(value) || "4".equals(value)) {
            return FlexLines.SPACE_AROUND;
        }
        return FlexLines.FLEX_START;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int available = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        List<View> children = visibleChildren();
        int[] widths = new int[children.size()];
        for (int i = 0; i < children.size(); i++) {
            View child = children.get(i);
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            widths[i] = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
        }
        int maxLineWidth = 0;
        int height = 0;
        for (int[] line : FlexLines.breakLines(widths, available, flexWrap)) {
            int lineWidth = 0;
            int lineHeight = 0;
            for (int i = line[0]; i < line[1]; i++) {
                lineWidth += widths[i];
                lineHeight = Math.max(lineHeight, outerHeight(children.get(i)));
            }
            maxLineWidth = Math.max(maxLineWidth, lineWidth);
            height += lineHeight;
        }
        int width = maxLineWidth + getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int available = r - l - getPaddingLeft() - getPaddingRight();
        List<View> children = visibleChildren();
        int[] widths = new int[children.size()];
        for (int i = 0; i < children.size(); i++) {
            MarginLayoutParams lp = (MarginLayoutParams) children.get(i).getLayoutParams();
            widths[i] = children.get(i).getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
        }
        int top = getPaddingTop();
        for (int[] line : FlexLines.breakLines(widths, available, flexWrap)) {
            int[] lefts = FlexLines.place(widths, line[0], line[1], available, justifyContent);
            int lineHeight = 0;
            for (int i = line[0]; i < line[1]; i++) {
                View child = children.get(i);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int left = getPaddingLeft() + lefts[i - line[0]] + lp.leftMargin;
                int childTop = top + lp.topMargin;
                child.layout(left, childTop, left + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
                lineHeight = Math.max(lineHeight, outerHeight(child));
            }
            top += lineHeight;
        }
    }

    private static int outerHeight(View child) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        return child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
    }

    private List<View> visibleChildren() {
        List<View> children = new java.util.ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getVisibility() != GONE) {
                children.add(getChildAt(i));
            }
        }
        return children;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children get plain MarginLayoutParams, so per-child attributes such as layout_flexGrow,
        // layout_flexShrink and layout_order are dropped. The library instead gives children
        // FlexboxLayout.LayoutParams, which read those attributes.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new MarginLayoutParams((MarginLayoutParams) p);
        }
        return new MarginLayoutParams(p);
    }
}
