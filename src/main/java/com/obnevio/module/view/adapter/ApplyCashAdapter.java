/*
 * Fills each row of a BaseQuickAdapter list from one withdrawal record: the amount, the deposit
 * date and a title made of the bank name and the last four characters of the account code. convert
 * adds no click listeners, so the rows only display data.
 */
package com.obnevio.module.view.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.responsebean.ApplyCashEntity;
import com.obnevio.module.view.activity.mine.ApplyCashActivity;
import com.obnevio.shared.util.DateUtils2;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class ApplyCashAdapter extends BaseQuickAdapter<ApplyCashEntity.DataBean, BaseViewHolder> {

    public ApplyCashAdapter(int layoutResId, @Nullable List<ApplyCashEntity.DataBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ApplyCashEntity.DataBean item, int position) {
        // 只显示账号后四位
        String codeStr = "";
        // A code that is null or four characters or fewer leaves codeStr empty, so the title ends
        // in "()". For example, "6222001234" gives "1234" and "1234" gives "".
        if (item.getAccountCode() != null && item.getAccountCode().length() > 4) {
            String accountCode = item.getAccountCode();
            codeStr = accountCode.substring(accountCode.length() - 4, accountCode.length());
        }
        helper.setText(R.id.dealMoneyTv, ApplyCashActivity.formatMoney(item.getDepositMoney()));
        helper.setText(R.id.createDate, DateUtils2.formatDate(item.getDepositDate(), "MM月dd日 HH:mm"));
        helper.setText(R.id.tv_title, "钱包提现到-" + (UiUtils.isEmpty(item.getBankname()) ? "" : item.getBankname()) + "(" + codeStr + ")");

    }
}
