/*
 * Binds photo entities to image rows in one of two modes chosen by type. Type 0 shows a single
 * large image with a 0.7 ratio, fixed margins and no delete control. Other types show a grid where
 * delete is visible only when editable. When editable, the first row acts as a placeholder: an
 * add-image icon for non-zero types, or a default picture for type 0 when its path is empty. Other
 * rows load remote paths through the shared loader and local paths through Glide with a circle
 * crop.
 */
package com.obnevio.module.newwork.comm;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.responsebean.CommPhotoEntity;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.imageviewall.NiceImageView;
import com.yiyanjia.dsdorg.R;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 图片展示
 */
public class CommPhotoEditAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<CommPhotoEntity.DataBean, BaseViewHolder> {
    /**
     * 0 selects the single-image layout; any other value selects the grid layout.
     */
    private int type;
    private boolean editable;

    public CommPhotoEditAdapter(int layoutResId, @Nullable List<CommPhotoEntity.DataBean> data, int type, boolean editable) {
        super(layoutResId, data);
        this.type = type;
        this.editable = editable;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommPhotoEntity.DataBean beans, final int position) {
        LogUtils.debug("MaterialAdapter", "MaterialAdapter convert:" + editable);
        NiceImageView ratioImageView = (NiceImageView) helper.getView(R.id.ratio_iv_item);
        ratioImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        helper.addOnClickListener(R.id.ratio_iv_item);
        if (type == 0) {
            ratioImageView.setRatio(0.7f);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Margins are given in dp and converted to pixels: 30 left, 20 top, 40 right, 20
            // bottom.
            layoutParams.setMargins(UiUtils.dip2px(mContext, 30f), UiUtils.dip2px(mContext, 20f), UiUtils.dip2px(mContext, 40f), UiUtils.dip2px(mContext, 20f));
            ratioImageView.setLayoutParams(layoutParams);
            helper.getView(R.id.tv_delete).setVisibility(View.GONE);
        } else {
            if (editable) {
                helper.getView(R.id.tv_delete).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_delete).setVisibility(View.GONE);
            }
        }

        // Branch order matters. For type 0 at position 0 with a non-empty path, neither of the
        // first two branches matches and the image loads normally. For example, editable with type
        // 1 at position 0 shows the add icon whatever the path holds.
        if (editable && position == 0 && type != 0) {
            ratioImageView.setImageResource(R.mipmap.set_up_add_images);
            helper.getView(R.id.tv_delete).setVisibility(View.GONE);
        }else if (editable && type == 0&&position == 0 && UiUtils.isEmpty(beans.getPath())) {
            ratioImageView.setImageResource(R.drawable.default_zz);

            helper.getView(R.id.tv_delete).setVisibility(View.GONE);

        }  else {
            // An empty path outside the placeholder cases also shows the add icon and hides
            // delete.
            if (UiUtils.isEmpty(beans.getPath())) {
                ratioImageView.setImageResource(R.mipmap.set_up_add_images);
                helper.getView(R.id.tv_delete).setVisibility(View.GONE);
            } else {
                if (beans.getPath().contains("http://") || beans.getPath().contains("https://")) {
                    LogUtils.debug("ratioImageView", "GlideUtil:" + beans);
                    // Type 0 uses its own default picture as placeholder and error image, matching
                    // the empty-path placeholder above.
                    if (type == 0) {
                        ImageLoader2.loadImageDefault(mContext, beans.getPath(), ratioImageView,R.drawable.default_zz,R.drawable.default_zz);
                    } else {
                        ImageLoader2.loadImageDefault(mContext, beans.getPath(), ratioImageView,R.drawable.default_image,R.drawable.default_image);
                    }

                } else {
                    com.bumptech.glide.Glide.with(mContext).load(beans.getPath()).signature(new com.bumptech.glide.signature.StringSignature("" + Math.random())).bitmapTransform(new com.bumptech.glide.load.Transformation[]{new CropCircleTransformation(com.bumptech.glide.Glide.get(mContext).getBitmapPool())}).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(ratioImageView);
                }
            }
            // Delete clicks are registered only for rows in this branch when editable; in the two
            // placeholder branches the delete child click is never added.
            if (editable) {
                helper.addOnClickListener(R.id.tv_delete);
            }
        }
    }
}
