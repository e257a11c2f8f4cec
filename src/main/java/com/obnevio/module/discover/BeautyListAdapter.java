/*
 * Binds each course entry to a list row that shows only its title; the row's root is registered so
 * that taps reach the adapter's child-click listener.
 */
package com.obnevio.module.discover;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.responsebean.BeautyListEntity;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class BeautyListAdapter  extends BaseQuickAdapter<BeautyListEntity.DataBean, BaseViewHolder>{

    public BeautyListAdapter(int layoutResId,@Nullable List<BeautyListEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert( BaseViewHolder helper, BeautyListEntity.DataBean  item ,int position) {
        // The screen receives these taps only if it sets a child-click listener on this adapter.
        helper.addOnClickListener(R.id.root);
        helper.setText(R.id.tv_title, UiUtils.safeString(item.getCourseTitle()));

    }
}
