/*
 * Binds each brand DataBean into a BaseQuickAdapter row. The name and look count go into two text
 * views, the logo value is passed to ImageLoader2 for the image view, and the row root is
 * registered for child-click callbacks.
 */
package com.obnevio.module.knowledge.home;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.responsebean.GetBarndEntity;
import com.obnevio.shared.util.ImageLoader2;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class BrandListAdapter extends BaseQuickAdapter<GetBarndEntity.DataBean, BaseViewHolder> {
    public BrandListAdapter(int layoutResId, @Nullable List<GetBarndEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetBarndEntity.DataBean item, int pos) {
        // Registering root lets the host's OnItemChildClickListener receive taps anywhere on the
        // row, together with that item's position.
        helper.addOnClickListener(R.id.root);
        helper
                .setText(R.id.titleTv, item.getBardName())
                .setText(R.id.tv_count, item.getBarndLookCount());
        ImageView iv = helper.getView(R.id.iv);
        ImageLoader2.loadImageDefault(mContext, item.getBarndLog(), iv, R.drawable.default_image, R.drawable.default_image);
    }
}
