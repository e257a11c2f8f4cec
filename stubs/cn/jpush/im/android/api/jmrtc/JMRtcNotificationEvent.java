// Stand-in for the JMessage SDK's JMRtcNotificationEvent (jmessage-android, not served by any registry): only the members callers use.
package cn.jpush.im.android.api.jmrtc;

/**
 * Carries a voice/video call signal unread by this app. The payload is the SDK's own byte-string
 * type (cn.zensaro.support.google.protobuf.ByteString), taken as Object so that this stub does not
 * depend on the SDK internals being in the build.
 */
public class JMRtcNotificationEvent {

    private final Object data;

    public JMRtcNotificationEvent(Object data) {
        this.data = data;
    }
}
