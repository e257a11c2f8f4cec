/*
 * Typed success result, or an int code plus the exception on failure.
 */
package com.obnevio.longteng.callback;

public interface ResultCallback<T> {

    void onSuccess(T result);

    void onError(int code, Exception exception);
}
