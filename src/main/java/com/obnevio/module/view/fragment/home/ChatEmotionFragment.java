/*
 * Builds the emoji panel: a seven-column grid of every emoji name in EmojiResources, in the map's
 * order, with each cell a seventh of the screen width. Taps go to the listener that
 * SymbolInputHelper hands out, so the panel keeps no input state of its own.
 */
package com.obnevio.module.view.fragment.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.obnevio.module.view.adapter.EmojiAdapter;
import com.obnevio.module.view.widget.EmojiResources;
import com.obnevio.shared.util.SymbolInputHelper;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天表情面板: a tapped emoji goes into the input box (the one set on SymbolInputHelper); the last
 * cell deletes.
 */
public class ChatEmotionFragment extends Fragment {

    private static final int COLUMNS = 7;

    private GridView gvEmotion;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_chat_emotion, container, false);
        gvEmotion = (GridView) rootView.findViewById(R.id.gv_emotion);
        // Copying the key set keeps the LinkedHashMap order, so the cells follow the panel order
        // of the names.
        List<String> emojiNames = new ArrayList<>(EmojiResources.emojiIcons.keySet());
        // Integer division: on a 1080-pixel-wide screen each cell is 1080 / 7 = 154 pixels, with 2
        // pixels left over.
        int emojiSize = getResources().getDisplayMetrics().widthPixels / COLUMNS;
        gvEmotion.setNumColumns(COLUMNS);
        gvEmotion.setAdapter(new EmojiAdapter(getContext(), emojiNames, emojiSize));
        gvEmotion.setOnItemClickListener(SymbolInputHelper.getInstance(getContext()).getItemClickListener());
        return rootView;
    }
}
