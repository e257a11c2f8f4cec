/*
 * Fills banner cells with each entry's advertising icon, sizing the image from the screen width. A
 * click on the row root is registered for the adapter's item-child click listener.
 */
package com.obnevio.module.view.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.responsebean.FindInstrumentEntity;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class FindInstrumentBannerAdapter extends BaseQuickAdapter<FindInstrumentEntity.DataBean, BaseViewHolder> {

    public FindInstrumentBannerAdapter(int layoutResId, @Nullable List<FindInstrumentEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindInstrumentEntity.DataBean item, int position) {
        helper.addOnClickListener(R.id.root);
        ImageView imageView = helper.getView(R.id.iv_pic);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // The cell is half the screen wide and a quarter high, a 2:1 ratio. On a 1080-pixel-wide
        // screen that is 540 by 270.
        layoutParams.width = UiUtils.getScreenWidth(imageView.getContext()) / 2;
        layoutParams.height = UiUtils.getScreenWidth(imageView.getContext()) / 4;

        // The icon URL passes through UiUtils.safeString before loading, and default_image is
        // given for both fallbacks.
        ImageLoader2.loadAuthImage(imageView.getContext(), UiUtils.safeString(item.getAdvertisingIcon()), imageView, R.drawable.default_image, R.drawable.default_image);
    }
}
