// Stand-in for the JMessage SDK's JMessageException (jmessage-android, not served by any registry).
package cn.jpush.im.android.api.exceptions;

public class JMessageException extends Exception {
}
