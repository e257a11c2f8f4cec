/*
 * Shows adapter items as a stack of at most maxVisible cards, and only the top card can be dragged
 * away. Each onLayout moves children into cachedViews, then fillViews and layoutChild rebuild them
 * from the adapter. Every new child is inserted at child index 0, so adapter item 0 ends up last
 * and is drawn on top, at topIndex. setupTopCard attaches a SwipeCardListener to that card. Its
 * drag progress feeds adjustStackForScroll, which moves the cards beneath, and its callbacks go to
 * flingListener. The data-set observer requests a new layout whenever the adapter changes.
 */
package com.obnevio.shared.swipecardview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.FrameLayout;

import com.obnevio.ResourceIds;

import java.util.ArrayList;

public class SwipeFlingAdapterView extends BaseFlingAdapterView {

    private int maxVisible = 4;
    private int minStackSize  = 20;
    private int stackOffset;
    private float rotationDegrees = 2.f;
    private Adapter adapter;
    private int leftOffset;
    private int topOffset;
    private int topIndex = 0;
    private ArrayList<View> cachedViews = new ArrayList<>();
    private boolean layoutInProgress = false;
    private View selectedView = null;

    private FlingListener flingListener;
    private SwipeCardListener flingCardListener;
    private AdapterDataObserver adapterDataObserver;
    private OnItemClickListener onItemClickListener;
    public boolean isNeedSwipe = true;


    public SwipeFlingAdapterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Styled attributes are read by position: 0 maxVisible, 1 minStackSize, 2 rotationDegrees,
        // 3 stackOffset. The order must match the attribute array in ResourceIds, and the field
        // defaults apply when an attribute is absent.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                ResourceIds.StyleableAttrs.SwipeFlingAdapterView, defStyle, 0);

        maxVisible = typedArray.getInt(0, maxVisible);

        minStackSize = typedArray.getInt(1, minStackSize);

        rotationDegrees = typedArray.getFloat(2, rotationDegrees);

        stackOffset = typedArray.getDimensionPixelOffset(3, 0);

        typedArray.recycle();
    }

    public SwipeFlingAdapterView(Context context) {
        // Both shorter constructors chain to the three-argument one with defStyle 0.
        this(context, null);
    }

    public SwipeFlingAdapterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Applied only when setupTopCard creates a listener. A card that already has its listener
     * keeps the old setting.
     */
    public void setIsNeedSwipe(boolean _isNeedSwipe) {
        isNeedSwipe = _isNeedSwipe;
    }

    @Override
    public View getSelectedView() {
        return selectedView;
    }

    @Override
    public void requestLayout() {
        // While onLayout adds, measures and positions children, layout requests they raise are
        // dropped instead of scheduling another pass.
        if (!layoutInProgress) {
            super.requestLayout();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (adapter == null) return;

        layoutInProgress = true;

        final int adapterCount = adapter.getCount();

        if (adapterCount == 0) {
            removeExtraViews(0);
        } else {
            // If the child at topIndex is still the selected card, it stays in place with its
            // listener and only the cards beneath are rebuilt. Otherwise the whole stack is
            // rebuilt and a new top-card listener is attached.
            final View topCard = getChildAt(topIndex);
            if (selectedView != null && topCard != null && topCard == selectedView) {
                removeExtraViews(1);
                fillViews(1, adapterCount);
            } else {
                removeExtraViews(0);
                fillViews(0, adapterCount);
                setupTopCard();
            }
        }

        layoutInProgress = false;

        // Records the first selected card's position once. topOffset is the baseline that
        // adjustStackForScroll moves the lower cards relative to.
        if (topOffset == 0 && leftOffset == 0 && selectedView != null) {
            topOffset = selectedView.getTop();
            leftOffset = selectedView.getLeft();
        }

        // Called after every layout with the current item count, not only when the count is low.
        if (flingListener != null) {
            flingListener.onAdapterAboutToEmpty(adapterCount);
        }

    }

    /**
     * Removed views are kept in cachedViews for reuse as convertView. With retainChildCount 1 the
     * survivor is the last child, which is the top card.
     */
    private void removeExtraViews(int retainChildCount) {
        // always removes the first child until only retainChildCount remain
        while (0 < getChildCount() - retainChildCount) {
            final View child = getChildAt(0);
            removeViewInLayout(child);
            cachedViews.add(child);
        }
    }

    /**
     * Builds adapter positions startIndex up to min(count, maxVisible) - 1; with 10 items and
     * maxVisible 4, that is positions 0 to 3. GONE views are not added and do not update topIndex,
     * so topIndex ends as the last position actually added.
     */
    private void fillViews(int startIndex, int numAdapterItems) {
        for (int i = startIndex; i < Math.min(numAdapterItems, maxVisible); i++) {
            View convertView = null;
            if (cachedViews.size() > 0) {
                convertView = cachedViews.get(0);
                cachedViews.remove(convertView);
            }

            View newUnderChild = adapter.getView(i, convertView, this);

            if (newUnderChild.getVisibility() != GONE) {
                layoutChild(newUnderChild, i);
                topIndex = i;
            }
        }
    }

    @SuppressLint("WrongConstant")
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private void layoutChild(View child, int index) {
        // Adapter views must carry FrameLayout.LayoutParams, or this cast throws
        // ClassCastException. generateLayoutParams supplies that type for views inflated with this
        // parent.
        final FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) child.getLayoutParams();

        final int pWidth = getWidthMeasureSpec();
        final int pHeight = getHeightMeasureSpec();
        final int pleft = getPaddingLeft();
        final int ptop = getPaddingTop();
        final int pright = getPaddingRight();
        final int pbottom = getPaddingBottom();

        addViewInLayout(child, 0, lp, true);

        final boolean needToMeasure = child.isLayoutRequested();
        if (needToMeasure) {
            int childWidthSpec = getChildMeasureSpec(pWidth,
                    pleft + pright + lp.leftMargin + lp.rightMargin, lp.width);
            int childHeightSpec = getChildMeasureSpec(pHeight,
                    ptop + pbottom + lp.topMargin + lp.bottomMargin, lp.height);
            child.measure(childWidthSpec, childHeightSpec);
        } else {
            cleanupLayoutState(child);
        }

        int w = child.getMeasuredWidth();
        int h = child.getMeasuredHeight();

        int gravity = lp.gravity;
        // -1 is FrameLayout's unset gravity, which is treated as top-start.
        if (gravity == -1) {
            gravity = Gravity.TOP | Gravity.START;
        }

        int layoutDirection = 0;
        // getLayoutDirection exists from API 17; older releases keep 0, which is left-to-right.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN){
            layoutDirection = getLayoutDirection();
        }

        final int absoluteGravity = Gravity.getAbsoluteGravity(gravity, layoutDirection);
        final int verticalGravity = gravity & Gravity.VERTICAL_GRAVITY_MASK;

        int childLeft;
        int childTop;
        switch (absoluteGravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.CENTER_HORIZONTAL:
                // Example: a width of 1080, no padding or margins and w = 900 give childLeft =
                // (1080 - 900) / 2 = 90.
                childLeft = (getWidth() + pleft - pright - w) / 2 +
                        lp.leftMargin - lp.rightMargin;
                break;
            case Gravity.RIGHT:
                childLeft = getWidth() + pright - w - lp.rightMargin;
                break;
            case Gravity.START:
            default:
                childLeft = pleft + lp.leftMargin;
                break;
        }
        switch (verticalGravity) {
            case Gravity.CENTER_VERTICAL:
                childTop = (getHeight() + ptop - pbottom - h) / 2 +
                        lp.topMargin - lp.bottomMargin;
                break;
            case Gravity.BOTTOM:
                childTop = getHeight() - pbottom - h - lp.bottomMargin;
                break;
            case Gravity.TOP:
            default:
                childTop = ptop + lp.topMargin;
                break;
        }

        child.layout(childLeft, childTop, childLeft + w, childTop + h);

        applyStackTransform(child, index);
    }

    /**
     * index is the adapter position. Item 0 keeps offset 0 and scale 1, item 1 moves down
     * stackOffset and scales to 0.92, and items 2 and above are capped at 2 × stackOffset and
     * 0.84.
     */
    private void applyStackTransform(View child, int index) {
        if (index > -1 && index < maxVisible) {
            if (index > 2) {
                index = 2;
            }
            child.offsetTopAndBottom(stackOffset * index);
            float scale = 1 - (0.08f * index);
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }

    /**
     * Moves the cards beneath the dragged one toward the next stack slot. With stackOffset 20,
     * topOffset 100 and percentX ±0.5, item 1 goes to top 110 at scale 0.96 and item 2 to top 130
     * at scale 0.88. At |percentX| = 1, item 1 sits at topOffset with scale 1. Cards below item 2
     * are not moved.
     */
    private void adjustStackForScroll(float percentX) {
        int childCount = getChildCount();
        if (childCount > 1) {
            int firstChildIndex;
            int multiplier;
            if (childCount == 2) {
                firstChildIndex = topIndex - 1;
                multiplier = 1;
            } else {
                // With three or more children, the two cards right under the top (items 2 and 1)
                // are adjusted, taking multipliers 2 and 1 in turn.
                firstChildIndex = topIndex - 2;
                multiplier = 2;
            }
            float absPercentX = Math.abs(percentX);
            for (int i = firstChildIndex; i < topIndex; i++, multiplier--) {
                View child = getChildAt(i);
                int progress = multiplier;
                // Subtracting the current top turns the relative offsetTopAndBottom into an
                // absolute target of topOffset + stackOffset × (multiplier - |percentX|).
                child.offsetTopAndBottom((int) (stackOffset * (progress - absPercentX)) - child.getTop() + topOffset);
                float scale = 1 - (0.08f * progress) + (0.08f * absPercentX);
                child.setScaleX(scale);
                child.setScaleY(scale);
            }
        }
    }

    /**
     * The listener is bound to adapter item 0's data. It is created only when flingListener is
     * already set, so a listener set after layout takes effect only from a layout that rebuilds
     * the top card.
     */
    private void setupTopCard() {
        if (getChildCount() > 0) {
            selectedView = getChildAt(topIndex);
            if (selectedView != null && flingListener != null) {
                flingCardListener = new SwipeCardListener(selectedView, adapter.getItem(0),
                        rotationDegrees, new SwipeCardListener.SwipeCallback() {
                    @Override
                    public void onSwipeEnd() {
                        // After a swipe the card is removed and onAdapterEmpty fires. The next
                        // card becomes active only on a later layout, which the data-set observer
                        // requests when the adapter reports a change.
                        removeViewInLayout(selectedView);
                        selectedView = null;
                        flingListener.onAdapterEmpty();
                    }

                    @Override
                    public void onSwipedLeft(Object dataObject) {
                        flingListener.onLeftCardExit(dataObject);
                    }

                    @Override
                    public void onSwipedRight(Object dataObject) {
                        flingListener.onRightCardExit(dataObject);
                    }

                    @Override
                    public void onCardTapped(MotionEvent motionEvent, View image, Object dataObject) {
                        if (onItemClickListener != null)
                            onItemClickListener.onItemClicked(motionEvent, image, dataObject);

                    }

                    @Override
                    public void onSwipeProgress(float progress, float rotation) {
                        adjustStackForScroll(progress);
                        flingListener.onScroll(progress, rotation);
                    }
                });

                flingCardListener.setSwipeEnabled(isNeedSwipe);
                selectedView.setOnTouchListener(flingCardListener);
            }
        }
    }

    /**
     * Throws until setupTopCard has created a listener: before the first layout, with an empty
     * adapter, or while no flingListener is set.
     */
    public SwipeCardListener getTopCardListener() throws NullPointerException {
        if (flingCardListener == null) {
            throw new NullPointerException("flingCardListener is null");
        }

        return flingCardListener;
    }

    /**
     * Takes effect at the next layout; it does not request one.
     */
    public void setMaxVisible(int MAX_VISIBLE){
        this.maxVisible = MAX_VISIBLE;
    }

    public void setMinStackInAdapter(int minAdapterStack){
        this.minStackSize = minAdapterStack;
    }

    @Override
    public Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Moves the observer from the old adapter to the new one. setAdapter does not itself
        // request a layout.
        if (this.adapter != null && adapterDataObserver != null) {
            this.adapter.unregisterDataSetObserver(adapterDataObserver);
            adapterDataObserver = null;
        }

        this.adapter = adapter;

        if (this.adapter != null && adapterDataObserver == null) {
            adapterDataObserver = new AdapterDataObserver();
            this.adapter.registerDataSetObserver(adapterDataObserver);
        }
    }

    public void setFlingListener(FlingListener onFlingListener) {
        this.flingListener = onFlingListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Gives inflated children FrameLayout params, so layoutChild's cast and its gravity and
        // margin handling work.
        return new FrameLayout.LayoutParams(getContext(), attrs);
    }

    /**
     * Both data changes and invalidation trigger a new layout, which rebuilds the stack or keeps
     * the top card if it is still at topIndex.
     */
    private class AdapterDataObserver extends DataSetObserver {
        @Override
        public void onChanged() {

            // let myself re-layout
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            requestLayout();
        }

    }

    public interface OnItemClickListener {
        void onItemClicked(MotionEvent event, View v, Object dataObject);
    }


    public interface FlingListener {
        void onRightCardExit(Object dataObject);

        void onLeftCardExit(Object dataObject);

        void onAdapterAboutToEmpty(int itemsInAdapter);

        void onAdapterEmpty();

        void onScroll(float scrollProgressPercent, float rotationProgressPercent);
    }
}
