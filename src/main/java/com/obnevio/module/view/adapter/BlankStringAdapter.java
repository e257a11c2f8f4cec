/*
 * Binds a list of strings to rows of the given layout without setting anything per row, so every
 * row shows the layout as inflated and only the item count matters.
 */
package com.obnevio.module.view.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 空白数据适配器
 */

public class BlankStringAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public BlankStringAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    /**
     * Nothing is bound per item, so the string values are never read.
     */
    @Override
    protected void convert(BaseViewHolder viewHolder, String item, int position) {

    }
}
