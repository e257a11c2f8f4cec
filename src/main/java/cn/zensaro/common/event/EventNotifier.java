package cn.zensaro.common.event;

import cn.jpush.im.android.internal.ImClient;

/**
 * Group and contact notifications of the SDK, delivered like the message events.
 */
public final class EventNotifier {

    private static final EventNotifier DEFAULT = new EventNotifier();

    private EventNotifier() {
    }

    public static EventNotifier getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
        ImClient.get().post(event);
    }
}
