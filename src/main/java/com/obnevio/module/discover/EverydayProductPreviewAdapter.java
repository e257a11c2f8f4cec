/*
 * Shows a preview of the daily product list: at most the first two products, each with a name, a
 * description, a yuan sign, a grade-based price, a cover image and a struck-through old price. The
 * count comes from the adapter's own dataList, which is set in the constructor and set again in
 * setNewData before the base adapter takes the new data.
 */
package com.obnevio.module.discover;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.responsebean.HomeEverydayBean2;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class EverydayProductPreviewAdapter extends BaseQuickAdapter<HomeEverydayBean2.DataBean.DataArrayBean, BaseViewHolder> {

    /**
     * The list object handed to the base adapter; getItemCount reads its size.
     */
    List<HomeEverydayBean2.DataBean.DataArrayBean> dataList= new ArrayList<>();
    private boolean limited;

    public EverydayProductPreviewAdapter(int layoutResId,@Nullable List<HomeEverydayBean2.DataBean.DataArrayBean> data) {
        super(layoutResId, data);
        this.dataList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeEverydayBean2.DataBean.DataArrayBean item,int position) {
        helper.addOnClickListener(R.id.root);

        if (limited) {
            HomeEverydayBean2.DataBean.DataArrayBean productBean = dataList.get(position + 1);
            helper.setText(R.id.tv_product_name, UiUtils.safeString(productBean.getShopName())).setText(R.id.tv_product_descride, UiUtils.safeString(productBean.getRemary()));
            helper.setText(R.id.tv_yuan, UiUtils.safeString("¥"));
            int grade = 0;
            try {
                grade = Integer.parseInt(AppSession.getGrade());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (grade == 2) {
                helper.setText(R.id.tv_product_price, UiUtils.safeString("" + productBean.getProductModels().get(0).getMemberPrice()));
            } else if (grade > 2) {
                helper.setText(R.id.tv_product_price, UiUtils.safeString("" + productBean.getProductModels().get(0).getGoldPrice()));
            } else {
                helper.setText(R.id.tv_product_price, UiUtils.safeString("" + productBean.getProductModels().get(0).getExclusivePrice()));
            }
            ImageView pic = (ImageView) helper.getView(R.id.iv_product_pic);
            ImageLoader2.loadImageSource(pic.getContext(), UiUtils.safeString(productBean.getUrl()), pic, R.drawable.default_image, R.drawable.default_image);
            TextView oldPrice = (TextView) helper.getView(R.id.tv_product_old_price);
            oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            // Rows bind the item at their own position, and because the count is capped at two,
            // only the first two products are ever bound.
            helper.setText(R.id.tv_product_name, UiUtils.safeString(item.getShopName())).setText(R.id.tv_product_descride, UiUtils.safeString(item.getRemary()));
            helper.setText(R.id.tv_yuan, UiUtils.safeString("¥"));
            // A missing or non-numeric grade leaves grade at 0, which selects the exclusive price.
            int grade = 0;
            try {
                grade = Integer.parseInt(AppSession.getGrade());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Grade 2 picks the member price, a grade above 2 the gold price, and any other grade
            // the exclusive price, always from the first product model, which must exist.
            if (grade == 2) {
                helper.setText(R.id.tv_product_price, UiUtils.safeString("" + item.getProductModels().get(0).getMemberPrice()));
            } else if (grade > 2) {
                helper.setText(R.id.tv_product_price, UiUtils.safeString("" + item.getProductModels().get(0).getGoldPrice()));
            } else {
                helper.setText(R.id.tv_product_price, UiUtils.safeString("" + item.getProductModels().get(0).getExclusivePrice()));
            }

            ImageView pic = (ImageView) helper.getView(R.id.iv_product_pic);
            ImageLoader2.loadImageSource(pic.getContext(), UiUtils.safeString(item.getUrl()), pic, R.drawable.default_image, R.drawable.default_image);
            TextView oldPrice = (TextView) helper.getView(R.id.tv_product_old_price);
            // OR-ing keeps the other paint flags, and repeating it on a recycled row has no
            // further effect.
            oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    @Override
    public void setNewData(@Nullable List<HomeEverydayBean2.DataBean.DataArrayBean> data) {
        // Assigned before the base call so that the capped count already uses the new list when
        // the base adapter refreshes.
        this.dataList = data;
        super.setNewData(data);

    }

    @Override
    public int getItemCount() {
        // Caps the count at two: five products give 2, one product gives 1, and none gives 0.
        return dataList.size() < 2 ? dataList.size(): 2;
    }
}
