// Stand-in for the JMessage SDK's CommandNotificationEvent (jmessage-android, not served by any registry): only the members callers use.
package cn.jpush.im.android.api.event;

public class CommandNotificationEvent {

    public enum Type {
        single,
        group;

        /**
         * 3 is a command to one user, 4 a command to a group; anything else is null.
         */
        public static Type get(int value) {
            switch (value) {
                case 3:
                    return single;
                case 4:
                    return group;
                default:
                    return null;
            }
        }
    }

    private final long senderUid;
    private final long targetId;
    private final Type type;
    private final String msg;

    public CommandNotificationEvent(long senderUid, long targetId, Type type, String msg) {
        this.senderUid = senderUid;
        this.targetId = targetId;
        this.type = type;
        this.msg = msg;
    }
}
