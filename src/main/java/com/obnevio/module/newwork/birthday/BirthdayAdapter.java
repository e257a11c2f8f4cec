/*
 * Shows one recent-birthday row per customer, with name, birthday date, a day count and the age
 * being reached. Each row's day count is the birthday's day of month minus today's day of month.
 * The avatar is loaded as a circle, and the placeholder image is picked from the customer's sex
 * code. The whole row is registered as a clickable child, so taps reach the adapter's child-click
 * listener and not a handler here.
 */
package com.obnevio.module.newwork.birthday;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.responsebean.ClientdayEntity;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.DateUtils2;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.List;

/**
 * 近期生日adapter
 */

public class BirthdayAdapter extends BaseQuickAdapter<ClientdayEntity.DataBean, BaseViewHolder> {


    /**
     * Takes the row layout and the initial list; a null list is passed straight on to
     * BaseQuickAdapter.
     */
    public BirthdayAdapter(int layoutResId, @Nullable List<ClientdayEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClientdayEntity.DataBean item, int position) {
        // Marks the row root as a child view whose clicks are forwarded to the adapter's
        // item-child click listener.
        helper.addOnClickListener(R.id.root);
        // Only the two-digit day of month is kept from each date, so birthday "25" and today "20"
        // give awayDays 5 and the row shows "5天".
        String birthdayDay = DateUtils2.formatDate(item.getClientDay(), "dd");
        String toDay = DateUtils2.formatDate(System.currentTimeMillis(), "dd");
        // Debug-only logging of the full birthday timestamp and the age computed from it; neither
        // value affects the row.
        LogUtils.debug("getClientDay","getClientDay:" + DateUtils2.formatDateTime(item.getClientDay()));
        LogUtils.debug("getClientDay","getClientDay:" + DateUtils2.getAge(DateUtils2.formatDateTime(item.getClientDay()),"yyyy-MM-dd HH:mm:ss"));
        // The age being reached: getAge plus one while the birthday is still ahead, getAge itself
        // on the birthday. getAge returning 29 five days before shows "距30岁生日".
        int awayDays = Integer.parseInt(birthdayDay) - Integer.parseInt(toDay);
        // The timestamp is turned into "yyyy-MM-dd HH:mm:ss" text and parsed back with the same
        // pattern so that getAge can read it.
        int age = DateUtils2.getAge(DateUtils2.formatDateTime(item.getClientDay()), "yyyy-MM-dd HH:mm:ss");
        helper.setText(R.id.tv_name, item.getClientName())
                .setText(R.id.tv_day, DateUtils2.formatDate(item.getClientDay(), "MM月dd日"))
                .setText(R.id.tv_away_days, awayDays + "天")
                .setText(R.id.tv_yuan, "距" + (awayDays > 0 ? age + 1 : age) + "岁生日");
        //客户头像
        ImageView ivHead = (ImageView) helper.getView(R.id.iv_img);
        // Sex code "2" selects the girl drawable for both image arguments; a blank, null or any
        // other code falls to the male drawable.
        if (!UiUtils.isBlank(item.getSex()) && item.getSex().equals("2")) {
            ImageLoader2.loadAuthCircleImage(mContext, item.getClientIcon(),ivHead, R.drawable.work_head_portrait_girl, R.drawable.work_head_portrait_girl);
        } else {
            ImageLoader2.loadAuthCircleImage(mContext, item.getClientIcon(),ivHead, R.drawable.personal_head_male, R.drawable.personal_head_male);
        }

    }
}
