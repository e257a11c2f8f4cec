package cn.zensaro.data.db;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The one thread the SDK's database work runs on, in order.
 */
public final class DbSession {

    public static final ThreadPoolExecutor executor =
            new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());

    private DbSession() {
    }

    /**
     * Drops the database work not yet started (at login and logout).
     */
    public static void clearQueue() {
        executor.getQueue().clear();
    }
}
