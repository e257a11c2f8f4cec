package cn.zensaro.biz.event;

import cn.jpush.im.api.BasicCallback;
import cn.zensaro.biz.dispatch.proto.MessageProto.ProtoEvent;

import java.util.List;

/**
 * Handles the events of one kind: first reads what they change (handleUpdates), then acts on it
 * (processEvents). A full sync replaces the kind's list instead of applying changes.
 */
public abstract class EventHandlerBase {

    protected boolean fullSync;

    /**
     * The handler of an event type, or null for types handled elsewhere.
     */
    public static EventHandlerBase forEventType(int eventType) {
        if (ContactListSyncer.isContactListType(eventType)) {
            return new ContactListSyncer();
        }
        if (GroupApprovalDispatcher.isGroupApprovalType(eventType)) {
            return new GroupApprovalDispatcher();
        }
        return null;
    }

    public final void handle(String ownerName, List<ProtoEvent> events, int eventType, boolean fullSync,
                             BasicCallback callback) {
        this.fullSync = fullSync;
        handleUpdates(ownerName, events, eventType);
        processEvents(events, callback);
    }

    protected abstract void handleUpdates(String ownerName, List<ProtoEvent> events, int eventType);

    protected abstract void processEvents(List<ProtoEvent> events, BasicCallback callback);
}
