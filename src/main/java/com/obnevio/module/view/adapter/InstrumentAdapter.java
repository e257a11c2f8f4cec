/*
 * Binds instrument shop entries into list rows. The advertising icon loads through ImageLoader2,
 * with the default image drawable for both drawable arguments. Shop name and description are set
 * as text, and the shop referrer value goes into the price view. The root row view is registered
 * as the child click target.
 */
package com.obnevio.module.view.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.responsebean.FindInstrumentEntity;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class InstrumentAdapter extends BaseQuickAdapter<FindInstrumentEntity.DataBean, BaseViewHolder> {

    public InstrumentAdapter(int layoutResId, @Nullable List<FindInstrumentEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindInstrumentEntity.DataBean item, int position) {
        helper.addOnClickListener(R.id.root);
        ImageView iv_pic = helper.getView(R.id.iv_pic);

        ImageLoader2.loadImageSource(iv_pic.getContext(), UiUtils.nullToEmpty(item.getAdvertisingIcon()), iv_pic,R.drawable.default_image,R.drawable.default_image);

                // Each text, like the icon URL above, passes through UiUtils.nullToEmpty before it
                // is set.
                helper.setText(R.id.tv_shop_name,UiUtils.nullToEmpty(item.getShopName()))
                .setText(R.id.tv_shop_descript,UiUtils.nullToEmpty(item.getShopDesc()));
        helper.setText(R.id.tv_shop_price,UiUtils.nullToEmpty(item.getShopReferrer()));
    }

}
