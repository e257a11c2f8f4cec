package cn.zensaro.biz.queue;

/**
 * The thread that handles incoming events in order.
 */
public final class EventQueue extends SerialQueue {

    private static final EventQueue INSTANCE = new EventQueue();

    private EventQueue() {
    }

    public static EventQueue getInstance() {
        return INSTANCE;
    }
}
