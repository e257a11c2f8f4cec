/*
 * Shows one row per team member: a circular avatar, then name, address and phone, each null value
 * shown as empty text, with taps on the row and on tv_fenxi reported as child clicks.
 */
package com.obnevio.module.myteam;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.MyTeamDetailListEntity;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class MyTeamDetailAdapter extends BaseQuickAdapter<MyTeamDetailListEntity.DataBean, BaseViewHolder> {


    public MyTeamDetailAdapter(int layoutResId, @Nullable List<MyTeamDetailListEntity.DataBean> data) {
        super(layoutResId, data);

    }

    // Binds one team member to its row
    @Override
    protected void convert(BaseViewHolder helper, MyTeamDetailListEntity.DataBean item, int position) {
        ImageView imageView = (ImageView) helper.getView(R.id.iv_img);
        // The same personal_head_male drawable is passed for both drawable arguments of
        // loadCircleImage.
        ImageLoader2.loadCircleImage(mContext, item.getCommIcon(), imageView, R.drawable.personal_head_male, R.drawable.personal_head_male);
        helper.setText(R.id.tv_name, UiUtils.nullToEmpty(item.getCommName())).
                setText(R.id.tv_add, UiUtils.nullToEmpty(item.getCommAdd())).setText(R.id.tv_phone, UiUtils.nullToEmpty(item.getCommPhone()));
        // The click handler tells a tap on the row root from a tap on tv_fenxi by view id.
        helper.addOnClickListener(R.id.root).addOnClickListener(R.id.tv_fenxi);
    }


}
