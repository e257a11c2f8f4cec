/*
 * Posts a command payload as a CommandNotificationEvent on the calling thread; a payload of any
 * other type is dropped without an event.
 */
package cn.zensaro.biz.handler;

import cn.jpush.im.android.api.event.CommandNotificationEvent;
import cn.zensaro.biz.dispatch.packet.ProtoMessage;
import cn.zensaro.biz.dispatch.proto.MessageProto;
import cn.zensaro.core.event.EventBus;

/**
 * A command another user sent through the server (type 60), posted as a
 * CommandNotificationEvent.
 */
public final class CommandHandler {

    private static final CommandHandler INSTANCE = new CommandHandler();

    private CommandHandler() {
    }

    public static CommandHandler getInstance() {
        return INSTANCE;
    }

    public void handle(ProtoMessage msg) {
        if (!(msg.getPayload() instanceof MessageProto.Command)) {
            return;
        }
        MessageProto.Command command = (MessageProto.Command) msg.getPayload();
        // The numeric command type is mapped through CommandNotificationEvent.Type.get, and the
        // content bytes are decoded as UTF-8 text.
        EventBus.getInstance().post(new CommandNotificationEvent(command.getSenderId(), command.getTargetId(),
                CommandNotificationEvent.Type.get(command.getCommandType()), command.getContent().toStringUtf8()));
    }
}
