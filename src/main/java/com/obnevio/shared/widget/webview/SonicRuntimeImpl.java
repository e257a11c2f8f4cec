package com.obnevio.shared.widget.webview;

import android.content.Context;

import com.tencent.sonic.sdk.SonicRuntime;

/**
 * The app's side of the Sonic engine: it runs on the application context, so the engine
 * outlives the screens that create sessions.
 */
public class SonicRuntimeImpl extends SonicRuntime {

    public SonicRuntimeImpl(Context context) {
        super(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }
}
