package com.obnevio.module.manystore;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.b_2;
import com.chad.library.adapter.base.d_2;
import com.yiyanjia.dsdorg.R;

import java.util.List;

/**
 * Breadcrumb row. A title's position is the level number that the activities return when it is
 * tapped.
 */
public class TopTitleAdapter extends b_2<String, d_2> {
    public TopTitleAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }


    @Override
    protected void a(d_2 helper, String item, int position) {
        // the last title is the current level and stays plain
        if (position == e.size() - 1) {
            helper.a(R.id.tv_name, item);
        } else {
            // Earlier titles are the ancestors you can go back to. A tab and ">" separate each one
            // from the next, and they are colored red.
            helper.a(R.id.tv_name);
            helper.a(R.id.tv_name, item + "\t>");
            ((TextView) helper.c(R.id.tv_name)).setTextColor(b.getResources().getColor(R.color.red));
        }
    }
}
