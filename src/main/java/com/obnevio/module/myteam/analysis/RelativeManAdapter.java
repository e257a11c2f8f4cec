/*
 * Renders each linked person as one row showing labelled name, company, role and profit-share
 * percentage.
 */
package com.obnevio.module.myteam.analysis;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.RelativeManEntity;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class RelativeManAdapter extends BaseQuickAdapter<RelativeManEntity.DataBean, BaseViewHolder> {
    public RelativeManAdapter(int layoutResId, @Nullable List<RelativeManEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RelativeManEntity.DataBean item, int position) {
        // Each value is appended to its label, so a null getter result shows as "null". The share
        // gets a percent sign, so a share of 30 is displayed as the label followed by "30%".
        helper.setText(R.id.tv_name, "姓名：" + item.getUserName())
                .setText(R.id.tv_department, "部门：" + item.getCompanyName())
                .setText(R.id.tv_job, "职位：" + item.getUserRolename())
                .setText(R.id.tv_share, "分润：" + item.getShareProportion()+"%");
    }
}
