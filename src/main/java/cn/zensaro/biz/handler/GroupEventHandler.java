/*
 * Reacts to a group event payload by asking the server for that group again; other payload types
 * are ignored.
 */
package cn.zensaro.biz.handler;

import cn.zensaro.biz.dispatch.packet.ProtoMessage;
import cn.zensaro.biz.dispatch.proto.MessageProto;
import cn.zensaro.biz.httptask.task.GetGroupInfoTask;

/**
 * A group changed (type 40): its info and members are loaded again.
 */
public final class GroupEventHandler {

    private static final GroupEventHandler INSTANCE = new GroupEventHandler();

    private GroupEventHandler() {
    }

    public static GroupEventHandler getInstance() {
        return INSTANCE;
    }

    public void handle(ProtoMessage msg) {
        if (!(msg.getPayload() instanceof MessageProto.ProtoEvent)) {
            return;
        }
        MessageProto.ProtoEvent event = (MessageProto.ProtoEvent) msg.getPayload();
        // withMembers is true and sync is false, so the call runs on AbstractTask's http executor
        // and onResult updates GroupInfoCache including members. No callback is given.
        new GetGroupInfoTask(event.getGid(), null, true, false).execute();
    }
}
