/*
 * Turns brand-type entries into rows showing text and a background image loaded from the item's
 * URL.
 */
package com.obnevio.module.view.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.responsebean.CouponTypeEntity;
import com.obnevio.shared.util.ImageLoader2;
import com.yiyanjia.dsdorg.R;

import java.util.List;

/**
 * Each row shows a brand type's name, description and background image, and the root id is passed
 * to helper.addOnClickListener.
 */
public class CouponTypeAdapter extends BaseQuickAdapter<CouponTypeEntity.DataBean, BaseViewHolder> {

    public CouponTypeAdapter(int layoutResId, @Nullable List<CouponTypeEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponTypeEntity.DataBean item, int position) {
        helper.addOnClickListener(R.id.root);
        helper.setText(R.id.tv_name, item.getBrandTypename())
                .setText(R.id.tv_desc, item.getBarndDesc());
        ImageView couponBackgroundImage = helper.getView(R.id.iv);
        // The same default_image drawable is passed for both drawable arguments of
        // ImageLoader2.loadImageDefault.
        ImageLoader2.loadImageDefault(mContext, item.getCouponBackground(), couponBackgroundImage, R.drawable.default_image, R.drawable.default_image);
    }
}
