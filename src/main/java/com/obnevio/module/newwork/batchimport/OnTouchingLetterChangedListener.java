/*
 * Callback through which SideBar reports the letter under the finger and the end of a touch.
 */
package com.obnevio.module.newwork.batchimport;

public interface OnTouchingLetterChangedListener {
    /**
     *
     * @param c 手指触屏后获取到的index对应字母
     */
    void onLetterSelected(String c);

    /**
     * 用于掉用手指松开后响应事件
     */
    void onTouchReleased();
}
