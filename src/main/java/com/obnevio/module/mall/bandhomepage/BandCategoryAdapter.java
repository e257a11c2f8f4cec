/*
 * Binds each category entry to a cell: it shows the type name, loads the cover icon into a
 * RatioImageView and registers the cell root for child clicks, which reach whatever
 * OnItemChildClickListener the owner sets on the adapter.
 */
package com.obnevio.module.mall.bandhomepage;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.responsebean.GkEntity;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.imageviewall.RatioImageView;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class BandCategoryAdapter extends BaseQuickAdapter<GkEntity.DataBean, BaseViewHolder> {
    public BandCategoryAdapter(int layoutResId, @Nullable List<GkEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GkEntity.DataBean item, int position) {
        // Registering R.id.root on every bind is what lets the owner receive taps on the whole
        // cell through its child-click listener, including on recycled holders.
        helper.addOnClickListener(R.id.root);
        helper.setText(R.id.tv_name, UiUtils.safeString(item.getTypeName()));
        RatioImageView imageView = (RatioImageView) helper.getView(R.id.iv);
        ImageLoader2.loadImageSource(mContext, item.getCoverIcon(), imageView, R.drawable.default_image, R.drawable.default_image);
    }
}
