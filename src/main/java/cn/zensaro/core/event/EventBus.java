package cn.zensaro.core.event;

import cn.jpush.im.android.internal.ImClient;

/**
 * Core events (chat room, command, notification taps): each goes to the receivers the app
 * registered through JMessageClient.registerEventReceiver.
 */
public final class EventBus {

    private static final EventBus INSTANCE = new EventBus();

    private EventBus() {
    }

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        ImClient.get().post(event);
    }

    /**
     * Whether a registered receiver has an onEvent method for this event type.
     */
    public boolean hasSubscriber(Class<?> eventType) {
        return ImClient.get().hasReceiverFor(eventType);
    }
}
