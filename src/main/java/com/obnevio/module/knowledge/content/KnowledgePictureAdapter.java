/*
 * Fills each picture-article row with its title, author name and view count, loads its cover
 * image, and registers the row layout as a clickable child so the hosting fragment handles the
 * tap.
 */
package com.obnevio.module.knowledge.content;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.KnowledgePicture;
import com.obnevio.shared.util.ImageLoader2;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class KnowledgePictureAdapter extends BaseQuickAdapter<KnowledgePicture.DataBean, BaseViewHolder> {

    public KnowledgePictureAdapter(int layoutResId, @Nullable List<KnowledgePicture.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KnowledgePicture.DataBean item, int position) {
        // The view count is joined with an empty string so it is passed as text, e.g. 42 is shown
        // as "42".
        helper
                .setText(R.id.titleTv, item.getTitleName())
                .setText(R.id.fromTv, item.getAdduserName())
                .setText(R.id.watchNumTv, item.getLookCount() + "")
                .addOnClickListener(R.id.layout);
        //加载图片
        ImageView iv = helper.getView(R.id.picture1Iv);
        ImageLoader2.loadImageDefault(mContext, item.getImgPath(), iv, R.drawable.default_image, R.drawable.default_image);
    }
}
