// Stand-in for VasSonic (com.tencent.sonic:sdk, not served by any registry): a plain pass-through cache with only the members this app calls.
package com.tencent.sonic.sdk;

import android.content.Intent;
import android.os.Build;
import android.webkit.WebResourceResponse;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One page load. When the client is ready it loads the session url; the first request for that
 * url is answered from the cache interceptor's html, else from the connection interceptor's
 * connection, else left to the web view (plain network load).
 */
public class SonicSession {

    private final String srcUrl;
    private final SonicSessionConfig config;
    private final Intent intent = new Intent();
    private SonicSessionClient sessionClient;
    private SonicSessionConnection connection;
    private boolean mainResourceServed;

    SonicSession(String url, SonicSessionConfig config) {
        this.srcUrl = url;
        this.config = config;
    }


    public boolean bindClient(SonicSessionClient client) {
        if (sessionClient != null) {
            return false;
        }
        sessionClient = client;
        client.attachSession(this);
        return true;
    }

    public SonicSessionClient getSessionClient() {
        return sessionClient;
    }

    /**
     * The web view is set up: load the session url into it.
     */
    public boolean onClientReady() {
        if (sessionClient == null) {
            return false;
        }
        sessionClient.loadUrl(srcUrl, null);
        return true;
    }

    Object onClientRequestResource(String url) {
        if (mainResourceServed || url == null || !url.equals(srcUrl)) {
            return null;
        }
        mainResourceServed = true;
        String cached = SonicCacheInterceptor.getSonicCacheData(this, config.cacheInterceptor);
        if (cached != null) {
            return new WebResourceResponse("text/html", "utf-8",
                    new ByteArrayInputStream(cached.getBytes(Charset.forName("UTF-8"))));
        }
        if (config.connectionInterceptor == null) {
            return null;
        }
        connection = config.connectionInterceptor.getConnection(this, intent);
        if (connection == null || connection.internalConnect() != 0) {
            return null;
        }
        InputStream stream = connection.internalGetResponseStream();
        if (stream == null) {
            return null;
        }
        WebResourceResponse response = new WebResourceResponse("text/html", "utf-8", stream);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Map<String, String> headers = new HashMap<>();
            Map<String, List<String>> fields = connection.getResponseHeaderFields();
            if (fields != null) {
                for (Map.Entry<String, List<String>> field : fields.entrySet()) {
                    if (field.getKey() != null && field.getValue() != null && !field.getValue().isEmpty()) {
                        headers.put(field.getKey(), field.getValue().get(0));
                    }
                }
            }
            response.setStatusCodeAndReasonPhrase(connection.getResponseCode(), "OK");
            response.setResponseHeaders(headers);
        }
        return response;
    }

    void onClientPageFinished(String url) {
        if (connection != null && srcUrl.equals(url)) {
            connection.disconnect();
            connection = null;
        }
    }

    /**
     * The page is gone: close any open connection and let go of the client.
     */
    public void destroy() {
        if (connection != null) {
            connection.disconnect();
            connection = null;
        }
        sessionClient = null;
    }
}
