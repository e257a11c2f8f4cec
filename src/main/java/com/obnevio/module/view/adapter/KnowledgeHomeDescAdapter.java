/*
 * Binds each course entry to a card with its title, cover image and description text. Empty title
 * or description is written as "", so every bind overwrites a recycled row. Only the card root is
 * registered for child clicks.
 */
package com.obnevio.module.view.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.FindKnowledgeHomeListEntity;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class KnowledgeHomeDescAdapter extends BaseQuickAdapter<FindKnowledgeHomeListEntity.DataBean, BaseViewHolder> {

    public KnowledgeHomeDescAdapter(int resId, @Nullable List<FindKnowledgeHomeListEntity.DataBean> courseList) {
        super(resId, courseList);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, FindKnowledgeHomeListEntity.DataBean item, int position) {
        // Unlike the like and share registrations in the other course adapters, only the root
        // forwards taps here.
        viewHolder.addOnClickListener(R.id.root);
        viewHolder.setText(R.id.titleTv, UiUtils.isEmpty(item.getCourseTitle()) ? "" : item.getCourseTitle());
        ImageView iv = viewHolder.getView(R.id.iv);
        ImageLoader2.loadCover(mContext, item.getCoverIcon(), R.drawable.default_image, iv);
        // An empty description clears the text instead of leaving the previous item's description
        // on a reused row.
        viewHolder.setText(R.id.tv_des, UiUtils.isEmpty(item.getCourseDescription()) ? "" : item.getCourseDescription());
    }
}
