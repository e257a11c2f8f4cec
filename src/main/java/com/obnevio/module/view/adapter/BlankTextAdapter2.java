/*
 * Shows one row of the given layout per string while binding no data, so rows look as inflated and
 * only the number of strings counts.
 */
package com.obnevio.module.view.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BlankTextAdapter2 extends BaseQuickAdapter<String, BaseViewHolder> {

    public BlankTextAdapter2(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    /**
     * No binding happens here, so the item strings never reach the views.
     */
    @Override
    protected void convert(BaseViewHolder viewHolder, String item, int position) {

    }
}
