package cn.zensaro.biz.queue;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One thread that runs its work in order (the event and the message queues).
 */
abstract class SerialQueue {

    private ExecutorService executor = Executors.newSingleThreadExecutor();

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
