// Stand-in for the JMessage SDK's MessageDirect (jmessage-android, not served by any registry): the constants callers use.
package cn.jpush.im.android.api.enums;

public enum MessageDirect {
    send,
    receive
}
