package com.obnevio.module.view.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * TextView for chat text: emoji names such as "[微笑]" are shown as their pictures from
 * EmojiResources. Animated pictures play when asked for, driven through the given Handler.
 */
public class GifTextView extends AppCompatTextView {

    private static final Pattern EMOJI = Pattern.compile("\\[([\u4E00-\u9FA5\\w])+\\]");

    /**
     * A drawable keeps only a weak reference to its callback, so the callbacks are held here for
     * as long as their text is shown.
     */
    private final List<FrameCallback> frameCallbacks = new ArrayList<>();

    public GifTextView(Context context) {
        super(context);
    }

    public GifTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the text with its emoji names replaced by pictures. With isGif, animated pictures
     * are started and their frames are redrawn through handler; otherwise they show their first
     * frame. Names without a picture stay as text.
     */
    public void setSpanText(final Handler handler, String text, boolean isGif) {
        for (FrameCallback callback : frameCallbacks) {
            callback.stop();
        }
        frameCallbacks.clear();
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        // Same size as UiUtils.replaceEmojiText uses for emoji in text.
        int size = (int) getTextSize() * 13 / 8;
        Matcher matcher = EMOJI.matcher(builder);
        while (matcher.find()) {
            Integer resId = EmojiResources.emojiMap.get(matcher.group());
            if (resId == null) {
                continue;
            }
            Drawable drawable = ContextCompat.getDrawable(getContext(), resId);
            if (drawable == null) {
                continue;
            }
            drawable.setBounds(0, 0, size, size);
            if (isGif && drawable instanceof AnimationDrawable) {
                FrameCallback callback = new FrameCallback(handler, (AnimationDrawable) drawable);
                frameCallbacks.add(callback);
                drawable.setCallback(callback);
                ((AnimationDrawable) drawable).start();
            }
            builder.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), matcher.start(), matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(builder);
    }

    /**
     * Passes an animated emoji's frame changes on to this view through the handler.
     */
    private class FrameCallback implements Drawable.Callback {
        private final Handler handler;
        private final AnimationDrawable drawable;

        FrameCallback(Handler handler, AnimationDrawable drawable) {
            this.handler = handler;
            this.drawable = drawable;
        }

        void stop() {
            drawable.stop();
            drawable.setCallback(null);
            handler.removeCallbacksAndMessages(drawable);
        }

        @Override
        public void invalidateDrawable(Drawable who) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    invalidate();
                }
            });
        }

        @Override
        public void scheduleDrawable(Drawable who, Runnable what, long when) {
            handler.postAtTime(what, who, when);
        }

        @Override
        public void unscheduleDrawable(Drawable who, Runnable what) {
            handler.removeCallbacks(what, who);
        }
    }
}
