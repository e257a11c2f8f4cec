/*
 * Renders bank-card rows for a RecyclerView through the BaseQuickAdapter convert hook, and treats
 * the last item of the list as a special trailing row. Ordinary rows show a title built from bank
 * name, bank type and the last four characters of the card code, plus an icon that getBankIcon
 * picks by exact name match. The trailing row shows only its name, with the icon hidden. Taps on
 * the root and cb views come back as child clicks, which is how BankSelectDialog learns which row
 * was chosen.
 */
package com.obnevio.shared.widget;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.responsebean.GetBankEntity;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class BankCardAdapter extends BaseQuickAdapter<GetBankEntity.DataBean, BaseViewHolder> {

    public BankCardAdapter(int layoutResId, @Nullable List<GetBankEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetBankEntity.DataBean item, int position) {
        // Despite its name this holds the card-code suffix, not a bank name. For the code
        // "6222021234567890" it becomes "7890". It stays empty when the code is null or at most
        // four characters long, so such a row's title ends in "()".
        String bankName = "";
        if (item.getBankCode() != null && item.getBankCode().length() > 4) {
            String cardcodeStr = item.getBankCode();
            bankName = cardcodeStr.substring(cardcodeStr.length() - 4, cardcodeStr.length());
        }

        // The last position is taken to be the placeholder that BankSelectDialog appends. That row
        // has only a name set, so type and suffix are left out.
        if (position == mData.size() - 1) {
            helper.setText(R.id.tv_title, item.getBankName());
        } else {
            helper.setText(R.id.tv_title, item.getBankName() + item.getBankType() + "(" + bankName + ")");
        }

        // Both ids report to the adapter's OnItemChildClickListener with the row position, so
        // tapping the row or its checkbox has the same effect.
        helper
                .addOnClickListener(R.id.root)
                .addOnClickListener(R.id.cb);
        // Row views are recycled, so every branch below sets both visibility and background. A
        // reused holder therefore never keeps another row's icon.
        ImageView iconView = helper.getView(R.id.iv_icon);
        if (position == mData.size() - 1) {
            // INVISIBLE rather than GONE keeps the icon's space, so the title stays aligned with
            // the rows above.
            iconView.setVisibility(View.INVISIBLE);
        } else {
            // An unknown bank name maps to 0, and in that case the background is cleared.
            if (getBankIcon(item.getBankName()) != 0)
                iconView.setBackgroundResource(getBankIcon(item.getBankName()));
            else
                iconView.setBackgroundResource(0);
            iconView.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Compares the name against a fixed set of literal bank names and returns the matching mipmap
     * id, or 0 when nothing matches. The literal is on the left of equals, so a null name simply
     * yields 0.
     */
    public static int getBankIcon(String banckname) {
        int code = 0;
        if ("农业银行".equals(banckname)) {
            code = R.mipmap.withdrawal_abc;
        } else if ("北京银行".equals(banckname)) {
            code = R.mipmap.withdrawal_beijing;
        } else if ("中国银行".equals(banckname)) {
            code = R.mipmap.withdrawal_china;
        } else if ("招商银行".equals(banckname)) {
            code = R.mipmap.withdrawal_china_merchants;
        } else if ("建设银行".equals(banckname)) {
            code = R.mipmap.withdrawal_construction;
        } else if ("光大银行".equals(banckname)) {
            code = R.mipmap.withdrawal_everbright;
        } else if ("广发银行".equals(banckname)) {
            code = R.mipmap.withdrawal_guangfa;
        } else if ("华夏银行".equals(banckname)) {
            code = R.mipmap.withdrawal_huaxia;
        } else if ("工商银行".equals(banckname)) {
            code = R.mipmap.withdrawal_icbc;
        } else if ("民生银行".equals(banckname)) {
            code = R.mipmap.withdrawal_minsheng;
        } else if ("宁波银行".equals(banckname)) {
            code = R.mipmap.withdrawal_ningbo;
        } else if ("平安银行".equals(banckname)) {
            code = R.mipmap.withdrawal_ping_an;
        } else if ("储蓄银行".equals(banckname)) {
            code = R.mipmap.withdrawal_post_bank;
        } else if ("浦发银行".equals(banckname)) {
            code = R.mipmap.withdrawal_pudong;
        } else if ("兴业银行".equals(banckname)) {
            code = R.mipmap.withdrawal_societe_generale;
        } else if ("交通银行".equals(banckname)) {
            code = R.mipmap.withdrawal_traffic;
        } else if ("中信银行".equals(banckname)) {
            code = R.mipmap.withdrawal_ztes;
        }

        return code;
    }

}
