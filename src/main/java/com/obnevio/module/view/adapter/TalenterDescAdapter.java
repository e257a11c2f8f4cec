/*
 * Binds expert entries to rows showing the description, the name, a "|"-joined line of name, level
 * and service scope, and a portrait loaded through ImageLoader2. Only the row root forwards taps.
 * Empty parts are dropped from the joined line, so it never holds doubled separators.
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
 * 达人模块
 */

public class TalenterDescAdapter extends BaseQuickAdapter<FindTalenterHomeListEntity.DataBean, BaseViewHolder> {

    public TalenterDescAdapter(int resId, @Nullable List<FindTalenterHomeListEntity.DataBean> data) {
        super(resId, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, FindTalenterHomeListEntity.DataBean item, int position) {
        viewHolder.addOnClickListener(R.id.root);
        viewHolder.setText(R.id.infoTv, UiUtils.toText(item.getTeacherDesc()));
        String title = UiUtils.isEmpty(item.getTeacherName()) ? "" : item.getTeacherName();
        String level = UiUtils.isEmpty(item.getTeacherLevel()) ? "" : "|" + item.getTeacherLevel();
        String serviceScope = UiUtils.isEmpty(item.getServiceScope()) ? "" : "|" + item.getServiceScope();
        // With name N, level L and scope S, info is "N|L|S"; a missing level gives "N|S".
        String info = title + level + serviceScope;
        // With no name, info starts with "|" and its first character is dropped, so "|L|S" becomes
        // "L|S". The length check skips the all-empty case, where info is "".
        if ("".equals(title) && info.length() > 0)
            info = info.substring(1);
        viewHolder.setText(R.id.titleTv, UiUtils.isEmpty(item.getTeacherName()) ? "" : item.getTeacherName());
        viewHolder.setText(R.id.descTv, info);
        ImageView iv = viewHolder.getView(R.id.iv);
        // The portrait uses default_image for both fallback arguments of loadPortrait.
        ImageLoader2.loadPortrait(mContext, item.getTeacherImg(), iv, R.drawable.default_image, R.drawable.default_image);
    }
}
