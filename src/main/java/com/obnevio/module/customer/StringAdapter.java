package com.obnevio.module.customer;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.b_2;
import com.chad.library.adapter.base.d_2;
import com.yiyanjia.dsdorg.R;

import java.util.List;

/**
 * Binds String items to layoutResId; the bind step does not put the string's text on the row.
 */
public class StringAdapter extends b_2<String, d_2> {

    public StringAdapter(int layoutResId, @Nullable List<String> list) {
        super(layoutResId, list);
    }

    @Override
    protected void a( d_2 helper, String item, int position) {

        helper.a(R.id.root);

    }
}
