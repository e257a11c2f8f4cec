package com.obnevio.module.view.widget;

import com.yiyanjia.dsdorg.R;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The chat emoji: each name as it is written in message text, e.g. "[微笑]", with its picture.
 */
public class EmojiResources {

    private static final String[] NAMES = {
            "[微笑]", "[撇嘴]", "[色]", "[发呆]", "[得意]",
            "[流泪]", "[害羞]", "[闭嘴]", "[睡]", "[大哭]",
            "[尴尬]", "[发怒]", "[调皮]", "[呲牙]", "[惊讶]",
            "[难过]", "[酷]", "[冷汗]", "[抓狂]", "[吐]"
    };

    private static final int[] ICONS = {
            R.drawable.emoji_00, R.drawable.emoji_01, R.drawable.emoji_02, R.drawable.emoji_03, R.drawable.emoji_04,
            R.drawable.emoji_05, R.drawable.emoji_06, R.drawable.emoji_07, R.drawable.emoji_08, R.drawable.emoji_09,
            R.drawable.emoji_10, R.drawable.emoji_11, R.drawable.emoji_12, R.drawable.emoji_13, R.drawable.emoji_14,
            R.drawable.emoji_15, R.drawable.emoji_16, R.drawable.emoji_17, R.drawable.emoji_18, R.drawable.emoji_19
    };

    /**
     * Name to picture in panel order, for the emoji panel.
     */
    public static final Map<String, Integer> emojiIcons;

    /**
     * The same map, under the name used for finding the emoji in a text.
     */
    public static final Map<String, Integer> emojiMap;

    static {
        Map<String, Integer> ordered = new LinkedHashMap<>();
        for (int i = 0; i < NAMES.length; i++) {
            ordered.put(NAMES[i], ICONS[i]);
        }
        emojiIcons = Collections.unmodifiableMap(ordered);
        emojiMap = emojiIcons;
    }
}
