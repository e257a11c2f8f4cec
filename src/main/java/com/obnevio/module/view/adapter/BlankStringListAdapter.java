/*
 * Binds a list of strings to rows of the given layout without writing anything into them, so each
 * row appears as inflated and only the list length matters.
 */
package com.obnevio.module.view.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 空白数据适配器
 */

public class BlankStringListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public BlankStringListAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    /**
     * Left empty, so the row content does not depend on the string at this position.
     */
    @Override
    protected void convert(BaseViewHolder viewHolder, String item, int position) {

    }
}
