/*
 * Binds each message category row: title, content, creation time, an icon chosen by row position
 * and a new-message badge, and reports taps on the row root through the adapter's item-child click
 * listener. The divider under a row is hidden only for the last row, so the list ends without a
 * trailing separator.
 */
package com.obnevio.module.messages;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.normalbean.Apprembs;
import com.obnevio.shared.util.DateUtils2;
import com.yiyanjia.dsdorg.R;

import java.util.List;

/**
 * 描述：邮件adapter
 */

public class MessagesAdapter extends BaseQuickAdapter<Apprembs, BaseViewHolder> {

    /**
     * The row position picks the icon directly, so row 0 shows message_notice and row 4 shows
     * message_rent; the array holds five icons in this order.
     */
    private int[] messageIcons = {R.mipmap.message_notice, R.mipmap.message_activity, R.mipmap.message_return_to_embellish, R.mipmap.message_withdrawal, R.mipmap.message_rent};

    public MessagesAdapter(@LayoutRes int layoutResId, @Nullable List<Apprembs> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Apprembs item, int position) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getContent());
        // A creation time of 0 counts as absent and shows empty text. The else branch also clears
        // any time left in a recycled holder.
        if (item.getCreatTime() != 0) {
            helper.setText(R.id.tv_time, DateUtils2.formatDateTime(item.getCreatTime()));
        } else {
            helper.setText(R.id.tv_time, "");
        }
        helper.setBackgroundRes(R.id.iv, messageIcons[position]);
        helper.addOnClickListener(R.id.root);
        // mData is the adapter's current list, so with three rows only position 2 hides tv_line.
        // The else branch restores the line on recycled holders.
        if (position == mData.size() - 1) {
            helper.getView(R.id.tv_line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_line).setVisibility(View.VISIBLE);
        }
        // isNew "0" shows the tv_new badge; any other value, including null, hides it.
        if ("0".equals(item.getIsNew())) {
            helper.getView(R.id.tv_new).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_new).setVisibility(View.GONE);
        }
    }
}
