// Stand-in for the JMessage SDK's JMRtcNotificationEvent (jmessage-android, not served by any registry): only the members callers use.
package cn.jpush.im.android.api.jmrtc;

/**
 * Carries a voice/video call signal unread by this app. The payload is a protobuf ByteString,
 * kept as Object, as nothing reads it.
 */
public class JMRtcNotificationEvent {

    private final Object data;

    public JMRtcNotificationEvent(Object data) {
        this.data = data;
    }
}
