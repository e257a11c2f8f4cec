/*
 * Binds each order row of a list. It registers clicks on the row and on its three bottom buttons,
 * fills the shop name, and parses the row's shopDesc JSON with Gson into a ShopDescEntity that
 * supplies the product image, name, quantity, model and price. It then sets the status label and
 * chooses which bottom buttons to show from the order's isSucceed code. There are two price
 * layouts: coin payment shows a per-item coin count and a coin total, and any other case shows
 * money amounts with optional shipping. Views are recycled, so the branches set visibility and
 * text explicitly and a row does not keep another order's state.
 */
package com.obnevio.module.order;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.obnevio.module.bean.OrderEntity;
import com.obnevio.module.bean.ShopDescEntity;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OrderEntity.DataBean, BaseViewHolder> {

    public OrderListAdapter(int layoutResId, @Nullable List<OrderEntity.DataBean> data, int type) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderEntity.DataBean item, int position) {
        // These ids are registered as child clicks, so taps go to the item-child click listener
        // that the owner of the adapter sets and are not handled here. What each bottom button
        // means depends on the status labels set further down.
        helper.addOnClickListener(R.id.root)
                .addOnClickListener(R.id.tv_bottom_btn1)
                .addOnClickListener(R.id.tv_bottom_btn2)
                .addOnClickListener(R.id.tv_bottom_btn3);
        ImageView imageView = helper.getView(R.id.iv);

        helper.setText(R.id.tv_comm_name, item.getShopCompanyname());
        // The divider line1 is hidden only on the row at position 0, so no separator is drawn
        // above the first order.
        if (position == 0) {
            helper.getView(R.id.line1).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.line1).setVisibility(View.VISIBLE);
        }
        // The product views are set only when shopDesc is present; without it they are cleared.
        if (!UiUtils.isEmpty(item.getShopDesc())) {
            // A new Gson parses shopDesc on every bind. Malformed JSON throws from here and the
            // row is not bound.
            ShopDescEntity shopDesc = new Gson().fromJson(item.getShopDesc(), ShopDescEntity.class);
            // The default drawable serves as both the placeholder and the error image.
            ImageLoader2.loadImageDefault(mContext, shopDesc.getURL(), imageView,
                    R.drawable.default_image, R.drawable.default_image);
            TextView tvMoney = helper.getView(R.id.tv_money);
            // The quantity gets an "X" prefix, so a shop number of 3 shows "X3".
            helper.setText(R.id.tv_name, shopDesc.getShopName()).setText(R.id.tv_num, "X" + item.getShopNumber());
            // An empty or null model name is written as an empty string, so a recycled row does
            // not keep an earlier model.
            helper.setText(R.id.tv_model,UiUtils.isEmpty(item.getModelsName())?"":item.getModelsName());
            LogUtils.debug("ShopDescEntity","ShopDescEntity:"+shopDesc.getCoinPay());
            // Only the exact string "Y" selects the coin layout. Any other value, including null,
            // falls through to the money layout.
            if ("Y".equals(shopDesc.getCoinPay())) {
                tvMoney.setVisibility(View.GONE);
                helper.getView(R.id.tv_akbi_count).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_count).setVisibility(View.INVISIBLE);
                helper.getView(R.id.ll_akbi).setVisibility(View.VISIBLE);
                // An empty per-item coin count is shown as "0".
                helper.setText(R.id.tv_akbi,UiUtils.isEmpty(shopDesc.getCoinPaycount())?"0":shopDesc.getCoinPaycount());
                int count = item.getShopNumber();
                // Total coins are the quantity times the per-item count, so quantity 2 with a
                // count of "150" shows "300". A count that is not numeric makes parseInt throw
                // NumberFormatException.
                helper.setText(R.id.tv_akbi_count, count * Integer.parseInt(UiUtils.isEmpty(shopDesc.getCoinPaycount())?"0":shopDesc.getCoinPaycount())+"");
            } else {
                tvMoney.setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_akbi).setVisibility(View.GONE);
                helper.getView(R.id.tv_akbi_count).setVisibility(View.INVISIBLE);
                helper.getView(R.id.tv_count).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_money, "¥"+" " + UiUtils.formatMoney(shopDesc.getMoney()));
                // tv_count first gets the plain order total. When shipping is above zero it is
                // overwritten with the total followed by the shipping amount in brackets.
                helper.setText(R.id.tv_count, "¥" + UiUtils.formatMoney(item.getOrderMoney()));
                if (shopDesc.getExpressageMoney() > 0) {
                    helper.setText(R.id.tv_count, "¥" + UiUtils.formatMoney(item.getOrderMoney()) + "(含运费：¥" + UiUtils.formatMoney(shopDesc.getExpressageMoney()) + ")");
                }
            }
        } else {
            // Without shopDesc the image goes back to the default and every product text is
            // cleared, so a recycled row shows no stale product.
            imageView.setImageResource(R.drawable.default_image);
            helper.setText(R.id.tv_name, "").setText(R.id.tv_num, "").setText(R.id.tv_model, "")
                    .setText(R.id.tv_money, "").setText(R.id.tv_count, "")
                    .setText(R.id.tv_akbi, "").setText(R.id.tv_akbi_count, "");
        }
        TextView tvBtnOne = helper.getView(R.id.tv_bottom_btn1);
        TextView tvBtnTwo = helper.getView(R.id.tv_bottom_btn2);
        TextView tvBtnThree = helper.getView(R.id.tv_bottom_btn3);

        // isSucceed "1" (awaiting payment) is the only status that shows all three buttons: pay
        // now, change address and cancel order.
        if ("1".equals(item.getIsSucceed())) {  //待付款
            helper.setText(R.id.tv_state, "待付款");
            tvBtnOne.setVisibility(View.VISIBLE);
            tvBtnTwo.setVisibility(View.VISIBLE);
            tvBtnThree.setVisibility(View.VISIBLE);
            tvBtnOne.setText("立即支付");
            tvBtnTwo.setText("修改地址");
            tvBtnThree.setText("取消订单");
        } else if ("2".equals(item.getIsSucceed())) {
            helper.setText(R.id.tv_state, "待发货");
            tvBtnOne.setVisibility(View.VISIBLE);
            tvBtnTwo.setVisibility(View.GONE);
            tvBtnThree.setVisibility(View.GONE);
            tvBtnOne.setText("催发货");
        } else if ("3".equals(item.getIsSucceed())) {
            helper.setText(R.id.tv_state, "待收货");
            tvBtnOne.setVisibility(View.VISIBLE);
            tvBtnTwo.setVisibility(View.VISIBLE);
            tvBtnThree.setVisibility(View.GONE);
            tvBtnOne.setText("确认收货");
            tvBtnTwo.setText("查看物流");
        } else if ("4".equals(item.getIsSucceed())) {
            // "4" (awaiting review) makes the second button visible and then hides it again, so
            // only the review button remains.
            helper.setText(R.id.tv_state, "待评价");
            tvBtnOne.setVisibility(View.VISIBLE);
            tvBtnTwo.setVisibility(View.VISIBLE);
            tvBtnThree.setVisibility(View.GONE);
            tvBtnOne.setText("评价");
            tvBtnTwo.setVisibility(View.GONE);
        } else if ("0".equals(item.getIsSucceed())) {
            helper.setText(R.id.tv_state, "已关闭");
            tvBtnOne.setVisibility(View.GONE);
            tvBtnTwo.setVisibility(View.GONE);
            tvBtnThree.setVisibility(View.GONE);
        } else if ("5".equals(item.getIsSucceed())) {
            helper.setText(R.id.tv_state, "交易完成");
            tvBtnOne.setVisibility(View.GONE);
            tvBtnTwo.setVisibility(View.GONE);
            tvBtnThree.setVisibility(View.GONE);
        } else if ("6".equals(item.getIsSucceed())) {
            helper.setText(R.id.tv_state, "交易完成");
            tvBtnOne.setVisibility(View.GONE);
            tvBtnTwo.setVisibility(View.GONE);
            tvBtnThree.setVisibility(View.GONE);
        }
    }
}
