/*
 * Binds knowledge course rows with a title and a thumbnail cover. The row, the like area and the
 * share area are registered as separate child click targets, so the host can act on each by view
 * id.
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

public class KnowledgeCourseAdapter extends BaseQuickAdapter<FindKnowledgeHomeListEntity.DataBean, BaseViewHolder> {
    public KnowledgeCourseAdapter(int layoutResId, @Nullable List<FindKnowledgeHomeListEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindKnowledgeHomeListEntity.DataBean item, int position) {
        helper.addOnClickListener(R.id.root).addOnClickListener(R.id.ll_like).addOnClickListener(R.id.ll_share);
        // When UiUtils.isEmpty reports the title, an empty string is shown instead. The cover URL
        // below is passed to ImageLoader2 as it is.
        helper.setText(R.id.titleTv, UiUtils.isEmpty(item.getCourseTitle()) ? "" : item.getCourseTitle());
        ImageView iv = helper.getView(R.id.iv_user_head);
        ImageLoader2.loadImageThumbFaint(mContext, item.getCoverIcon(), R.drawable.default_image, iv);
    }

}
