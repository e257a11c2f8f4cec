/*
 * Fills brand cells with each brand's icon, center-cropped into an image sized from the screen
 * width. A click on the row root is registered for the adapter's item-child click listener.
 */
package com.obnevio.module.view.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.responsebean.FindInstrumentSecondEntity;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class InstrumentSecondAdapter extends BaseQuickAdapter<FindInstrumentSecondEntity.DataBean, BaseViewHolder> {

    public InstrumentSecondAdapter(int layoutResId, @Nullable List<FindInstrumentSecondEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindInstrumentSecondEntity.DataBean item, int position) {
        helper.addOnClickListener(R.id.root);

        ImageView imageView = helper.getView(R.id.iv_pic);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // The image is half the screen wide and a quarter high. On a 720-pixel-wide screen that
        // gives 360 by 180.
        layoutParams.width = UiUtils.getScreenWidth(imageView.getContext()) / 2;
        layoutParams.height = UiUtils.getScreenWidth(imageView.getContext()) / 4;
        // Setting the params again makes the new size apply to the recycled view.
        imageView.setLayoutParams(layoutParams);

        ImageLoader2.loadImageCenterCrop(imageView.getContext(), UiUtils.safeString(item.getBrandsIcon()), imageView, R.drawable.default_image, R.drawable.default_image);
    }
}
