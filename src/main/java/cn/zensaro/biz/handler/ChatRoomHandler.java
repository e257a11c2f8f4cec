/*
 * Turns a list payload of room messages into SDK messages and posts them in one
 * ChatRoomMessageEvent. Any other payload type is dropped. The work is handed to MessageQueue's
 * execute, and each item goes through MessageSender.buildMessageFromProto.
 */
package cn.zensaro.biz.handler;

import cn.jpush.im.android.api.event.ChatRoomMessageEvent;
import cn.jpush.im.android.api.model.Message;
import cn.zensaro.biz.dispatch.packet.ProtoMessage;
import cn.zensaro.biz.dispatch.proto.MessageProto;
import cn.zensaro.biz.message.MessageSender;
import cn.zensaro.biz.queue.MessageQueue;
import cn.zensaro.common.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Messages of a chat room (type 63): stored in the room's conversation and posted together as a
 * ChatRoomMessageEvent.
 */
public final class ChatRoomHandler {

    private static final ChatRoomHandler INSTANCE = new ChatRoomHandler();

    private ChatRoomHandler() {
    }

    public static ChatRoomHandler getInstance() {
        return INSTANCE;
    }

    public void handle(final ProtoMessage msg) {
        if (!(msg.getPayload() instanceof MessageProto.ItemList)) {
            return;
        }
        MessageQueue.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                List<Message> messages = new ArrayList<>();
                for (MessageProto.MessageProtoItem item : ((MessageProto.ItemList) msg.getPayload()).getItemsList()) {
                    // Items for which no message can be built come back as null and are skipped;
                    // when none are left, no event is posted.
                    Message message = MessageSender.buildMessageFromProto(item, 0);
                    if (message != null) {
                        messages.add(message);
                    }
                }
                if (!messages.isEmpty()) {
                    // The event carries response code 0 and a null message alongside the list.
                    EventBus.getDefault().post(new ChatRoomMessageEvent(0, null, messages));
                }
            }
        });
    }
}
