/*
 * Produces one row of the given layout per string and binds nothing into it, so only the list size
 * matters. No click listeners are registered.
 */
package com.obnevio.module.view.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EmptyStringAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public EmptyStringAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item, int position) {
    }
}
