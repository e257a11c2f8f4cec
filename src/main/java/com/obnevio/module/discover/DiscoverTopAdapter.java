/*
 * Fills each top entry row with a local image resource and a name taken from a DiscoverTopEntity,
 * and marks root as clickable so the host receives taps by position.
 */
package com.obnevio.module.discover;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.normalbean.DiscoverTopEntity;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class DiscoverTopAdapter extends BaseQuickAdapter<DiscoverTopEntity,BaseViewHolder>
{

    public DiscoverTopAdapter(int layoutResId, @Nullable List<DiscoverTopEntity> list)
    {
        super(layoutResId, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscoverTopEntity item, int position)
    {
        helper.addOnClickListener(R.id.root);
        ((ImageView) helper.getView(R.id.iv)).setImageResource(item.getImg());
        helper.setText(R.id.tv, item.getName());
    }
}
