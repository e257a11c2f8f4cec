// Stand-in for the JMessage SDK's ChatRoomNotificationEvent (jmessage-android, not served by any registry): only the members callers use.
package cn.jpush.im.android.api.event;

public class ChatRoomNotificationEvent {

    public enum Type {
        add_chatroom_admin,
        del_chatroom_admin,
        add_chatroom_blacklist,
        del_chatroom_blacklist,
        add_chatroom_silence,
        del_chatroom_silence
    }

    private final long roomId;
    private final Type type;
    private final long operatorId;
    private final String operatorName;
    private final String operatorAppKey;
    private final long time;

    public ChatRoomNotificationEvent(long roomId, Type type, long operatorId, String operatorName,
            String operatorAppKey, long time) {
        this.roomId = roomId;
        this.type = type;
        this.operatorId = operatorId;
        this.operatorName = operatorName;
        this.operatorAppKey = operatorAppKey;
        this.time = time;
    }
}
