/*
 * Adapter for a list of strings whose convert only registers each row's root as a child-click
 * target, so rows show the layout as inflated and taps reach an OnItemChildClickListener.
 */
package com.obnevio.module.customer;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class StringAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public StringAdapter(int layoutResId, @Nullable List<String> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert( BaseViewHolder helper, String item, int position) {

        helper.addOnClickListener(R.id.root);

    }
}
