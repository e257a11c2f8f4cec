/*
 * Sets item offsets: every item gets rightSpacing at its top and its right, but items at even
 * layout positions get no right offset.
 */
package com.obnevio.module.view.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RightSpacingDecoration extends RecyclerView.ItemDecoration {
    private int rightSpacing;

    public RightSpacingDecoration(int rightSpacing) {
        this.rightSpacing = rightSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.right = rightSpacing;
        outRect.top = rightSpacing;
        //偶数位置不设右间距
        if (parent.getChildLayoutPosition(view) % 2 == 0) {
            // Example: position 2 gives 2 % 2 == 0, so right becomes 0; position 3 keeps
            // rightSpacing.
            outRect.right = 0;
        }

    }
}
