/*
 * Binds each string to the textView of a spinner row, and registers that textView as a child-click
 * target so taps can reach an OnItemChildClickListener.
 */
package com.obnevio.shared.widget;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class StringSpinnerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public StringSpinnerAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, String item, int position) {
        helper.setText(R.id.textView, item);
        helper.addOnClickListener(R.id.textView);
    }
}
