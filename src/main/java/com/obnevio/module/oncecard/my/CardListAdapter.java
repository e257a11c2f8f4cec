/*
 * Binds card entries to list rows, one convert call per visible row. Each row's background cycles
 * through five drawables by position, and four child views are registered so their taps reach the
 * adapter's item-child-click listener. A card whose type is TYK shows the two booking buttons and
 * a booked-person count, while every other card hides them and shows a remaining label. The
 * purchase time and the expiry are both derived from the card's place date.
 */
package com.obnevio.module.oncecard.my;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.responsebean.GetcrdetypeEntity;
import com.obnevio.shared.util.DateUtils2;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class CardListAdapter extends BaseQuickAdapter<GetcrdetypeEntity.DataBean, BaseViewHolder> {

    private boolean showBooking;

    public CardListAdapter(int layoutResId, @Nullable List<GetcrdetypeEntity.DataBean> data, boolean showBooking) {
        super(layoutResId, data);
        this.showBooking = showBooking;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetcrdetypeEntity.DataBean item, int position) {

        RelativeLayout root = (RelativeLayout) helper.getView(R.id.root);
        // Position mod 5 picks the background, so the five styles repeat down the list: position 7
        // gives 7 % 5 = 2 and the third drawable, and position 10 gives 0 and the first.
        if (position % 5 == 0) {
            root.setBackgroundResource(R.drawable.shape_item_card_bg_first);
        } else if (position % 5 == 1) {
            root.setBackgroundResource(R.drawable.shape_item_card_bg_second);
        } else if (position % 5 == 2) {
            root.setBackgroundResource(R.drawable.shape_item_card_bg_third);
        } else if (position % 5 == 3) {
            root.setBackgroundResource(R.drawable.shape_item_card_bg_fourth);
        } else {
            root.setBackgroundResource(R.drawable.shape_item_card_bg_fifth);
        }

        // Registered on every bind because rows are recycled, so a reused row keeps reporting taps
        // on these four views.
        helper.addOnClickListener(R.id.tv_user_record)
                .addOnClickListener(R.id.tv_aoppoinment_comsumer)
                .addOnClickListener(R.id.tv_aoppoinment_record)
                .addOnClickListener(R.id.root);

        TextView tv_aoppoinment_record = (TextView) helper.getView(R.id.tv_aoppoinment_record);
        TextView tv_aoppoinment_comsumer = (TextView) helper.getView(R.id.tv_aoppoinment_comsumer);
        // The card type passes through safeText before the TYK comparison, and both branches set
        // the visibility of both buttons, so a recycled row never keeps the previous card's button
        // state.
        if (item != null &&
                "TYK".equals(UiUtils.safeText(item.getCardType()))) {//体验卡
            tv_aoppoinment_record.setVisibility(View.VISIBLE);
            tv_aoppoinment_comsumer.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_card_type, UiUtils.safeText(item.getProjectName() + " 体验卡"));
            helper.setText(R.id.tv_long, "次卡类型");
            // The booked count is the size of the relations list. When the list is null, this text
            // is cleared.
            if (item.getCardRelationsList() != null) {
                helper.setText(R.id.tv_appoinment_person_num, "已预约" + item.getCardRelationsList().size() + "人");
            } else {
                helper.setText(R.id.tv_appoinment_person_num, "");
            }
            // A TYK card whose project is exactly U塑 gets its consumer button relabelled to bind
            // customer.
            if ("U塑".equals(item.getProjectName())) {
                tv_aoppoinment_comsumer.setText("绑定客户");
            }
        } else {
            tv_aoppoinment_record.setVisibility(View.GONE);
            tv_aoppoinment_comsumer.setVisibility(View.GONE);
            helper.setText(R.id.tv_card_type, UiUtils.safeText(item.getProjectName()));
            helper.setText(R.id.tv_long, "次卡类型");
            helper.setText(R.id.tv_appoinment_person_num, "剩余");
        }
        helper.setText(R.id.tv_type, "卡项类：" + UiUtils.safeText(item.getCardType()))
                .setText(R.id.tv_user_name, UiUtils.safeText("会员：" + item.getClientName()))
                .setText(R.id.tv_user_phone, UiUtils.safeText("手机：" + item.getPhone()))
                .setText(R.id.tv_can_count, UiUtils.safeText(item.getProjectCount() + "次"))
                .setText(R.id.tv_price, "单价：¥" + UiUtils.safeText(item.getOrderMoney()))
        .setText(R.id.tv_buy_time,"购买时间："+DateUtils2.formatDateTime(item.getPlaceDate()));

        TextView tv_placeDate = (TextView) helper.getView(R.id.tv_placeDate);
        // A validity period of zero means the card never expires.
        if (item.getVaildPeriod() == 0) {
            tv_placeDate.setText("有效时间：长期有效");
        } else {
            // The period counts days from the place date, converted to milliseconds: 30 days adds
            // 30 × 86,400,000 = 2,592,000,000 ms. The trailing 1000L makes the last multiplication
            // long, so this total, which is above the int maximum, does not wrap.
            tv_placeDate.setText("有效时间：" + DateUtils2.formatDateTime(item.getPlaceDate() + item.getVaildPeriod() * 24 * 60 * 60 * 1000L));
        }

    }
}
