/*
 * Binds each service project row with its icon, name, duration in minutes, price and remaining
 * count. The row's check mark comes from whether the hosting SelectProjectActivity lists the
 * item's commPigeonholeId in detailIds.
 */
package com.obnevio.module.view.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.responsebean.GetPigenholeEntity;
import com.obnevio.module.view.activity.work.SelectProjectActivity;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class SelectProjectAdapter extends BaseQuickAdapter<GetPigenholeEntity.DataBean, BaseViewHolder> {


    public SelectProjectAdapter(int layoutResId, @Nullable List<GetPigenholeEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetPigenholeEntity.DataBean item, int position) {
        // The whole row reports child clicks through the root view id.
        helper.addOnClickListener(R.id.root);
        ImageView ivHead = helper.getView(R.id.iv);
        ImageLoader2.loadImageDefault(mContext, item.getProductIcon(), ivHead, R.drawable.default_image, R
                .drawable.default_image);

        // Each label puts the raw value inside fixed text: a minutes suffix for duration, a yuan
        // suffix for price, and a prefix for the remaining count.
        helper.setText(R.id.tv_name, UiUtils.nullToEmpty(item.getProjectName()))
                .setText(R.id.tv_desc, "服务时长:" + UiUtils.nullToEmpty(item.getProjectDuration()) + "分钟")
                .setText(R.id.tv_price, UiUtils.nullToEmpty(item.getOrderMoney()) + "元")
                .setText(R.id.tv_times, "剩余次数： " + UiUtils.nullToEmpty(item.getOrderCount()));

        List<String> detailIds = new ArrayList<>();
        // mContext must be a SelectProjectActivity, or this cast throws. A row shows as checked
        // while its commPigeonholeId is in detailIds, so changing a selection means editing that
        // list and refreshing the row.
        if (((SelectProjectActivity) mContext).detailIds.contains(item.getCommPigeonholeId())) {
            helper.getView(R.id.tv_check).setBackgroundResource(R.drawable.address_sel_check);
        } else {
            helper.getView(R.id.tv_check).setBackgroundResource(R.drawable.address_sel_nor);
        }
    }
}
