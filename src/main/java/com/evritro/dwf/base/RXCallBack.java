/*
 * Shared Rx subscriber base whose failure path writes the throwable to logcat under the appdebug
 * tag.
 */
package com.evritro.dwf.base;

import android.util.Log;

import rx.Subscriber;

/**
 * The subscriber that every request uses. Its onError logs the failure; subclasses call it before
 * telling their screen.
 */
public abstract class RXCallBack<T> extends Subscriber<T> {

    @Override
    public void onError(Throwable e) {
        Log.e("appdebug", "request failed", e);
    }
}
