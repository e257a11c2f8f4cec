/*
 * Binds tool entries into rows, each showing a name and an icon that the bean carries as a
 * drawable resource id rather than a URL.
 */
package com.obnevio.module.discover;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.responsebean.HomeToolsBean;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class DiscoverToolAdapter extends BaseQuickAdapter<HomeToolsBean, BaseViewHolder>
{

    public DiscoverToolAdapter(int layoutResId, @Nullable List<HomeToolsBean> list)
    {
        super(layoutResId, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeToolsBean item, int position)
    {
        // Taps on root are delivered through the adapter's child click listener.
        helper.addOnClickListener(R.id.root);
        helper.setText(R.id.tv_tool_name, item.getToolName());
        helper.setImageResource(R.id.iv_tool_icon,item.getResId());

    }
}
