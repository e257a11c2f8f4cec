/*
 * Inflates one row per string from the given layout; convert binds nothing, so the rows show only
 * what the layout itself holds.
 */
package com.obnevio.module.view.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class PlainTextAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PlainTextAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item, int position) {
    }

}
