/*
 * Unchecked exception thrown by ApiManager's interceptors when no network is active.
 */
package com.obnevio.shared.api.network;

public final class NoNetworkException extends RuntimeException {}
