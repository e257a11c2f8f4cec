package com.obnevio.module.myteam;

import android.graphics.Paint;
import android.support.annotation.Nullable;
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
    protected void a(BaseViewHolder helper, MyTeamUserEntity.DataBean item, int position) {

        helper.a(R.id.ll_instrument_income);
        helper.a(R.id.ll_beauty_shop_num);
        helper.a(R.id.root);
        helper.a(R.id.tv_phone, "手机：" + UiUtils.nullToEmpty(item.getPhone())).a(R.id.tv_manager_name, UiUtils.nullToEmpty(item.getRealName()) + "  " + UiUtils.nullToEmpty(item.getUserRolename())).
                a(R.id.tv_beauty_shop_num, UiUtils.nullToEmpty(item.getUserStoreNumber()));
        // Double.valueOf throws if the share money is null or not numeric. For example, 12.5 shows
        // as "12.50".
        helper.a(R.id.tv_instrument_income, String.format("%.2f", Double.valueOf(item.getUserShareMoney())));

        TextView beautyShopTextView = (TextView) helper.c(R.id.tv_beauty_shop_num);
        TextView instrumentUseTextVew = (TextView) helper.c(R.id.tv_instrument_use);
        updateViewState(beautyShopTextView, R.id.ll_beauty_shop_num, helper);
        updateViewState(instrumentUseTextVew, R.id.ll_instrument_income, helper);


    }

    // Underlines a non-zero count and registers the click on its container
    private void updateViewState(TextView textView, int id, BaseViewHolder helper) {
        String text = textView.getText().toString();
        if ("0".equals(text) || "".equals(text)) {
            helper.a(id);
        } else {
            textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            helper.a(id);
        }
    }
}
