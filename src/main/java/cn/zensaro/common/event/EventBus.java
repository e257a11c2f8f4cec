package cn.zensaro.common.event;

import cn.jpush.im.android.internal.ImClient;

/**
 * Message events of the SDK: each goes to the receivers the app registered through
 * JMessageClient.registerEventReceiver, on the main thread.
 */
public final class EventBus {

    private static final EventBus DEFAULT = new EventBus();

    private EventBus() {
    }

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public static EventBus getInstance() {
        return DEFAULT;
    }

    public void post(Object event) {
        ImClient.get().post(event);
    }
}
