/*
 * Keeps one shared helper that turns clicks in an EmojiAdapter grid into edits of a registered
 * EditText: the last cell deletes, any other cell inserts its emoji name at the cursor and
 * re-renders the text.
 */
package com.obnevio.shared.util;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;

import com.obnevio.module.view.adapter.EmojiAdapter;

/**
 * 表情符号插入
 */
public class SymbolInputHelper {
    private static SymbolInputHelper instance;
    private static Context appContext;
    private EditText editText;

    public static SymbolInputHelper getInstance(Context context) {
        // Overwritten on every call, so formatEmoji gets the latest caller's context.
        appContext = context;
        if (instance == null) {
            synchronized (SymbolInputHelper.class) {
                if (instance == null) {
                    instance = new SymbolInputHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Must be set before the grid is clicked, since the listener uses this field directly.
     */
    public void setEditText(EditText editText) {
        this.editText = editText;
    }


    /**
     * 添加表情事件监听器，并返回监听器
     */
    public AdapterView.OnItemClickListener getItemClickListener() {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Adapter emojiAdapter = parent.getAdapter();
                // Clicks from any other adapter are ignored.
                if (!(emojiAdapter instanceof EmojiAdapter)) {
                    return;
                }
                EmojiAdapter adapter = (EmojiAdapter) emojiAdapter;
                // 删除按钮的处理
                if (position == adapter.getCount() - 1) {
                    // Sends a delete key press, so the EditText removes text as the keyboard's
                    // delete key would.
                    editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                } else {
                    String emojiName = adapter.getEmojiName(position);

                    // 获取当前光标的位置
                    int index = editText.getSelectionStart();

                    StringBuilder emojiStr = new StringBuilder(editText.getText().toString());
                    // Example: text 'ab' with the cursor at 1 and name '[x]' gives 'a[x]b', and
                    // the cursor then moves to 4.
                    emojiStr.insert(index, emojiName);
                    // setText replaces the whole text with the formatted result, so the cursor is
                    // placed again afterwards.
                    editText.setText(UiUtils.formatEmoji(appContext,editText, emojiStr.toString()));

                    // 将光标设置到新增完表情的右侧
                    editText.setSelection(index + emojiName.length());
                }
            }
        };
    }

}
