package com.obnevio;

import com.facebook.soloader.SoLoader;

import standin.BusinessServer;

/**
 * MyApplication as Robolectric starts it (Robolectric takes Test + the manifest's application
 * class): the stand-in business server is up before the app starts, and SoLoader, which loads
 * Android's native libraries for Fresco and can't on the JVM, runs in its own test mode.
 */
public class TestMyApplication extends MyApplication {

    @Override
    public void onCreate() {
        try {
            BusinessServer.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
