package com.obnevio.module.discover;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.b_2;
import com.obnevio.module.bean.responsebean.HomeToolsBean;
import com.yiyanjia.dsdorg.R;

import java.util.List;

/**
 * One row per tool: its name plus an icon referenced by the bean's resource id. The list may be
 * null.
 */
public class DiscoverToolAdapter extends b_2<HomeToolsBean, BaseViewHolder>
{

    public DiscoverToolAdapter(int layoutResId, @Nullable List<HomeToolsBean> list)
    {
        super(layoutResId, list);
    }

    @Override
    protected void a(BaseViewHolder helper, HomeToolsBean item, int position)
    {
        helper.a(R.id.root);
        helper.a(R.id.tv_tool_name, item.getToolName());
        helper.a(R.id.iv_tool_icon,item.getResId());

    }
}
