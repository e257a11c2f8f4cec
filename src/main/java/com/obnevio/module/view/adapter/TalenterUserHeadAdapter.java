/*
 * Binds expert entries to head-style cards with a portrait, the name, the raw description and a
 * "|"-joined info line of name, level and service scope. Each part is left out when empty. Only
 * the card root forwards taps, so the host's child-click listener receives them by view id.
 */
package com.obnevio.module.view.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.FindTalenterHomeListEntity;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.List;

/**
 * Description:达人头像adapter
 */

public class TalenterUserHeadAdapter extends BaseQuickAdapter<FindTalenterHomeListEntity.DataBean, BaseViewHolder> {

    public TalenterUserHeadAdapter(int layoutResId, @Nullable List<FindTalenterHomeListEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, FindTalenterHomeListEntity.DataBean item, int position) {
        viewHolder.addOnClickListener(R.id.root);
        ImageView iv = viewHolder.getView(R.id.iv_user_head);
        ImageLoader2.loadPortrait(mContext, item.getTeacherImg(), iv, R.drawable.default_image, R.drawable.default_image);
        String title, level, serviceScope, info;
        title = UiUtils.isEmpty(item.getTeacherName()) ? "" : item.getTeacherName();
        level = UiUtils.isEmpty(item.getTeacherLevel()) ? "" : "|" + item.getTeacherLevel();
        serviceScope = UiUtils.isEmpty(item.getServiceScope()) ? "" : "|" + item.getServiceScope();
        // Name N, level L and scope S give "N|L|S"; with only a scope the line starts as "|S".
        info = title + level + serviceScope;
        // When the name is empty, a leading "|" is stripped, so "|S" becomes "S"; an all-empty
        // info stays "" because startsWith is false.
        if ("".equals(title))
            info = info.startsWith("|") ? info.substring(1) : info;
        viewHolder.setText(R.id.titleTv, UiUtils.isEmpty(item.getTeacherName()) ? "" : item.getTeacherName());
        // The description is set as returned, without the isEmpty or toText handling the other
        // fields get.
        viewHolder.setText(R.id.tv_des, item.getTeacherDesc());
        viewHolder.setText(R.id.tv_info, info);
    }

}
