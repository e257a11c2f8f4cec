// Stand-in for a helper this app placed in the BaseRecyclerViewAdapterHelper package (the library has no such class): only the members this app calls.
package com.chad.library.adapter.base.helper;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.util.RecyclerViewUtils;

/**
 * Binds an adapter to a RecyclerView with a vertical grid layout; same as
 * {@link RecyclerViewUtils#setupRecyclerView}.
 */
public class AdapterBinder {

    private AdapterBinder() {
    }

    public static void bind(Context context, RecyclerView recyclerView, boolean nestedScrollingEnabled,
                            RecyclerView.Adapter adapter, int spanCount) {
        RecyclerViewUtils.setupRecyclerView(context, recyclerView, nestedScrollingEnabled, adapter, spanCount);
    }
}
