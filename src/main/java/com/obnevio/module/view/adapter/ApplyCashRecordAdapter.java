/*
 * Binds each withdrawal application record to a list row. It picks an icon and a short account
 * label from the record's bank field, then writes the formatted amount, creation time and a title
 * line built from that label.
 */
package com.obnevio.module.view.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.selectcmpapplyEntity;
import com.obnevio.module.view.activity.mine.ApplyCashActivity;
import com.obnevio.shared.util.DateUtils2;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class ApplyCashRecordAdapter extends BaseQuickAdapter<selectcmpapplyEntity.DataBean, BaseViewHolder> {

    public ApplyCashRecordAdapter(int layoutResId, @Nullable List<selectcmpapplyEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, selectcmpapplyEntity.DataBean item, int position) {

        ImageView tradeType = helper.getView(R.id.tradeType);
        String bankNum = "";
        // A bank name equal to the fixed literal 微信 shows the account name with its own icon. Any
        // other value, including an empty bank name, takes the else branch and the wallet icon.
        if (!UiUtils.isEmpty(item.getTheBank()) && "微信".equals(item.getTheBank())) {
            bankNum = item.getAccountName();
            tradeType.setImageResource(R.mipmap.time_card_wechat_pay);
        } else {
            tradeType.setImageResource(R.mipmap.withdrawal_wallet);
            // Only numbers longer than four characters are trimmed, so a null or short number
            // leaves the label empty. For example, 6222021234 becomes 1234.
            if (item.getBankNum() != null && item.getBankNum().length() > 4) {
                String cardNumber = item.getBankNum();
                bankNum = cardNumber.substring(cardNumber.length() - 4, cardNumber.length());
            }
        }
        helper.setText(R.id.dealMoneyTv, ApplyCashActivity.formatMoney(item.getSubmitMoney()));//申请金额
        helper.setText(R.id.createDate, DateUtils2.formatDate(item.getCreateDate(), "MM月dd日 HH:mm"));//申请时间

        // With bank X and label 1234 the title reads 收益提现到-X(1234). An empty bank name is replaced
        // by nothing, giving 收益提现到-(1234).
        helper.setText(R.id.tv_title, "收益提现到-" + (UiUtils.isEmpty(item.getTheBank()) ? "" : item.getTheBank()) + "(" + bankNum + ")");//类型
    }
}
