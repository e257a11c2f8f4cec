/*
 * Binds a list of either of two bean types into rows that show a name and have a clickable root
 * view. BaseQuickAdapter calls convert for each row, and the item's runtime type picks which
 * getter supplies the text.
 */
package com.obnevio.module.user;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.FindTalenterSeltypeEntity;
import com.obnevio.module.bean.responsebean.SelteachertradeResEntity;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.List;

/**
 * 用途 选择教师的层次和标签
 */

public class SelectItemAdapter<T> extends BaseQuickAdapter<T,BaseViewHolder>{

    /**
     * @param layoutResId  对应的布局的layout
     * @param data         传入的数据
     */
    public SelectItemAdapter(final int layoutResId, @Nullable List<T> data, final int type) {
        super(layoutResId, data);
    }

    /**
     * 绑定条目的名称
     */
    @Override
    protected void convert(BaseViewHolder helper, T item, int position) {
        // For a recognised type, the row's root view is registered for child clicks and the name
        // is set through UiUtils.safeText; a row whose item matches neither type receives no
        // changes here.
        if(item instanceof FindTalenterSeltypeEntity.DataBean){
            FindTalenterSeltypeEntity.DataBean entity = (FindTalenterSeltypeEntity.DataBean) item;
            // addOnClickListener sends taps on R.id.root to the adapter's item-child click
            // listener instead of the plain item click listener.
            helper.addOnClickListener(R.id.root);
            ((TextView) helper.getView(R.id.tv_name)).setText(UiUtils.safeText(entity.getTypeName()));
        }else if(item instanceof SelteachertradeResEntity.DataBean){
            SelteachertradeResEntity.DataBean entity = (SelteachertradeResEntity.DataBean) item;
            helper.addOnClickListener(R.id.root);
            ((TextView) helper.getView(R.id.tv_name)).setText(UiUtils.safeText(entity.getTradeName()));
        }
    }
}
