/*
 * Fills each purchase-order row from a HomeEverydayBean.DataBean.DataArrayBean item: image, shop,
 * price, name, model and quantity, then either a coin amount or a cash price. The row's remark
 * field is written back into the item, so the order data carries what the user typed.
 */
package com.obnevio.module.mall.purchase;

import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.responsebean.HomeEverydayBean;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.List;

/**
 * 购物订单列表
 */
public class MallPurchaseAdapter extends BaseQuickAdapter<HomeEverydayBean.DataBean.DataArrayBean, BaseViewHolder> {

    /**
     * layoutResId is the row layout, which must contain every id that convert looks up.
     */
    public MallPurchaseAdapter(int layoutResId, @Nullable List<HomeEverydayBean.DataBean.DataArrayBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeEverydayBean.DataBean.DataArrayBean item, int indexPath) {
        ImageView mSdv = (ImageView) helper.getView(R.id.iv_path);
        ImageLoader2.loadImageDefault(mContext, item.getUrl(), mSdv, R.drawable.default_image, R.drawable.default_image);

        // A quantity below 1, such as 0 or -2, is shown as 1. The price text set here is a
        // fallback: "12.50" shows as "¥  12.50".
        helper.setText(R.id.tv_mall_name, item.getShopName())
                .setText(R.id.tv_count, "¥  " + item.getMoney())
                .setText(R.id.tv_comm_name, item.getCommercialName())
                .setText(R.id.tv_model, item.getModelsName())
                .setText(R.id.tv_num, (item.getOrderSum() < 1 ? 1 : item.getOrderSum()) + "");


        TextView mTvMoney = (TextView) helper.getView(R.id.tv_count);
        // Only the exact string "Y" selects coin payment. That path hides the cash price and shows
        // the coin count, or "0" when UiUtils.isEmpty reports it empty.
        if ("Y".equals(item.getCoinPay())) {
            mTvMoney.setVisibility(View.GONE);
            helper.getView(R.id.ll_akbi).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_akbi, UiUtils.isEmpty(item.getCoinPaycount()) ? "0" : item.getCoinPaycount());
        } else {
            mTvMoney.setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_akbi).setVisibility(View.GONE);
            // A value of "12.0" makes the text "¥12". A money value that fails to parse, including
            // null, throws and is swallowed, leaving the fallback text set above.
            try {
                double i = Double.parseDouble(item.getMoney());
                // whole amounts are shown without decimals
                if (UiUtils.isWholeNumber(i))
                    helper.setText(R.id.tv_count, "¥" + (int) Double.parseDouble(item.getMoney()));
            } catch (Exception e) {
            }
        }


        // Every edit copies the full text into the item through setRemary, so the remark lives on
        // in the adapter's data list.
        EditText mTvRe = (EditText) helper.getView(R.id.tv_remark);
        mTvRe.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                item.setRemary(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

}
