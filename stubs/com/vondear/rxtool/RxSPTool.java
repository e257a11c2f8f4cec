// Stand-in for the RxTool (RxKit) library (not served by any registry): only the members this app calls.
package com.vondear.rxtool;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences helpers. Plain values live in the "RxTool" file, JSON strings in "JSON_CACHE".
 */
public class RxSPTool {

    private static final String CONTENT_FILE = "RxTool";
    private static final String JSON_CACHE = "JSON_CACHE";

    /**
     * The stored string, "" when there is none.
     */
    public static String getContent(Context context, String key) {
        return prefs(context, CONTENT_FILE).getString(key, "");
    }

    public static void putJSONCache(Context context, String key, String content) {
        prefs(context, JSON_CACHE).edit().putString(key, content).apply();
    }

    /**
     * The cached JSON string, null when there is none.
     */
    public static String readJSONCache(Context context, String key) {
        return prefs(context, JSON_CACHE).getString(key, null);
    }

    /**
     * Removes key from the preference file name; a null key clears the whole file.
     */
    public static void clearPreference(Context context, String name, String key) {
        SharedPreferences.Editor editor = prefs(context, name).edit();
        if (key == null) {
            editor.clear();
        } else {
            editor.remove(key);
        }
        editor.apply();
    }

    private static SharedPreferences prefs(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
