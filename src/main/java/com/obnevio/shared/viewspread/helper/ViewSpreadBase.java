/*
 * Holds the state that the spread and back animations share. The config, overlay, content view,
 * start rectangle and container belong to each instance, while the host activity and cached view
 * are static and shared by all instances. release ends a run and clears both statics.
 */
package com.obnevio.shared.viewspread.helper;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.obnevio.shared.viewspread.view.BaseFramlayout;
import com.obnevio.shared.viewspread.view.BaseView;

/**
 * 用于记录启动扩散动画需要的参数
 */
public abstract class ViewSpreadBase {


    public ViewSpreadBack.SpreadConfig config;
    //绽放的覆盖的view
    protected BaseView spreadView;
    //内容view
    protected View fadeView;
    protected Rect originalRect;

    protected static Activity hostActivity = null;
    protected static View cachedView = null;
    protected BaseFramlayout container;

    protected boolean spreading;


    public void release(){
        //可以开始下一个动画了
        spreading = false;
        ((ViewGroup)container.getParent()).removeView(container);
        //释放掉静态的缓存view
        cachedView = null;
        hostActivity = null;
    }

}
