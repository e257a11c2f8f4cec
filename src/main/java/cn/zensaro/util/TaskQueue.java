package cn.zensaro.util;

import java.util.LinkedList;

/**
 * A first-in first-out queue of pending items; size is kept for the log.
 */
public final class TaskQueue {

    private final LinkedList<Object> items = new LinkedList<>();

    public volatile int size;

    public synchronized void offer(Object item) {
        items.addLast(item);
        size = items.size();
    }

    public synchronized Object poll() {
        Object item = items.pollFirst();
        size = items.size();
        return item;
    }

    public synchronized boolean isNotEmpty() {
        return !items.isEmpty();
    }

    public synchronized void clear() {
        items.clear();
        size = 0;
    }
}
