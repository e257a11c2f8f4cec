/*
 * Single callback that BaseLazyFrameFragment calls once its view exists and it is visible.
 */
package com.obnevio.shared.mvpframe.base;

public  interface LazyLoadable { //Fragment是否可见接口方

    /**
     * 延迟加载，网络请求，加载列表等耗时操作的处理
     */
    void lazyLoad();
}
