package com.obnevio.module.view.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.b_2;
import com.obnevio.module.bean.FindKnowledgeHomeListEntity;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.List;

/**
 * Course rows with like and share controls. The cover image goes into the view with id
 * iv_user_head.
 */
public class KnowledgeCourseAdapter extends b_2<FindKnowledgeHomeListEntity.DataBean, BaseViewHolder> {
    public KnowledgeCourseAdapter(int layoutResId, @Nullable List<FindKnowledgeHomeListEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void a(BaseViewHolder helper, FindKnowledgeHomeListEntity.DataBean item, int position) {
        helper.a(R.id.root).a(R.id.ll_like).a(R.id.ll_share);
        // A missing title shows as empty text rather than "null".
        helper.a(R.id.titleTv, UiUtils.isEmpty(item.getCourseTitle()) ? "" : item.getCourseTitle());
        ImageView iv = (ImageView) helper.c(R.id.iv_user_head);
        ImageLoader2.loadImageThumbFaint(b, item.getCoverIcon(), R.drawable.default_image, iv);
    }

}
