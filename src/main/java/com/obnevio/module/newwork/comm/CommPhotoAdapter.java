/*
 * Binds photo entities to image rows and registers clicks on the image and the delete control, so
 * the host's item-child click handler receives them. Remote paths go through the shared image
 * loader with a default placeholder. Any other path is loaded by Glide as a circle-cropped bitmap.
 */
package com.obnevio.module.newwork.comm;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.responsebean.CommPhotoEntity;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.LogUtils;
import com.yiyanjia.dsdorg.R;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 图片展示
 */
public class CommPhotoAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<CommPhotoEntity.DataBean, BaseViewHolder> {

    public CommPhotoAdapter(int layoutResId, @Nullable List<CommPhotoEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommPhotoEntity.DataBean beans, final int position) {
        ImageView ratioImageView = (ImageView) helper.getView(R.id.ratio_iv_item);
        if (beans.getPath().contains("http://") || beans.getPath().contains("https://")) {
            LogUtils.debug("ratioImageView", "GlideUtil:" + beans);
            ImageLoader2.loadImageDefault(mContext, beans.getPath(), ratioImageView,R.drawable.default_image,R.drawable.default_image);
        } else {
            // The random string signature gives each load a fresh cache key, so local files are
            // read again rather than served from Glide's cache.
            com.bumptech.glide.Glide.with(mContext).load(beans.getPath()).signature(new com.bumptech.glide.signature.StringSignature("" + Math.random())).bitmapTransform(new com.bumptech.glide.load.Transformation[]{new CropCircleTransformation(com.bumptech.glide.Glide.get(mContext).getBitmapPool())}).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(ratioImageView);
        }
        helper.addOnClickListener(R.id.ratio_iv_item).addOnClickListener(R.id.tv_delete);
    }
}
