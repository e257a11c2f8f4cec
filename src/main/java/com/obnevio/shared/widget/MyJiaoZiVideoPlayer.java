/*
 * Extends the JZVideoPlayerStandard player so that, after the library's own click handling, each
 * click routed to onClick also calls the registered StartVideoListener, whichever view was
 * clicked, and writes a debug log line.
 */
package com.obnevio.shared.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.jzvd.JZVideoPlayerStandard;

import com.obnevio.shared.util.LogUtils;

public class MyJiaoZiVideoPlayer extends JZVideoPlayerStandard{

    private StartVideoListener startVideoListener;
    public interface StartVideoListener{
        void onStartVideo();
    }
    public void setStartVidioListener(StartVideoListener startVideoListener){
        this.startVideoListener = startVideoListener;
    }

    public MyJiaoZiVideoPlayer(Context context) {
        super(context);
    }

    public MyJiaoZiVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The listener runs after super.onClick, so it sees the player's state after the click was
        // handled.
        if(startVideoListener != null){
            startVideoListener.onStartVideo();
        }
        LogUtils.debug("body","MyJiaoZiVideoPlayer");
    }
}
