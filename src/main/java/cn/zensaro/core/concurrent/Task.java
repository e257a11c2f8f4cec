package cn.zensaro.core.concurrent;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runs short core jobs (such as a notification tap) in the background.
 */
public final class Task {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private Task() {
    }

    public static <T> Future<T> execute(Callable<T> callable) {
        return EXECUTOR.submit(callable);
    }
}
