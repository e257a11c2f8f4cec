// Stand-in for the JPush SDK's CmdMessage (jpush-android, not served by any registry): a type callers take; this stand-in sends no command results.
package cn.jpush.android.api;

import java.io.Serializable;

public class CmdMessage implements Serializable {
}
