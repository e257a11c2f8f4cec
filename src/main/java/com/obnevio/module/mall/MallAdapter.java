/*
 * Renders one category row per ShopParent.DataBean. The row at selectedPosition gets the line
 * background and red text, and every other row gets a white background and black text. The
 * selection starts at 0 and changes only through setSelectedPosition. That setter does not redraw
 * by itself, so the caller has to rebind afterwards, as MallActivity does with setNewData.
 */
package com.obnevio.module.mall;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.ShopParent;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class MallAdapter extends BaseQuickAdapter<ShopParent.DataBean, BaseViewHolder> {
    private int selectedPosition = 0;

    public MallAdapter(int layoutResId, @Nullable List<ShopParent.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopParent.DataBean item, int position) {
        // Registers the row root for item-child clicks; these are the events MallActivity's
        // OnItemChildClickListener receives.
        helper.addOnClickListener(R.id.root);
        TextView tvItemName = (TextView) helper.getView(R.id.item_name);

        tvItemName.setText(item.getTypeName());
        // Compared on every bind, so after a rebind exactly one visible row is highlighted when
        // the selection is in range.
        if (position == selectedPosition) {
            helper.getView(R.id.root).setBackgroundColor(mContext.getResources().getColor(R.color.line));
            tvItemName.setTextColor(mContext.getResources().getColor(R.color.red));
        } else {
            helper.getView(R.id.root).setBackgroundColor(Color.WHITE);
            tvItemName.setTextColor(mContext.getResources().getColor(R.color.text_color_black));
        }
    }

    /**
     * Stores the index only; nothing is repainted until rows are bound again.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
