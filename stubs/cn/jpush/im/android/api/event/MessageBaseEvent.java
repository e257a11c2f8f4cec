// Stand-in for the JMessage SDK's MessageBaseEvent (jmessage-android, not served by any registry): only the members callers use.
package cn.jpush.im.android.api.event;

public abstract class MessageBaseEvent {

    protected int responseCode;
    protected String responseDesc;

    protected MessageBaseEvent(int responseCode, String responseDesc) {
        this.responseCode = responseCode;
        this.responseDesc = responseDesc;
    }
}
