/*
 * Plugs an OkHttpClient into Glide's model-loader system: the factory hands its client to each
 * loader it builds, and each loader wraps every GlideUrl request in an OkHttpStreamFetcher that
 * performs the fetch. The no-argument factory reuses one lazily created client for the whole
 * process.
 */
package com.obnevio.module.view.widget;

import android.content.Context;

import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;

import java.io.InputStream;

import okhttp3.OkHttpClient;

public class OkHttpUrlLoader implements ModelLoader<com.bumptech.glide.load.model.GlideUrl, InputStream> {

    private final OkHttpClient client;

    public OkHttpUrlLoader(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public com.bumptech.glide.load.data.DataFetcher<InputStream> getResourceFetcher(com.bumptech.glide.load.model.GlideUrl model, int width, int height) {
        // A new fetcher per request, because each fetcher holds that one request's stream and body
        // until cleanup.
        return new OkHttpStreamFetcher(client, model);
    }

    public static class OkHttpUrlLoaderFactory implements ModelLoaderFactory<com.bumptech.glide.load.model.GlideUrl, InputStream> {
        private static volatile OkHttpClient sharedClient;

        private OkHttpClient client;

        /**
         * Double-checked locking: the volatile field lets the unsynchronized first check see a
         * fully built client, and the second check inside the lock keeps two racing threads from
         * creating two clients.
         */
        private static OkHttpClient getSharedClient() {
            if (sharedClient == null) {
                synchronized (OkHttpUrlLoaderFactory.class) {
                    if (sharedClient == null) {
                        sharedClient = new OkHttpClient();
                    }
                }
            }
            return sharedClient;
        }

        public OkHttpUrlLoaderFactory() {
            this(getSharedClient());
        }

        public OkHttpUrlLoaderFactory(OkHttpClient client) {
            this.client = client;
        }


        @Override
        public ModelLoader<com.bumptech.glide.load.model.GlideUrl, InputStream> build(Context context, GenericLoaderFactory factories) {
            return new OkHttpUrlLoader(this.client);
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }
}
