package com.obnevio.module.view.widget;

import com.bumptech.glide.Priority;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.OkHttpClient;

/**
 * Glide fetcher that streams an image from the model's URL with the model's headers. It keeps the
 * open stream and response body so that cleanup() can close them after the load.
 */
public class OkHttpStreamFetcher implements com.bumptech.glide.load.data.DataFetcher {

    private com.bumptech.glide.load.model.GlideUrl model;
    /**
     * 定义请求的client
     */
    private final OkHttpClient client;
    /**
     * 输入流
     */
    private InputStream is;
    /**
     * 响应体的封装类
     */
    private ResponseBody responseBody;

    public OkHttpStreamFetcher(OkHttpClient client, com.bumptech.glide.load.model.GlideUrl model) {
        this.client = client;
        this.model = model;

    }


    @Override
    public Object loadData(Priority priority) throws Exception {
        return this.loadStream(priority);
    }

    public InputStream loadStream(Priority priority) throws Exception {
        // Every header the model returns from getHeaders() is copied onto the request, so per-image headers
        // travel with each fetch.
        Request.Builder requestBuilder = new Request.Builder().url(model.toStringUrl());
        //新增header
        for (Map.Entry<String, String> headerEntry : this.model.getHeaders().entrySet()) {
            String key = headerEntry.getKey();
            requestBuilder.addHeader(key, headerEntry.getValue());
        }
        Request request = requestBuilder.build();
        Response response = client.newCall(request).execute();
        // The body is kept before the success check, so cleanup() can still close it when a failed
        // status throws below.
        this.responseBody = response.body();
        if (!response.isSuccessful()) {
            throw new IOException("Request failed with code: " + response.code());
        }
        long contentLength = responseBody.contentLength();
        //获取输入流
        is = com.bumptech.glide.util.ContentLengthInputStream.obtain(responseBody.byteStream(), contentLength);
        return is;

    }

    @Override
    public void cleanup() {
        try {
            // Both fields are null-checked because cleanup() can run when loadStream never got this far.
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
    public void cancel() {

    }

    @Override
    public String getId() {
        return model.getCacheKey();
    }

}
