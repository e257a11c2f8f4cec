package cn.zensaro.biz.queue;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The thread that handles incoming messages in order.
 */
public final class MessageQueue {

    private static final MessageQueue INSTANCE = new MessageQueue();

    private ExecutorService executor = Executors.newSingleThreadExecutor();

    private MessageQueue() {
    }

    public static MessageQueue getInstance() {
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
