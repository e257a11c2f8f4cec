/*
 * Routes each pushed event to the EventHandlerBase chosen by its event type and runs it on
 * EventQueue, off the caller's thread; events whose type has no handler are dropped. A single
 * shared instance serves every caller.
 */
package cn.zensaro.biz.dispatch;

import cn.zensaro.biz.dispatch.proto.MessageProto.ProtoEvent;
import cn.zensaro.biz.event.EventHandlerBase;
import cn.zensaro.biz.queue.EventQueue;

import java.util.Collections;

/**
 * Hands each pushed event (type 13) to the handler of its kind, in arrival order.
 */
public final class EventNotificationHandler {

    private static final EventNotificationHandler INSTANCE = new EventNotificationHandler();

    private EventNotificationHandler() {
    }

    public static EventNotificationHandler getInstance() {
        return INSTANCE;
    }

    public void handle(final ProtoEvent event) {
        final EventHandlerBase handler = EventHandlerBase.forEventType(event.getEventType());
        if (handler == null) {
            return;
        }
        EventQueue.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // The event goes in as a one-element list; the other arguments are passed as null
                // or false.
                handler.handle(null, Collections.singletonList(event), event.getEventType(), false, null);
            }
        });
    }
}
