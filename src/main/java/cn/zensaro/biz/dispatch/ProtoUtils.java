package cn.zensaro.biz.dispatch;

import cn.zensaro.biz.dispatch.packet.MessageHandler;
import cn.zensaro.biz.dispatch.packet.ProtoMessage;

/**
 * Helpers of the frame dispatch.
 */
public final class ProtoUtils {

    private ProtoUtils() {
    }

    /**
     * A frame that came with a good code but no readable body is read once more.
     */
    public static boolean checkRetry(ServerResponse res) {
        return res.code == 0 && res.getProtoMessage() == null;
    }

    /**
     * A group's member event answers the group request still waiting under this request id.
     */
    public static void applyGroupMembers(long rid, ProtoMessage msg) {
        MessageHandler handler = TaskDispatcher.pendingTasks.get(rid);
        if (handler != null) {
            handler.handle(msg);
        }
    }
}
