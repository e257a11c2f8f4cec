/*
 * Fills a project row from one archived-project entry. It hides the check mark, loads the product
 * icon with a default image, and writes the name, duration, price and remaining count as labelled
 * text. The root view is registered for item-child clicks.
 */
package com.obnevio.module.customer.demand.had;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.responsebean.GetPigenholeEntity;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class PigeonholeProjectAdapter extends BaseQuickAdapter<GetPigenholeEntity.DataBean, BaseViewHolder> {

    public PigeonholeProjectAdapter(int layoutResId, @Nullable List<GetPigenholeEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetPigenholeEntity.DataBean item, int position) {
        helper.addOnClickListener(R.id.root);
        // The check mark is always hidden in this list, so a layout shared with other screens
        // shows no selection state here.
        helper.getView(R.id.tv_check).setVisibility(View.GONE);
        ImageView imageView = helper.getView(R.id.iv);
        // default_image is passed for both of the last two arguments. The same drawable is used
        // for both placeholder slots.
        ImageLoader2.loadImageDefault(mContext, item.getProductIcon(), imageView, R.drawable.default_image, R.drawable.default_image);
        // Every field goes through UiUtils.safeString before being joined with its label. For
        // example, a duration of 60 becomes "服务时长:60分钟" and a price of 98 becomes "98元".
        helper.setText(R.id.tv_name, UiUtils.safeString(item.getProjectName()))
                .setText(R.id.tv_desc, "服务时长:" + UiUtils.safeString(item.getProjectDuration()) + "分钟")
                .setText(R.id.tv_price, UiUtils.safeString(item.getOrderMoney()) + "元")
                .setText(R.id.tv_times, "剩余次数： " + UiUtils.safeString(item.getOrderCount()));
    }
}
