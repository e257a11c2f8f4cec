/*
 * Shows one row per team with its company name, the principal with their phone, and five figures
 * from item.getBi(). After the figures are written, convert reads them back from the TextViews. A
 * value of "0" or empty marks that figure as not clickable, and the result is stored in the bean's
 * isClick flags. Those flags then decide whether each figure is underlined. Each figure's
 * container is registered for child clicks either way, so the stored flags are what tell a live
 * figure from a zero one when the row is tapped.
 */
package com.obnevio.module.myteam;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.MyTeamListEntity;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class MyTeamListAdapter extends BaseQuickAdapter<MyTeamListEntity.DataBean, BaseViewHolder> {

    public MyTeamListAdapter(int layoutResId, @Nullable List<MyTeamListEntity.DataBean> data) {
        super(layoutResId, data);
    }

    // Binds one team to its row; non-zero counts are underlined as clickable
    @Override
    protected void convert(BaseViewHolder helper, MyTeamListEntity.DataBean item, int position) {


        helper.addOnClickListener(R.id.root);
        helper.setText(R.id.tv_company_name, UiUtils.nullToEmpty(item.getCompanyName()));

        // A null phone is shown as empty text.
        helper.setText(R.id.manager_info, "负责人：" + UiUtils.nullToEmpty(item.getPrincipal()) + " " + UiUtils.nullToEmpty(item.getPhone()));//普通文本


        // item.getBi() must not be null. It is read again for every figure and every flag below.
        helper.setText(R.id.tv_beauty_shop_num, UiUtils.nullToEmpty(item.getBi().getCommNumber()));
        helper.setText(R.id.tv_agent_num, UiUtils.nullToEmpty(item.getBi().getCompanyNumber()));
        helper.setText(R.id.tv_member_num, UiUtils.nullToEmpty(item.getBi().getTeamNumber()));
        // A missing share number shows as blank. For example, "3.456" shows as "3.46", with the
        // decimal separator of the default locale.
        String shareNumber = item.getBi().getShareNumber();
        // A share number that is not numeric makes Double.valueOf throw NumberFormatException out
        // of convert.
        helper.setText(R.id.tv_instrument_income, TextUtils.isEmpty(shareNumber) ? "" : String.format("%.2f", Double.valueOf(shareNumber)));
        helper.setText(R.id.tv_instrument_use, UiUtils.nullToEmpty(item.getBi().getDeviceNumber()));


        // The views are read after their text is set, so each decision below uses the text the
        // user actually sees, not the raw bean values.
        TextView agentTextView = (TextView) helper.getView(R.id.tv_agent_num);
        TextView beautyShopTextView = (TextView) helper.getView(R.id.tv_beauty_shop_num);
        TextView memberTextView = (TextView) helper.getView(R.id.tv_member_num);
        TextView  income = (TextView) helper.getView(R.id.tv_instrument_income);
        TextView device = (TextView) helper.getView(R.id.tv_instrument_use);


        // The nesting sets the agent flag and the beauty-shop flag independently. Each flag ends
        // up false exactly when its own text is "0" or empty.
        if ("0".equals(agentTextView.getText()) || "".equals(agentTextView.getText())) {
            item.getBi().setClickAgent(false);
            if ("0".equals(beautyShopTextView.getText()) || "".equals(beautyShopTextView.getText())) {
                item.getBi().setClickBeautyShop(false);
            } else {
                item.getBi().setClickBeautyShop(true);
            }
        } else {
            item.getBi().setClickAgent(true);
            if ("0".equals(beautyShopTextView.getText()) || "".equals(beautyShopTextView.getText())) {
                item.getBi().setClickBeautyShop(false);
            } else {
                item.getBi().setClickBeautyShop(true);
            }
        }
        // Income is formatted, so zero appears as String.format("%.2f", 0d), which is "0.00" in a
        // locale with a dot separator and "0,00" in one with a comma. Comparing against the same
        // call covers either case.
        if ("0".equals(income.getText()) || "".equals(income.getText()) || String.format("%.2f", 0d).equals(income.getText())) {
            item.getBi().setClickIncome(false);
        }else {
            item.getBi().setClickIncome(true);
        }
        if ("0".equals(device.getText()) || "".equals(device.getText())) {
            item.getBi().setClickDevice(false);
        }else {
            item.getBi().setClickDevice(true);
        }

        if ("0".equals(memberTextView.getText()) || "".equals(memberTextView.getText())) {
            item.getBi().setClickTeamMember(false);
        }else {
            item.getBi().setClickTeamMember(true);
        }

        // Only the underline bit is changed. Clearing it in each else branch keeps a recycled row
        // from keeping an underline from an earlier item.
        if (item.getBi().isClickAgent()) {
            agentTextView.setPaintFlags(agentTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            // The container is registered in both branches, so a tap on a zero figure still
            // reaches the click handler.
            helper.addOnClickListener(R.id.ll_agent_num);
        } else {
            agentTextView.setPaintFlags(agentTextView.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            helper.addOnClickListener(R.id.ll_agent_num);
        }
        if (item.getBi().isClickBeautyShop()) {
            beautyShopTextView.setPaintFlags(beautyShopTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            helper.addOnClickListener(R.id.ll_beauty_shop_num);
        } else {
            beautyShopTextView.setPaintFlags(beautyShopTextView.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            helper.addOnClickListener(R.id.ll_beauty_shop_num);
        }
        if (item.getBi().isClickIncome()) {
            income.setPaintFlags(income.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            helper.addOnClickListener(R.id.ll_instrument_income);
        } else {
            income.setPaintFlags(income.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            helper.addOnClickListener(R.id.ll_instrument_income);
        }

        if (item.getBi().isClickDevice()) {
            device.setPaintFlags(device.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            helper.addOnClickListener(R.id.ll_instrument_use);
        } else {
            device.setPaintFlags(device.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            helper.addOnClickListener(R.id.ll_instrument_use);
        }
        if (item.getBi().isClickTeamMember()) {
            memberTextView.setPaintFlags(memberTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            helper.addOnClickListener(R.id.ll_member_num);
        } else {
            memberTextView.setPaintFlags(memberTextView.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            helper.addOnClickListener(R.id.ll_member_num);
        }
    }
}
