package cn.zensaro.network.nativehttp.client;

import android.content.Context;

import cn.jiguang.api.JCoreInterface;

import java.io.IOException;

/**
 * The IM server's REST calls (user, group and list queries). They travel on the IM connection:
 * a request is JSON with its name in "op", the answer JSON with "code" and "desc".
 */
public final class NativeHttpClient {

    private final Context context;

    public NativeHttpClient(Context context) {
        this.context = context;
    }

    public String request(String requestJson) throws IOException {
        if (context == null) {
            throw new IOException("no context");
        }
        return JCoreInterface.request(requestJson);
    }
}
