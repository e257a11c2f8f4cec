package com.obnevio.module.view.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yiyanjia.dsdorg.R;

import java.util.List;

/**
 * Each string only decides that a row exists; its value is never displayed. Only the root id is
 * passed to helper.addOnClickListener.
 */
public class StringListAdapter2 extends BaseQuickAdapter<String, BaseViewHolder> {
    public StringListAdapter2(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item, int position) {
        helper.addOnClickListener(R.id.root);

    }
}
