package com.obnevio.module.user;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.b_2;
import com.chad.library.adapter.base.d_2;
import com.obnevio.module.bean.FindTalenterSeltypeEntity;
import com.obnevio.module.bean.responsebean.SelteachertradeResEntity;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.List;

/**
 * 用途 选择教师的层次和标签
 */

public class SelectItemAdapter<T> extends b_2<T,d_2>{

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
    protected void a(d_2 helper, T item, int position) {
        // Items may be either DataBean type, each with its own name getter. Any other type is left
        // unbound, so the row keeps whatever text its view already had.
        if(item instanceof FindTalenterSeltypeEntity.DataBean){
            FindTalenterSeltypeEntity.DataBean entity = (FindTalenterSeltypeEntity.DataBean) item;
            helper.a(R.id.root);
            ((TextView) helper.c(R.id.tv_name)).setText(UiUtils.safeText(entity.getTypeName()));
        }else if(item instanceof SelteachertradeResEntity.DataBean){
            SelteachertradeResEntity.DataBean entity = (SelteachertradeResEntity.DataBean) item;
            helper.a(R.id.root);
            ((TextView) helper.c(R.id.tv_name)).setText(UiUtils.safeText(entity.getTradeName()));
        }
    }
}
