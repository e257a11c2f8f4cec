// Stand-in for a helper this app placed in the BaseRecyclerViewAdapterHelper package (the library has no such class): only the members this app calls.
package com.chad.library.adapter.base.util;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Gives a RecyclerView its layout manager and adapter in one call: a vertical (or, with
 * setupHorizontalRecyclerView, horizontal) list, or a grid when a span count is given. The boolean
 * argument turns the list's own nested scrolling on or off (off for lists placed inside a
 * scrolling parent).
 */
public class RecyclerViewUtils {

    private RecyclerViewUtils() {
    }

    public static void setupRecyclerView(Context context, RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        setup(recyclerView, new LinearLayoutManager(context), adapter);
    }

    public static void setupRecyclerView(Context context, RecyclerView recyclerView, boolean nestedScrollingEnabled,
                                         RecyclerView.Adapter adapter) {
        recyclerView.setNestedScrollingEnabled(nestedScrollingEnabled);
        setupRecyclerView(context, recyclerView, adapter);
    }

    public static void setupRecyclerView(Context context, RecyclerView recyclerView, RecyclerView.Adapter adapter,
                                         int spanCount) {
        setup(recyclerView, new GridLayoutManager(context, spanCount), adapter);
    }

    public static void setupRecyclerView(Context context, RecyclerView recyclerView, boolean nestedScrollingEnabled,
                                         RecyclerView.Adapter adapter, int spanCount) {
        recyclerView.setNestedScrollingEnabled(nestedScrollingEnabled);
        setupRecyclerView(context, recyclerView, adapter, spanCount);
    }

    public static void setupHorizontalRecyclerView(Context context, RecyclerView recyclerView,
                                                   RecyclerView.Adapter adapter) {
        setup(recyclerView, new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false), adapter);
    }

    public static void setupHorizontalRecyclerView(Context context, RecyclerView recyclerView,
                                                   boolean nestedScrollingEnabled, RecyclerView.Adapter adapter) {
        recyclerView.setNestedScrollingEnabled(nestedScrollingEnabled);
        setupHorizontalRecyclerView(context, recyclerView, adapter);
    }

    /**
     * A horizontal grid with spanCount rows.
     */
    public static void setupHorizontalRecyclerView(Context context, RecyclerView recyclerView,
                                                   RecyclerView.Adapter adapter, int spanCount) {
        setup(recyclerView, new GridLayoutManager(context, spanCount, GridLayoutManager.HORIZONTAL, false), adapter);
    }

    private static void setup(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter adapter) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }
}
