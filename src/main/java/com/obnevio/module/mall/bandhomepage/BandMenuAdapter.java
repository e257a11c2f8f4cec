/*
 * Binds a list of menu labels to cells. Each label is paired with an icon from a fixed array by
 * its position, and the cell root is registered for child clicks.
 */
package com.obnevio.module.mall.bandhomepage;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class BandMenuAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Icons are matched by index, so the label list must hold at most seven entries in this order.
     * Position 7 or beyond throws ArrayIndexOutOfBoundsException in convert.
     */
    private int[] iconIds = {R.mipmap.mall_brands_project, R.mipmap.mall_mentor, R.mipmap.mall_brands_propaganda, R.mipmap.mall_brands_energy_library, R.mipmap.mall_brands_sales, R.mipmap.mall_brands_detection, R.mipmap.mall_brands_case};
    public BandMenuAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item, int position) {
        helper.addOnClickListener(R.id.root);
        helper.setText(R.id.tv_name, item);
        ImageView icon = (ImageView) helper.getView(R.id.iv);
        icon.setImageResource(iconIds[position]);
    }
}
