/*
 * Shows each brand entry of a second-level instrument list as an image tile sized from the screen
 * width. The brand icon is loaded center-cropped into the tile, and the root view is the
 * registered click target.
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

public class InstrumentSecondAdapter2 extends BaseQuickAdapter<FindInstrumentSecondEntity.DataBean, BaseViewHolder> {

    public InstrumentSecondAdapter2(int layoutResId, @Nullable List<FindInstrumentSecondEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindInstrumentSecondEntity.DataBean item, int position) {
        helper.addOnClickListener(R.id.root);
        ImageView iv_pic = helper.getView(R.id.iv_pic);
        ViewGroup.LayoutParams params = iv_pic.getLayoutParams();
        // Half and a quarter of the screen width give a 2:1 tile; for example, 1080 px gives 540
        // by 270. setLayoutParams below then applies the changed params to the view.
        params.width =  UiUtils.getScreenWidth(iv_pic.getContext())/2 ;
        params.height = UiUtils.getScreenWidth(iv_pic.getContext())/4 ;
        iv_pic.setLayoutParams(params);

        ImageLoader2.loadImageCenterCrop(iv_pic.getContext(), UiUtils.nullToEmpty(item.getBrandsIcon()), iv_pic,R.drawable.default_image,R.drawable.default_image);
    }

}
