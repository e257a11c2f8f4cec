/*
 * Builds the demo category request by putting the type name into a form argument map and joining a
 * fixed server base and path into the URL. It logs that URL and returns the Observable from
 * ApiManager's form-submit API, which posts those arguments.
 */
package com.obnevio.module.demo;

import android.content.Context;

import com.obnevio.longteng.utils.LogUtil;
import com.obnevio.shared.api.network.ApiManager;

import java.util.HashMap;

import rx.Observable;

public class DemoModel implements DemoContract.Model {
    private static final String TAG = DemoModel.class.getCanonicalName();

    @Override
    public Observable<DemoResult> getVideoTypes(Context context, String typeName) {
        HashMap<String, Object> args = new HashMap<>();
        args.put("typeName", typeName);
        StringBuilder url = new StringBuilder();
        url.append("http://203.0.113.21:8080/ayzk");
        url.append("/appvideoType/videType");
        LogUtil.info(TAG, url.toString());
        return ApiManager.getInstance(context)
                .getFormSubmitApi()
                .postForm(url.toString(), args);
    }
}
