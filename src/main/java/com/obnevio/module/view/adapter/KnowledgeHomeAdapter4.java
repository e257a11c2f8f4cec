/*
 * Binds knowledge-home entries to rows showing a course title and a cover thumbnail. It also
 * registers three child views whose taps reach the adapter's child-click listener.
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

public class KnowledgeHomeAdapter4 extends BaseQuickAdapter<FindKnowledgeHomeListEntity.DataBean, BaseViewHolder>{

    public KnowledgeHomeAdapter4(int layoutResId, @Nullable List<FindKnowledgeHomeListEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindKnowledgeHomeListEntity.DataBean item, int position) {

        // The listener tells root, like and share taps apart by the clicked view id.
        helper.addOnClickListener(R.id.root)
                .addOnClickListener(R.id.ll_like)
                .addOnClickListener(R.id.ll_share);
        // Rows are recycled, so an empty title is written as an empty string rather than skipped.
        // Skipping it would leave the previous row's text showing.
        helper.setText(R.id.titleTv, UiUtils.isEmpty(item.getCourseTitle()) ? "" : item.getCourseTitle());//标题
        // The view with id iv must be an ImageView, or this assignment throws ClassCastException.
        ImageView iv = helper.getView(R.id.iv);//照片

        ImageLoader2.loadImageThumb(mContext, item.getCoverIcon(), R.drawable.default_image, iv);
    }
}
