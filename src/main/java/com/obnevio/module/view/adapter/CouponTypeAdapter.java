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
 * to helper.a.
 */
public class CouponTypeAdapter extends BaseQuickAdapter<CouponTypeEntity.DataBean, BaseViewHolder> {

    public CouponTypeAdapter(int layoutResId, @Nullable List<CouponTypeEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void a(BaseViewHolder helper, CouponTypeEntity.DataBean item, int position) {
        helper.a(R.id.root);
        helper.a(R.id.tv_name, item.getBrandTypename())
                .a(R.id.tv_desc, item.getBarndDesc());
        ImageView couponBackgroundImage = helper.c(R.id.iv);
        ImageLoader2.loadImageDefault(mContext, item.getCouponBackground(), couponBackgroundImage, R.drawable.default_image, R.drawable.default_image);
    }
}
