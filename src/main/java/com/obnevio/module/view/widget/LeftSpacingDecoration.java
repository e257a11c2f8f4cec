/*
 * Sets item offsets: every item gets leftSpacing at its bottom and its left, but items at even
 * layout positions get no left offset.
 */
package com.obnevio.module.view.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class LeftSpacingDecoration extends RecyclerView.ItemDecoration {
    private int leftSpacing;

    public LeftSpacingDecoration(int leftSpacing) {
        this.leftSpacing = leftSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.left = leftSpacing;
        outRect.bottom = leftSpacing;
        //偶数位置不设左间距
        if (parent.getChildLayoutPosition(view) % 2 == 0) {
            // Example: position 4 gives 4 % 2 == 0, so left becomes 0; position 5 keeps
            // leftSpacing.
            outRect.left = 0;
        }

    }
}
