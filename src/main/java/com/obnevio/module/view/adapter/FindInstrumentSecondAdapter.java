/*
 * Binds instrument brand entries to rows that show only a square brand image, sized from the
 * screen width. Taps on the row root are forwarded to the adapter's child-click listener.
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

public class FindInstrumentSecondAdapter extends BaseQuickAdapter<FindInstrumentSecondEntity.DataBean, BaseViewHolder>{

    public FindInstrumentSecondAdapter(int layoutResId, @Nullable List<FindInstrumentSecondEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindInstrumentSecondEntity.DataBean item, int position) {

        helper.addOnClickListener(R.id.root);
        ImageView iv = helper.getView(R.id.iv_pic);//照片
        ViewGroup.LayoutParams lp = iv.getLayoutParams();
        // Width and height both get half the screen width, so the image is square; on a
        // 1080-pixel-wide screen it becomes 540 by 540. The size is recomputed on every bind.
        lp.width = UiUtils.getScreenWidth(iv.getContext()) / 2;
        lp.height = UiUtils.getScreenWidth(iv.getContext()) / 2;
        iv.setLayoutParams(lp);

        // The same default drawable fills both placeholder slots of the loader.
        ImageLoader2.loadIconImage(iv.getContext(), UiUtils.safeString(item.getBrandsIcon()), iv,
                R.drawable.default_image, R.drawable.default_image);
    }
}
