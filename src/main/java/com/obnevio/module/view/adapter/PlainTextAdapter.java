package com.obnevio.module.view.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.b_2;

import java.util.List;

/**
 * Binds nothing, so each row shows its layout as inflated and the String items are not displayed.
 */
public class PlainTextAdapter extends b_2<String, BaseViewHolder> {
    public PlainTextAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void a(BaseViewHolder helper, String item, int position) {
    }

}
