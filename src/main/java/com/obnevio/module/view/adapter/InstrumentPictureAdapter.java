/*
 * Shows each instrument entry as an image-only tile. The root is registered for child clicks, the
 * image view's layout params are sized from the screen width, and the advertising icon is loaded
 * through ImageLoader2.loadAuthImage.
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

public class InstrumentPictureAdapter extends BaseQuickAdapter<FindInstrumentEntity.DataBean, BaseViewHolder> {

    public InstrumentPictureAdapter(int layoutResId, @Nullable List<FindInstrumentEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindInstrumentEntity.DataBean item, int position) {
        helper.addOnClickListener(R.id.root);
        ImageView iv_pic = helper.getView(R.id.iv_pic);
        ViewGroup.LayoutParams params = iv_pic.getLayoutParams();
        // Width is half and height a quarter of the screen width, using integer division, so a
        // 1080-pixel screen gives 540 by 270, a 2:1 tile.
        params.width = UiUtils.getScreenWidth(iv_pic.getContext())/2 ;
        params.height =  UiUtils.getScreenWidth(iv_pic.getContext())/4 ;

        ImageLoader2.loadAuthImage(iv_pic.getContext(),
                UiUtils.nullToEmpty(item.getAdvertisingIcon()), iv_pic,R.drawable.default_image,R.drawable.default_image);
    }

}
