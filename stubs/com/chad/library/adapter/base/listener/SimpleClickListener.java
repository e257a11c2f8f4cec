// Stand-in for the BaseRecyclerViewAdapterHelper library (not served by any registry): only the members this app calls.
package com.chad.library.adapter.base.listener;

/**
 * Only its log tag is used by this app.
 */
public abstract class SimpleClickListener {
    public static String TAG = "SimpleClickListener";
}
