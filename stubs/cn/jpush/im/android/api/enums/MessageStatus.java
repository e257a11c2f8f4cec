// Stand-in for the JMessage SDK's MessageStatus (jmessage-android, not served by any registry): the constants callers use.
package cn.jpush.im.android.api.enums;

public enum MessageStatus {
    /** Made by createSingle*Message and not sent yet. */
    created,
    send_going,
    send_success,
    send_fail,
    receive_success,
    receive_fail
}
