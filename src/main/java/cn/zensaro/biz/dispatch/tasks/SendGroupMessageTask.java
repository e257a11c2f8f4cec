/*
 * Sends a group message through SendMessageTask. It sets only the op "sendGroupMessage" and passes
 * every argument on unchanged.
 */
package cn.zensaro.biz.dispatch.tasks;

import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.options.MessageSendingOptions;

/**
 * Sends a message to one group.
 */
public final class SendGroupMessageTask extends SendMessageTask {

    public SendGroupMessageTask(long targetId, String content, long rid, long uid, MessageSendingOptions options,
                                 Message message) {
        super(targetId, content, rid, uid, options, message);
    }

    @Override
    protected String getOp() {
        return "sendGroupMessage";
    }
}
