/*
 * Renders the breadcrumb of region names shown above both store screens. Each entry except the
 * last is red, ends with a tab and ">", and is registered for child clicks.
 */
package com.obnevio.module.manystore;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class TopTitleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public TopTitleAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item, int position) {
        // the last title is the current level and stays plain
        if (position == mData.size() - 1) {
            helper.setText(R.id.tv_name, item);
        } else {
            // Only entries before the last register a click, so tapping the current level does
            // nothing. For ["全国", "X", "Y"], the rows show "全国\t>", "X\t>" and "Y".
            helper.addOnClickListener(R.id.tv_name);
            helper.setText(R.id.tv_name, item + "\t>");
            ((TextView) helper.getView(R.id.tv_name)).setTextColor(mContext.getResources().getColor(R.color.red));
        }
    }
}
