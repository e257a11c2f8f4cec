/*
 * Binds bank-card entries to two row layouts. The final position always uses its own layout, and
 * every earlier position shows a card's name, type and code over a bank-specific background.
 * getDefItemViewType and convert both compare the position with mData.size() - 1, so they pick the
 * same last row only while the list size stays the same between type lookup and binding. Every
 * item except the last is cast to GetBankEntity.DataBean, so only the last slot may hold another
 * MultiItemEntity. getBankIcon turns a bank name into the background drawable id.
 */
package com.obnevio.module.view.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obnevio.module.bean.responsebean.GetBankEntity;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class BankCardAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private static final String TAG = BankCardAdapter.class.getSimpleName();

    public BankCardAdapter(List<MultiItemEntity> data) {
        super(data);
        // Types 0 and 1 match what getDefItemViewType(int) below returns: 0 for the last position and 1 for every
        // other position.
        addItemType(0, R.layout.bankcar_list_last_item);
        addItemType(1, R.layout.bankcar_list_list_normal_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item, int position) {
        // The last row gets no bank fields set, so the element there need not carry any.
        // cv_bankcar on the last line is passed to helper.addOnClickListener for every row.
        if (position != mData.size() - 1) {
            helper.setText(R.id.tv_bankName, ((GetBankEntity.DataBean) item).getBankName());
            helper.setText(R.id.tv_bankType, ((GetBankEntity.DataBean) item).getBankType());
            // Concatenating with an empty string hands setText a String whatever type getBankCode
            // returns.
            helper.setText(R.id.tv_bankCode, ((GetBankEntity.DataBean) item).getBankCode() + "");
            //赋予相应的图片
            helper.getView(R.id.rl_car_type).setBackgroundResource(getBankIcon(((GetBankEntity.DataBean) item).getBankName()));
        }
        helper.addOnClickListener(R.id.cv_bankcar);
    }

    @Override
    protected int getDefItemViewType(int position) {
        // For a list of three, positions 0 and 1 give type 1 and position 2 gives type 0. With a
        // single element, position 0 is also the last, so only the last-item layout is shown.
        return position == mData.size() - 1 ? 0 : 1;
    }

    /**
     * Walks a fixed chain of exact equals checks against the name. A name that matches none of
     * them, including null or a longer full bank name, keeps the starting value bank_card_china.
     * One branch sets that same drawable explicitly, so that bank and unknown banks look the same.
     */
    private int getBankIcon(String bankName) {
        int bankIconId = R.drawable.bank_card_china;
        if ("农业银行".equals(bankName)) {
            bankIconId = R.drawable.bank_card_abc;
        } else if ("北京银行".equals(bankName)) {
            bankIconId = R.drawable.bank_card_beijing;
        } else if ("中国银行".equals(bankName)) {
            bankIconId = R.drawable.bank_card_china;
        } else if ("招商银行".equals(bankName)) {
            bankIconId = R.drawable.bank_card_china_merchants;
        } else if ("建设银行".equals(bankName)) {
            bankIconId = R.drawable.bank_card_construction;
        } else if ("光大银行".equals(bankName)) {
            bankIconId = R.drawable.bank_card_everbright;
        } else if ("广发银行".equals(bankName)) {
            bankIconId = R.drawable.bank_card_guangfa;
        } else if ("华夏银行".equals(bankName)) {
            bankIconId = R.drawable.bank_card_huaxia;
        } else if ("工商银行".equals(bankName)) {
            bankIconId = R.drawable.bank_card_icbc;
        } else if ("民生银行".equals(bankName)) {
            bankIconId = R.drawable.bank_card_minsheng;
        } else if ("宁波银行".equals(bankName)) {
            bankIconId = R.drawable.bank_card_ningbo;
        } else if ("平安银行".equals(bankName)) {
            bankIconId = R.drawable.bank_card_ping_an;
        } else if ("储蓄银行".equals(bankName)) {
            bankIconId = R.drawable.bank_card_post_bank;
        } else if ("浦发银行".equals(bankName)) {
            bankIconId = R.drawable.bank_card_pudong;
        } else if ("兴业银行".equals(bankName)) {
            bankIconId = R.drawable.bank_card_societe_generale;
        } else if ("交通银行".equals(bankName)) {
            bankIconId = R.drawable.bank_card_traffic;
        } else if ("中信银行".equals(bankName)) {
            bankIconId = R.drawable.bank_card_ztes;
        }
        return bankIconId;
    }
}
