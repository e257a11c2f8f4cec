/*
 * Binds a list of image path strings, one RatioImageView per row, loading each string through
 * ImageLoader2 with default_image as both placeholder and error drawable.
 */
package com.obnevio.module.mall.bandhomepage;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.widget.imageviewall.RatioImageView;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImageAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item, int position) {
        // Registering iv as a child-click view lets an OnItemChildClickListener on this adapter
        // react to taps on the image.
        helper.addOnClickListener(R.id.iv) ;

        RatioImageView ratioImageView = (RatioImageView) helper.getView(R.id.iv);

        ImageLoader2.loadImageSource(mContext,item, ratioImageView,
                R.drawable.default_image, R.drawable.default_image);
    }
}
