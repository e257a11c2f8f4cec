/*
 * Renders each OnceCardListEntity as one row of the list on OnceCardActivity, which passes its
 * cards list to the constructor and notifies the adapter after refilling it.
 */
package com.obnevio.module.oncecard;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.OnceCardListEntity;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class OnceCardAdapter extends BaseQuickAdapter<OnceCardListEntity, BaseViewHolder> {

    public OnceCardAdapter(int layoutResId, @Nullable List<OnceCardListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OnceCardListEntity item, int position) {
        // Only the project name and type name are shown; the other card fields are used by the
        // activity's click handler, not displayed.
        helper.setText(R.id.tv_name, item.getProjectName())
                .setText(R.id.tv_des, item.getTypeName());


    }


}
