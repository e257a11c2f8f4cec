/*
 * Binds knowledge home rows. The cover icon loads through ImageLoader2 with the default drawable
 * for both drawable arguments, then course title and description are set as text. Every value read
 * from the entry passes through UiUtils.nullToEmpty first, and only the root view is a child click
 * target.
 */
package com.obnevio.module.view.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.FindKnowledgeHomeListEntity;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class KnowledgeHomeAdapter extends BaseQuickAdapter<FindKnowledgeHomeListEntity.DataBean, BaseViewHolder> {

    public KnowledgeHomeAdapter(int layoutResId, @Nullable List<FindKnowledgeHomeListEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindKnowledgeHomeListEntity.DataBean item, int position) {

        helper.addOnClickListener(R.id.root);
        ImageView iv_lession_pic = helper.getView(R.id.iv);
        ImageLoader2.loadImageSource(iv_lession_pic.getContext(),UiUtils.nullToEmpty(item.getCoverIcon()),iv_lession_pic,R.drawable.default_image,R.drawable.default_image);

        // The title goes to titleTv and the description to tv_des in one chain, since each setText
        // returns the holder.
        helper.setText(R.id.titleTv,UiUtils.nullToEmpty(item.getCourseTitle()))
                .setText(R.id.tv_des,UiUtils.nullToEmpty(item.getCourseDescription()));

    }

}
