package com.obnevio.module.view.widget;

import com.bumptech.glide.Priority;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.aa;
import okhttp3.ac;
import okhttp3.ad;
import okhttp3.y;

/**
 * Glide fetcher that streams an image from the model's URL with the model's headers. It keeps the
 * open stream and response body so that a() can close them after the load.
 */
public class OkHttpStreamFetcher implements com.bumptech.glide.load.a.c_2 {

    private com.bumptech.glide.load.model.c_2 model;
    /**
     * 定义请求的client
     */
    private final y client;
    /**
     * 输入流
     */
    private InputStream is;
    /**
     * 响应体的封装类
     */
    private ad responseBody;

    public OkHttpStreamFetcher(y client, com.bumptech.glide.load.model.c_2 model) {
        this.client = client;
        this.model = model;

    }


    @Override
    public Object a(Priority priority) throws Exception {
        return this.loadStream(priority);
    }

    public InputStream loadStream(Priority priority) throws Exception {
        // Every header the model returns from c() is copied onto the request, so per-image headers
        // travel with each fetch.
        aa.a_2 requestBuilder = new aa.a_2().a(model.b());
        //新增header
        for (Map.Entry<String, String> headerEntry : this.model.c().entrySet()) {
            String key = headerEntry.getKey();
            requestBuilder.b(key, headerEntry.getValue());
        }
        aa request = requestBuilder.d();
        ac response = client.a(request).b();
        // The body is kept before the success check, so a() can still close it when a failed
        // status throws below.
        this.responseBody = response.h();
        if (!response.d()) {
            throw new IOException("Request failed with code: " + response.c());
        }
        long contentLength = responseBody.contentLength();
        //获取输入流
        is = com.bumptech.glide.f.b_2.a(responseBody.byteStream(), contentLength);
        return is;

    }

    @Override
    public void a() {
        try {
            // Both fields are null-checked because a() can run when loadStream never got this far.
            // A failing close of the stream is ignored so the body is still closed.
            if (is != null) {
                is.close();
            }

        } catch (IOException e) {
            // ignored
        }
        if (responseBody != null) {
            responseBody.close();
        }

    }

    @Override
    public void c() {

    }

    @Override
    public String b() {
        return model.d();
    }

}
