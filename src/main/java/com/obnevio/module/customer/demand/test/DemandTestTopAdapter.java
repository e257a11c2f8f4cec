/*
 * Renders the sub-category strip, each entry with its name and the image at the same position, and
 * colours the selected entry's name darker than the rest. Root taps go to the hosting activity's
 * child-click listener. That listener calls setSelectedIndex and then reloads the item list.
 */
package com.obnevio.module.customer.demand.test;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.TestingEntity;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class DemandTestTopAdapter extends BaseQuickAdapter<TestingEntity.ListBean, BaseViewHolder> {
    private int[] imageIds;
    private int selectedIndex = 0;

    public DemandTestTopAdapter(int layoutResId, @Nullable List<TestingEntity.ListBean> data, int[] imageIds, int selectedIndex) {
        super(layoutResId, data);
        this.imageIds = imageIds;
        this.selectedIndex = selectedIndex;
    }

    @Override
    protected void convert(BaseViewHolder helper, TestingEntity.ListBean item, int position) {
        helper.addOnClickListener(R.id.root);
        TextView mTextView = (TextView) helper.getView(R.id.tv_name);
        helper.setText(R.id.tv_name, item.getName());
        ((ImageView) helper.getView(R.id.iv)).setImageResource(imageIds[position]);
        // Both colours are set explicitly because holders are recycled between positions.
        if (selectedIndex == position) {
            mTextView.setTextColor(mContext.getResources().getColor(R.color.text_color_mid_black));
        } else {
            mTextView.setTextColor(mContext.getResources().getColor(R.color.text_color_gray));
        }
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // Rebinding with its own data list redraws every entry, so the old and new selected names
        // both change colour.
        setNewData(mData);
    }
}
