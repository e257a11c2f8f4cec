/*
 * Single-method callback that hands one int result back to the caller.
 */
package com.obnevio.shared.util;

public interface IntCallback {
    void onResult(int value);
}
