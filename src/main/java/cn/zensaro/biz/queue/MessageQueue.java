package cn.zensaro.biz.queue;

/**
 * The thread that handles incoming messages in order.
 */
public final class MessageQueue extends SerialQueue {

    private static final MessageQueue INSTANCE = new MessageQueue();

    private MessageQueue() {
    }

    public static MessageQueue getInstance() {
        return INSTANCE;
    }
}
