/*
 * Callback delivering a string-to-string map, plus a separate onFinished.
 */
package com.obnevio.shared.callback;

import java.util.HashMap;

public interface StringMapCallback {

    void onMapLoaded(HashMap<String,String> map);

    void onFinished();

}
