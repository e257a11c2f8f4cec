/*
 * Renders a chat conversation in two layouts: type 1 for received messages and type 2 for sent
 * ones, as reported by each MessageInfo's getType. Both cases show the formatted time and the
 * avatar. They show text through GifTextView only when the content type is text and the text is
 * non-empty. Sent rows also switch a progress bar and a failure icon from the message's send
 * state. The adapter keeps its own messages reference, refreshed in setNewData, and
 * getItemViewType reads from it instead of the base class list.
 */
package com.obnevio.module.view.adapter;

import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.MessageStatus;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.module.bean.normalbean.MessageInfo;
import com.obnevio.module.view.widget.BubbleImageView;
import com.obnevio.module.view.widget.GifTextView;
import com.obnevio.shared.util.DateUtils2;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class ChatMessageAdapter extends BaseMultiItemQuickAdapter<MessageInfo, BaseViewHolder> {
    /**
     * Must refer to the same list the base adapter binds from; otherwise getItemViewType would
     * take types from a different list than convert renders.
     */
    private List<MessageInfo> messages = new ArrayList<>();
    private long timeGap = 0;

    public ChatMessageAdapter(List<MessageInfo> data) {
        super(data);
        // The cast means the constructor needs an ArrayList; any other List implementation throws
        // ClassCastException here.
        messages = (ArrayList<MessageInfo>) data;
        addItemType(1, R.layout.item_chat_accept);
        addItemType(2, R.layout.item_chat_send);
    }

    @Override
    public void setNewData(@Nullable List<MessageInfo> data) {
        super.setNewData(data);
        // Re-reads getData() after replacing the data so messages follows the new list.
        messages = getData();
    }


    @Override
    public int getItemViewType(int position) {
        if (messages.size() == 0) {
            return 0;
        }
        // The type comes straight from the message, so it has to be 1 or 2 to match a layout
        // registered in the constructor and a case in convert.
        return messages.get(position).getType();
    }

    @Override
    protected View getItemView(int position, ViewGroup parent) {
        return super.getItemView(position, parent);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageInfo item, int position) {
        TextView chat_item_date = helper.getView(R.id.chat_item_date);
        ImageView chat_item_header = helper.getView(R.id.chat_item_header);
        GifTextView chat_item_content_text = helper.getView(R.id.chat_item_content_text);
        BubbleImageView chat_item_content_image = helper.getView(R.id.chat_item_content_image);
        ImageView chat_item_voice = helper.getView(R.id.chat_item_voice);
        LinearLayout chat_item_layout_content = helper.getView(R.id.chat_item_layout_content);
        TextView chat_item_voice_time = helper.getView(R.id.chat_item_voice_time);

        //从第二条消息起显示时间
        if (position >= 1) {
            timeGap = 0;
            // Gap in creation time from the previous message. For earlier and current times 1000
            // and 1600 it is 600. Being a field, it only keeps the value from the latest bind.
            timeGap = messages.get(position).getCreateMessageTime() - messages.get(position - 1).getCreateMessageTime();
            chat_item_date.setVisibility(View.VISIBLE);
        }

        switch (helper.getItemViewType()) {
            case 1:
                //头像
                chat_item_date.setText(DateUtils2.formatDateTime(item.getCreateMessageTime()));
                Glide.with(chat_item_date.getContext()).load(item.getHeaderUrl()).into(chat_item_header);

                // Content types other than text, and empty text, change no content-view
                // visibility, so such rows keep whatever state the layout or a recycled holder
                // already had.
                if (item.getContentType().name().equals(ContentType.text.name())) {

                    if (!TextUtils.isEmpty(item.getTextContent())) {
                        // A new Handler, bound to the current thread's Looper, is made on every
                        // bind and passed to setSpanText.
                        Handler handler = new Handler();
                        chat_item_content_text.setSpanText(handler, item.getTextContent(), true);
                        chat_item_voice.setVisibility(View.GONE);
                        chat_item_content_text.setVisibility(View.VISIBLE);
                        chat_item_layout_content.setVisibility(View.VISIBLE);
                        chat_item_voice_time.setVisibility(View.GONE);
                        chat_item_content_image.setVisibility(View.GONE);
                    }
                }
                break;
            case 2:
                //头像
                chat_item_date.setText(DateUtils2.formatDateTime(item.getCreateMessageTime()));
                Glide.with(chat_item_date.getContext()).load(item.getHeaderUrl()).into(chat_item_header);

                ImageView chat_item_fail = helper.getView(R.id.chat_item_fail);
                ProgressBar chat_item_progress = helper.getView(R.id.chat_item_progress);

                if (item.getContentType().name().equals(ContentType.text.name())) {

                    if (!TextUtils.isEmpty(item.getTextContent())) {
                        Handler handler = new Handler();
                        chat_item_content_text.setSpanText(handler, item.getTextContent(), true);
                        chat_item_voice.setVisibility(View.GONE);
                        chat_item_content_text.setVisibility(View.VISIBLE);
                        chat_item_layout_content.setVisibility(View.VISIBLE);
                        chat_item_voice_time.setVisibility(View.GONE);
                        chat_item_content_image.setVisibility(View.GONE);
                    }
                }
                // Send states are compared by enum name. A state other than going, success or fail
                // leaves the progress bar and failure icon as they were.
                if (item.getSendState().name().equals(MessageStatus.send_going.name())) {
                    chat_item_progress.setVisibility(View.VISIBLE);
                    chat_item_fail.setVisibility(View.GONE);
                } else if (item.getSendState().name().equals(MessageStatus.send_success.name())) {
                    chat_item_progress.setVisibility(View.GONE);
                    chat_item_fail.setVisibility(View.GONE);
                } else if (item.getSendState().name().equals(MessageStatus.send_fail.name())) {
                    chat_item_progress.setVisibility(View.GONE);
                    chat_item_fail.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
