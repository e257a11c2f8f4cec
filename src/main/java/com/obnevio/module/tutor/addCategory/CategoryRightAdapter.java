/*
 * Renders the right column of child categories with a single-choice check image. Each bind
 * compares the row position with selectedPosition and shows the checked or unchecked drawable.
 * setSelectedPosition rebinds all rows, and the root is a child-click target so the host can
 * change the choice.
 */
package com.obnevio.module.tutor.addCategory;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.responsebean.CategoryEntity;
import com.yiyanjia.dsdorg.R;

import java.util.List;

/**
 * desc :选取类别右侧adapter
 */

public class CategoryRightAdapter extends BaseQuickAdapter<CategoryEntity, BaseViewHolder> {
    /**
     * Starts at 0, so the first child counts as chosen before any tap; SelectCategoryActivity
     * resets it to 0 whenever the child list changes.
     */
    private int selectedPosition = 0;

    public CategoryRightAdapter(int layoutResId, @Nullable List<CategoryEntity> data) {
        super(layoutResId, data);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds all rows so the old check clears and the new one appears.
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryEntity item, int positions) {
        helper.addOnClickListener(R.id.root);
        helper.setText(R.id.tv_name, item.getTypeName());
        ImageView imageView = (ImageView) helper.getView(R.id.iv_select);
        if (positions == selectedPosition) {
            imageView.setImageResource(R.drawable.address_sel_check);
        } else {
            imageView.setImageResource(R.drawable.address_sel_nor);
        }
    }
}
