/*
 * Draws a vertical step line for a list of strings. Each row's connector above (tvTopLine) and
 * connector below (tBottomLine) is shown or hidden from its position so that the line stops at the
 * edge rows. The item text itself is not bound here.
 */
package com.obnevio.module.order;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class StepLineAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public StepLineAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item, int position) {
        TextView topLine = helper.getView(R.id.tvTopLine);
        TextView bottomLine = helper.getView(R.id.tBottomLine);

        // Position 1 hides the top connector. A position equal to mData.size() hides the bottom
        // connector, and every other position shows both.
        if (position == 1) {
            topLine.setVisibility(View.INVISIBLE);
            bottomLine.setVisibility(View.VISIBLE);
        } else if (position == mData.size()) {
            bottomLine.setVisibility(View.INVISIBLE);
            topLine.setVisibility(View.VISIBLE);
        } else {
            topLine.setVisibility(View.VISIBLE);
            bottomLine.setVisibility(View.VISIBLE);
        }
    }
}
