// Stand-in for the JPush SDK's CustomMessage (jpush-android, not served by any registry): the fields callers read.
package cn.jpush.android.api;

import java.io.Serializable;

/**
 * A pass-through message: handed to the app, never shown.
 */
public class CustomMessage implements Serializable {

    public String title;
    public String message;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{title=" + title + ", message=" + message + ", extra=" + extra + "}";
    }
}
