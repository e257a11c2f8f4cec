/*
 * Binds one employee record to each list row: a circular avatar loaded with the male head drawable
 * as both placeholder and fallback, then the name, phone, department and duty text. Clicks on the
 * row root and on the call button are registered as child clicks, so the host's child-click
 * listener receives them and must tell them apart by view id.
 */
package com.obnevio.module.newwork.affairs.employee;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.responsebean.AddGrovedEntity;
import com.obnevio.shared.util.ImageLoader2;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class EmployeeListAdapter extends BaseQuickAdapter<AddGrovedEntity.DataBean, BaseViewHolder> {

    /**
     * Set once in the constructor; every row's call button shows the add prompt when true and the
     * dial prompt when false.
     */
    private boolean addMode;

    public EmployeeListAdapter(int layoutResId, @Nullable List<AddGrovedEntity.DataBean> data, boolean addMode) {
        super(layoutResId, data);
        this.addMode = addMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddGrovedEntity.DataBean item, int position) {
        ImageView iv_img = helper.getView(R.id.iv_img);
        ImageLoader2.loadAuthCircleImage(mContext, item.getClerkIcon(), iv_img, R.drawable.personal_head_male, R.drawable.personal_head_male);
        helper.addOnClickListener(R.id.root).addOnClickListener(R.id.tv_call);
        helper.setText(R.id.tv_name, item.getClerkName()).setText(R.id.tv_tel, item.getClerkPhone())
                .setText(R.id.tv_department, item.getClerkDept()).setText(R.id.tv_position, item.getGroveDuty());
        if (addMode) {
            ((TextView) helper.getView(R.id.tv_call)).setText("点击添加");
        } else {
            ((TextView) helper.getView(R.id.tv_call)).setText("点击拨号");
        }
    }
}
