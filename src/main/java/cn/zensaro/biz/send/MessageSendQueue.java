package cn.zensaro.biz.send;

import cn.zensaro.util.TaskQueue;

/**
 * The messages waiting to be sent, in order; dropped at login and logout.
 */
public final class MessageSendQueue {

    private static final MessageSendQueue INSTANCE = new MessageSendQueue();

    private final TaskQueue queue = new TaskQueue();

    private MessageSendQueue() {
    }

    public static MessageSendQueue getInstance() {
        return INSTANCE;
    }

    public void clearAll() {
        queue.clear();
    }
}
