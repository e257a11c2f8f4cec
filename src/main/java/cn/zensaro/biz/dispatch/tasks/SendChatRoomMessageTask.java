/*
 * Sends a chat room message through SendMessageTask, changing only the op.
 */
package cn.zensaro.biz.dispatch.tasks;

import cn.jpush.im.android.api.model.Message;

/**
 * Sends a message to a chat room.
 */
public final class SendChatRoomMessageTask extends SendMessageTask {

    public SendChatRoomMessageTask(long targetId, String content, long uid, long rid, Message message) {
        // Options are null, so noNotification is never written. uid and rid are swapped into the
        // superclass order.
        super(targetId, content, rid, uid, null, message);
    }

    @Override
    protected String getOp() {
        return "sendChatRoomMessage";
    }
}
