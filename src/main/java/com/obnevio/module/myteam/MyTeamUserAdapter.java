/*
 * Shows one row per team user, with phone, name and role, a store count and a share amount. Child
 * clicks are registered on the income container, the beauty-shop container and the row root. After
 * the text is set, updateViewState reads a TextView back and underlines it unless it shows "0" or
 * nothing.
 */
package com.obnevio.module.myteam;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.MyTeamUserEntity;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class MyTeamUserAdapter extends BaseQuickAdapter<MyTeamUserEntity.DataBean, BaseViewHolder> {


    public MyTeamUserAdapter(int layoutResId, @Nullable List<MyTeamUserEntity.DataBean> data) {
        super(layoutResId, data);
    }

    // Binds one team user to its row
    @Override
    protected void convert(BaseViewHolder helper, MyTeamUserEntity.DataBean item, int position) {

        // These three registrations do not depend on the item, so every row reports taps on these
        // containers.
        helper.addOnClickListener(R.id.ll_instrument_income);
        helper.addOnClickListener(R.id.ll_beauty_shop_num);
        helper.addOnClickListener(R.id.root);
        helper.setText(R.id.tv_phone, "手机：" + UiUtils.nullToEmpty(item.getPhone())).setText(R.id.tv_manager_name, UiUtils.nullToEmpty(item.getRealName()) + "  " + UiUtils.nullToEmpty(item.getUserRolename())).
                setText(R.id.tv_beauty_shop_num, UiUtils.nullToEmpty(item.getUserStoreNumber()));
        // A missing share money shows as blank. For example, 12.5 shows
        // as "12.50".
        String shareMoney = item.getUserShareMoney();
        // A share money value that is not numeric makes Double.valueOf throw NumberFormatException
        // out of convert.
        helper.setText(R.id.tv_instrument_income, TextUtils.isEmpty(shareMoney) ? "" : String.format("%.2f", Double.valueOf(shareMoney)));

        TextView beautyShopTextView = (TextView) helper.getView(R.id.tv_beauty_shop_num);
        TextView instrumentUseTextVew = (TextView) helper.getView(R.id.tv_instrument_use);
        // This runs after setText, so the decision uses the count just displayed. A store count of
        // "5" is underlined, while "0" or an empty value is not.
        updateViewState(beautyShopTextView, R.id.ll_beauty_shop_num, helper);
        updateViewState(instrumentUseTextVew, R.id.ll_instrument_income, helper);


    }

    // Underlines a non-zero count and registers the click on its container
    private void updateViewState(TextView textView, int id, BaseViewHolder helper) {
        // toString turns the CharSequence into a String, so the equals checks below compare plain
        // strings.
        String text = textView.getText().toString();
        if ("0".equals(text) || "".equals(text)) {
            // Only the underline bit is cleared, leaving the other paint flags alone, so a
            // recycled view loses an underline from an earlier item. The container is registered
            // for clicks in either case.
            textView.setPaintFlags(textView.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            helper.addOnClickListener(id);
        } else {
            textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            helper.addOnClickListener(id);
        }
    }
}
