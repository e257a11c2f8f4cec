/*
 * Binds third-level instrument products: image, shop name, remark, and a price picked by the
 * user's grade from the first product model. The grade string is read from AppSession on every
 * bind, so a grade change shows on rows as they are rebound.
 */
package com.obnevio.module.view.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.responsebean.FindInstrumentThirdEntity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class InstrumentThirdAdapter2 extends BaseQuickAdapter<FindInstrumentThirdEntity.DataBean, BaseViewHolder> {

    public InstrumentThirdAdapter2(int layoutResId, @Nullable List<FindInstrumentThirdEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindInstrumentThirdEntity.DataBean item, int position) {
        helper.addOnClickListener(R.id.root);
        ImageView iv_pic = helper.getView(R.id.iv_pic);
        ImageLoader2.loadImageSource(iv_pic.getContext(), UiUtils.nullToEmpty(item.getUrl()), iv_pic, R.drawable.default_image, R.drawable.default_image);
        helper.setText(R.id.tv_shop_name, UiUtils.nullToEmpty(item.getShopName()))
                .setText(R.id.tv_shop_descript, UiUtils.nullToEmpty(item.getRemary()));
        // With no product models the price view is cleared.
        if (item.getProductModels() != null && item.getProductModels().size() > 0) {
            // Stays 0 when the grade string cannot be parsed, which sends the row to the exclusive
            // price branch.
            int grade=0;
            try {
                grade = Integer.parseInt(AppSession.getGrade());
            } catch (Exception e) {
                e.printStackTrace();
            }

        // Grade 2 shows the member price and any grade above 2 the gold price; 0, 1 or a negative
        // value shows the exclusive price. Only get(0) is read, so grade 3 shows the first model's
        // gold price.
        if (grade==2) {
            helper.setText(R.id.tv_shop_price, UiUtils.nullToEmpty("" + item.getProductModels().get(0).getMemberPrice()));
        }else  if( grade>2){
            helper.setText(R.id.tv_shop_price,UiUtils.nullToEmpty(""+item.getProductModels().get(0).getGoldPrice()));
        }else {
            helper.setText(R.id.tv_shop_price,UiUtils.nullToEmpty(""+item.getProductModels().get(0).getExclusivePrice()));
        }
        } else {
            helper.setText(R.id.tv_shop_price, "");
        }
    }

}
