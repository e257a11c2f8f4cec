package com.obnevio.module.view.widget;

import android.content.Context;

import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.k;
import com.bumptech.glide.load.model.l;

import java.io.InputStream;

import okhttp3.y;

/**
 * Creates a new OkHttpStreamFetcher for each load, because a fetcher holds per-request stream
 * state. Width and height are ignored.
 */
public class OkHttpUrlLoader implements k<com.bumptech.glide.load.model.c_2, InputStream> {

    private final y client;

    public OkHttpUrlLoader(y client) {
        this.client = client;
    }

    @Override
    public com.bumptech.glide.load.a.c_2<InputStream> a(com.bumptech.glide.load.model.c_2 model, int width, int height) {
        return new OkHttpStreamFetcher(client, model);
    }

    public static class OkHttpUrlLoaderFactory implements l<com.bumptech.glide.load.model.c_2, InputStream> {
        /**
         * The field is volatile so the double-checked lazy creation below never hands another
         * thread a half-built instance. Every factory made with the no-argument constructor shares
         * this one instance.
         */
        private static volatile y sharedClient;

        private y client;

        private static y getSharedClient() {
            if (sharedClient == null) {
                synchronized (OkHttpUrlLoaderFactory.class) {
                    if (sharedClient == null) {
                        sharedClient = new y();
                    }
                }
            }
            return sharedClient;
        }

        public OkHttpUrlLoaderFactory() {
            this(getSharedClient());
        }

        /**
         * Lets a caller supply its own instance instead of the shared one.
         */
        public OkHttpUrlLoaderFactory(y client) {
            this.client = client;
        }


        @Override
        public k<com.bumptech.glide.load.model.c_2, InputStream> a(Context context, GenericLoaderFactory factories) {
            return new OkHttpUrlLoader(this.client);
        }

        /**
         * Nothing to release, because the instance may be the shared one that other factories
         * still use.
         */
        @Override
        public void a() {
            // Do nothing.
        }
    }
}
