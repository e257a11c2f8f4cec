/*
 * Callback delivering a map of image entries, plus a separate onFinished.
 */
package com.obnevio.shared.callback;

import com.obnevio.module.bean.requestbean.FlowImgEntity;

import java.util.HashMap;

public interface ImageMapCallback {

    void onImagesLoaded(HashMap<String,FlowImgEntity.DataBean> map);

    void onFinished();

}
