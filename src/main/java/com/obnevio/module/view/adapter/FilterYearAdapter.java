/*
 * Binds each year option in a filter list: the year text, plus a pink selected look or a grey
 * normal look chosen by the item's checked flag.
 */
package com.obnevio.module.view.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.normalbean.FilterYearBean;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class FilterYearAdapter extends BaseQuickAdapter<FilterYearBean, BaseViewHolder> {
    public FilterYearAdapter(int layoutResId, @Nullable List<FilterYearBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final FilterYearBean item, int position) {
        // Row taps are reported as child clicks on rl_root. The checked flag is only read here, so
        // the list must be refreshed after it changes for the look to follow.
        helper.addOnClickListener(R.id.rl_root);
        TextView textView = helper.getView(R.id.tv_city);
        textView.setText(UiUtils.nullToEmpty(item.getYear()));
        if (item.isChecked()) {
            textView.setTextColor(Color.parseColor("#FC4070"));
            textView.setBackgroundResource(R.drawable.shape_filter_year_profit_time_selected);
        } else {
            textView.setTextColor(Color.parseColor("#666666"));
            textView.setBackgroundResource(R.drawable.shape_filter_year_profit_time_normal);
        }
    }
}
