/*
 * Lists daily products, each with a name, a description, a yuan sign, a price chosen by the user's
 * grade, a cover image and a struck-through old price. In limited mode the first product is
 * skipped and at most four follow it, so getItemCount and the position+1 lookup in convert must
 * stay in step. Otherwise every product is shown in order. The adapter's own dataList drives both
 * the count and the limited lookup.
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

public class EverydayProductAdapter extends BaseQuickAdapter<HomeEverydayBean2.DataBean.DataArrayBean, BaseViewHolder> {

    List<HomeEverydayBean2.DataBean.DataArrayBean> dataList = new ArrayList<>();
    private boolean limited;

    public EverydayProductAdapter(int layoutResId, @Nullable List<HomeEverydayBean2.DataBean.DataArrayBean> data, boolean limited) {
        super(layoutResId, data);
        this.limited = limited;
        this.dataList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeEverydayBean2.DataBean.DataArrayBean item, int position) {
        helper.addOnClickListener(R.id.root);


        if (limited) {
            // Limited rows are shifted by one. With seven products, positions 0 to 3 show items 1
            // to 4, so the item argument is not used here.
            HomeEverydayBean2.DataBean.DataArrayBean productBean = dataList.get(position+1);
            helper.setText(R.id.tv_product_name, UiUtils.safeString(productBean.getShopName())).setText(R.id.tv_product_descride, UiUtils.safeString(productBean.getRemary()));
            helper.setText(R.id.tv_yuan, UiUtils.safeString("¥"));
            // Grade stays 0 when the stored grade is missing or not a number, and that falls
            // through to the exclusive price below.
            int grade=0;
            try{
                grade=Integer.parseInt(AppSession.getGrade());
            }catch (Exception e){
                e.printStackTrace();
            }
            // Grade 2 shows the member price, any grade above 2 the gold price, and 0, 1 or a
            // negative grade the exclusive price; every branch reads the first product model, so
            // each product needs at least one.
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
            // OR-ing the flag keeps the other paint flags, so applying it again to a recycled row
            // changes nothing.
            oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            // Unlimited rows bind the item at their own position, using the same price and image
            // rules as above.
            helper.setText(R.id.tv_product_name, UiUtils.safeString(item.getShopName())).setText(R.id.tv_product_descride, UiUtils.safeString(item.getRemary()));
            helper.setText(R.id.tv_yuan, UiUtils.safeString("¥"));
            int grade = 0;
            try {
                grade = Integer.parseInt(AppSession.getGrade());
            } catch (Exception e) {
                e.printStackTrace();
            }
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
            oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

    }

    @Override
    public void setNewData(@Nullable List<HomeEverydayBean2.DataBean.DataArrayBean> data) {
        // A null list becomes an empty one, so getItemCount never sees null after this call. It is
        // assigned before the base call so that the new count is already in place when the base
        // adapter refreshes.
        this.dataList = data == null ? new ArrayList<HomeEverydayBean2.DataBean.DataArrayBean>() : data;
        super.setNewData(data);

    }


    @Override
    public int getItemCount() {
        // Limited: five or more products give 4 rows, and fewer give the size minus one, so 3
        // products give 2 rows and 0 give 0 through max. Unlimited gives the full size.
        return limited ? (dataList.size()>=5?4:Math.max(0, dataList.size()-1)) : dataList.size();
    }
}
