// Stand-in for the JCore SDK's MultiSpHelper (jcore-android, not served by any registry): only the members callers use.
package cn.jiguang.api;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads JCore's shared state, kept in the preferences file "jcore_multi_sp".
 */
public class MultiSpHelper {

    private static final String FILE = "jcore_multi_sp";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }
}
