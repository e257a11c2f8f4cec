package com.obnevio.shared.widget.webview;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JavaScript object ("sonic") that lets the page read how it was opened: whether a Sonic
 * session serves it and the extras of the screen's Intent.
 */
public class SonicSessionArgs {

    private final SonicWebClient webClient;
    private final Intent intent;

    public SonicSessionArgs(SonicWebClient webClient, Intent intent) {
        this.webClient = webClient;
        this.intent = intent;
    }

    /**
     * JSON object with "sonic" (true when a session serves the page) and each Intent extra.
     */
    @JavascriptInterface
    public String getArgs() {
        JSONObject args = new JSONObject();
        try {
            args.put("sonic", webClient != null);
            Bundle extras = intent != null ? intent.getExtras() : null;
            if (extras != null) {
                for (String key : extras.keySet()) {
                    args.put(key, JSONObject.wrap(extras.get(key)));
                }
            }
        } catch (JSONException e) {
            // the keys are plain strings, so nothing can go wrong here
        }
        return args.toString();
    }
}
