/*
 * Renders the left column of top-level categories and highlights one row, the one at
 * selectedPosition. Each bind compares the row position with that field and sets the marker
 * visibility, row background and text colour to match. Moving the highlight therefore needs a full
 * rebind, which setSelectedPosition triggers.
 */
package com.obnevio.module.tutor.addCategory;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.responsebean.CategoryEntity;
import com.yiyanjia.dsdorg.R;

import java.util.List;

/**
 * desc :选取类别左侧adapter
 */

public class CategoryLeftAdapter extends BaseQuickAdapter<CategoryEntity, BaseViewHolder> {
    /**
     * Adapter position of the highlighted row; it starts at 0, so the first row is highlighted
     * before any tap.
     */
    private int selectedPosition = 0;

    public CategoryLeftAdapter(int layoutResId, @Nullable List<CategoryEntity> data) {
        super(layoutResId, data);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds every visible row, so the old row loses the highlight and the new row gains it.
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryEntity item, int positions) {
        helper.addOnClickListener(R.id.root);
        helper.setText(R.id.tv_name, item.getTypeName());
        TextView tv = (TextView) helper.getView(R.id.tv_name);
        // Both branches set all three properties, so a recycled holder never keeps the previous
        // row's look.
        if (positions == selectedPosition) {
            helper.getView(R.id.tv_select).setVisibility(View.VISIBLE);
            helper.getView(R.id.root).setBackgroundColor(mContext.getResources().getColor(R.color.white));
            tv.setTextColor(mContext.getResources().getColor(R.color.text_color_black));
        } else {
            helper.getView(R.id.tv_select).setVisibility(View.INVISIBLE);
            helper.getView(R.id.root).setBackgroundColor(mContext.getResources().getColor(R.color.line));
            tv.setTextColor(mContext.getResources().getColor(R.color.text_color_gray));
        }
    }
}
