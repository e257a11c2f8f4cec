/*
 * Binds each knowledge category entry to a list row, showing its type name and icon and marking
 * the row root as a clickable child, so the hosting screen's child-click listener receives the
 * taps.
 */
package com.obnevio.module.knowledge.content;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.KnowledgeData;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.widget.imageviewall.RatioImageView;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class KnowledgeAdapter extends BaseQuickAdapter<KnowledgeData.DataBean, BaseViewHolder> {

    public KnowledgeAdapter(int layoutResId, @Nullable List<KnowledgeData.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KnowledgeData.DataBean item, int position) {
        helper.addOnClickListener(R.id.root);
        helper.setText(R.id.tv_name, item.getTypeName());
        //加载图标
        RatioImageView iv = helper.getView(R.id.iv);
        // The same default drawable serves as both placeholder and error image, so a row whose
        // icon is missing or fails to load still shows a picture.
        ImageLoader2.loadImageDefault(mContext, item.getTypeIcon(), iv, R.drawable.default_image, R.drawable.default_image);
    }

}
