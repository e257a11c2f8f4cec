package cn.zensaro.util;

/**
 * Asked before a queued send goes out: true when the send has been given up.
 */
public interface CancelChecker {

    boolean isCancelled();
}
