/*
 * Callback delivering one string message and a separate finish notification.
 */
package com.obnevio.shared.callback;

public interface TextCallback {
    void onMessage(String code);
    void onFinished();
}
