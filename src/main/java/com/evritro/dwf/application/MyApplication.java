/*
 * Keeps a static reference to the running Application and creates one OkHttpClient at startup, so
 * every request shares its connection pool and threads.
 */
package com.evritro.dwf.application;

import android.app.Application;

import okhttp3.OkHttpClient;

/**
 * The app's Application. It holds the one OkHttpClient that every request shares.
 */
public class MyApplication extends Application {

    private static MyApplication sInstance;

    private OkHttpClient mOkHttpClient;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        mOkHttpClient = new OkHttpClient();
    }

    /**
     * Returns null until onCreate has run, because that is where the reference is set.
     */
    public static MyApplication getInstance() {
        return sInstance;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }
}
