/*
 * Binds one message row: title, content, formatted creation time, an unread marker iv_new, and a
 * tap on root reported through the item-child click listener. Read state is decided two ways. An
 * item whose own type is 2 counts as read when AppSession holds its frontId under the frontId key;
 * any other item counts as read when isNew is not "0".
 */
package com.obnevio.module.messages.item;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.normalbean.Apprembs;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.DateUtils2;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class MessageItemAdapter extends BaseQuickAdapter<Apprembs, BaseViewHolder> {


    public MessageItemAdapter(@LayoutRes int layoutResId, @Nullable List<Apprembs> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Apprembs item, int position) {
        helper.setText(R.id.tv_title, item.getTitle());
        // TextUtils.isEmpty covers both null and "", so either shows as empty text.
        helper.setText(R.id.tv_content, !TextUtils.isEmpty(item.getContent()) ? item.getContent() : "");
        helper.setText(R.id.tv_time, DateUtils2.formatDateTime(item.getCreatTime()));
        if (item.getType() == 2) {
            if (!item.getFrontId().equals(AppSession.getCache(item.getFrontId()))) {//缓存中没有记录视为未读
                helper.getView(R.id.iv_new).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.iv_new).setVisibility(View.GONE);
            }
        } else {
            // For example, isNew "0" shows iv_new, while "1" or null hides it. Both branches set
            // the visibility, so recycled holders never keep a stale marker.
            helper.getView(R.id.iv_new).setVisibility("0".equals(item.getIsNew()) ? View.VISIBLE : View.GONE);
        }
        helper.addOnClickListener(R.id.root);

    }
}
