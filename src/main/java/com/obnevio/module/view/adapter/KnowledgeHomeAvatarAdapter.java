/*
 * Binds each course entry to a card showing its title and its cover icon, which is loaded into the
 * round head view rather than a wide cover view. Taps on the root, like and share views are
 * registered as child clicks, so the host's listener can tell them apart by view id.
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

public class KnowledgeHomeAvatarAdapter extends BaseQuickAdapter<FindKnowledgeHomeListEntity.DataBean, BaseViewHolder> {

    public KnowledgeHomeAvatarAdapter(int resId, @Nullable List<FindKnowledgeHomeListEntity.DataBean> courseList) {
        super(resId, courseList);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, FindKnowledgeHomeListEntity.DataBean item, int position) {
        viewHolder.addOnClickListener(R.id.root).addOnClickListener(R.id.ll_like).addOnClickListener(R.id.ll_share);
        viewHolder.setText(R.id.titleTv, UiUtils.isEmpty(item.getCourseTitle()) ? "" : item.getCourseTitle());
        // The entry's cover icon, not a portrait field, fills iv_user_head; default_image is
        // passed to ImageLoader2 as the fallback drawable.
        ImageView ivImage = viewHolder.getView(R.id.iv_user_head);
        ImageLoader2.loadCover(mContext, item.getCoverIcon(), R.drawable.default_image, ivImage);
    }
}
