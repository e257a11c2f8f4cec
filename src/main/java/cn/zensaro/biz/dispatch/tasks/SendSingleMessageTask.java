/*
 * Sends a message to one user through SendMessageTask. It sets only the op "sendSingleMessage" and
 * forwards all arguments in the same order.
 */
package cn.zensaro.biz.dispatch.tasks;

import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.options.MessageSendingOptions;

/**
 * Sends a message to one user.
 */
public final class SendSingleMessageTask extends SendMessageTask {

    public SendSingleMessageTask(long targetId, String content, long rid, long uid, MessageSendingOptions options,
                                 Message message) {
        super(targetId, content, rid, uid, options, message);
    }

    @Override
    protected String getOp() {
        return "sendSingleMessage";
    }
}
