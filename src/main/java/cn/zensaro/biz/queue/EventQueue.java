package cn.zensaro.biz.queue;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The thread that handles incoming events in order.
 */
public final class EventQueue {

    private static final EventQueue INSTANCE = new EventQueue();

    private ExecutorService executor = Executors.newSingleThreadExecutor();

    private EventQueue() {
    }

    public static EventQueue getInstance() {
        return INSTANCE;
    }

    public synchronized void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    /**
     * Drops what is waiting and stops the work under way; later work gets a new thread.
     */
    public synchronized void shutdown() {
        executor.shutdownNow();
        executor = Executors.newSingleThreadExecutor();
    }
}
