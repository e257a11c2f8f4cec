/*
 * Adapter for an emoji grid: one square cell per name in emojiNames, followed by one extra cell
 * that shows the delete icon.
 */
package com.obnevio.module.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.obnevio.module.view.widget.EmojiResources;
import com.yiyanjia.dsdorg.R;

import java.util.List;

public class EmojiAdapter extends BaseAdapter {
    private Context context;
    private List<String> emojiNames;
    private int emojiSize;

    public EmojiAdapter(Context context, List<String> emojiNames, int emojiSize) {
        this.context = context;
        this.emojiNames = emojiNames;
        this.emojiSize = emojiSize;
    }

    @Override
    public int getCount() {
        // The extra slot is the delete key and is always last, so an empty name list still yields
        // one cell.
        return emojiNames.size() + 1;
    }

    /**
     * position must be below emojiNames.size(); the delete cell has no name.
     */
    public String getEmojiName(int position) {
        return emojiNames.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getEmojiName(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new cell is built on every call, and convertView is not reused.
        ImageView imageView = new ImageView(context);
        // Padding is an eighth of the side, so 64 px cells get 8 px on each side and a 48 px image
        // area.
        imageView.setPadding(emojiSize / 8, emojiSize / 8, emojiSize / 8, emojiSize / 8);
        imageView.setLayoutParams(new AbsListView.LayoutParams(emojiSize, emojiSize));
        if (position == getCount() - 1) {
            imageView.setImageResource(R.drawable.compose_emotion_delete);
        } else {
            String emojiName = emojiNames.get(position);
            imageView.setImageResource(EmojiResources.emojiIcons.get(emojiName));
        }
        return imageView;
    }

}
