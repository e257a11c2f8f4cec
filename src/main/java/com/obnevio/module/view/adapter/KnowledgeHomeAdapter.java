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
 * Course rows with a cover image, a title and a description. Null fields show as empty text.
 */
public class KnowledgeHomeAdapter extends b_2<FindKnowledgeHomeListEntity.DataBean, BaseViewHolder> {

    public KnowledgeHomeAdapter(int layoutResId, @Nullable List<FindKnowledgeHomeListEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void a(BaseViewHolder helper, FindKnowledgeHomeListEntity.DataBean item, int position) {

        helper.a(R.id.root);
        ImageView iv_lession_pic =(ImageView) helper.c(R.id.iv);
        // A null cover URL is passed as "", so the loader falls back to the default_image
        // placeholder.
        ImageLoader2.loadImageSource(iv_lession_pic.getContext(),UiUtils.nullToEmpty(item.getCoverIcon()),iv_lession_pic,R.drawable.default_image,R.drawable.default_image);

        helper.a(R.id.titleTv,UiUtils.nullToEmpty(item.getCourseTitle()))
                .a(R.id.tv_des,UiUtils.nullToEmpty(item.getCourseDescription()));

    }

}
