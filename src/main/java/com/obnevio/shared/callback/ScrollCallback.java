/*
 * Listener receiving a scroll view's new and previous scroll positions.
 */
package com.obnevio.shared.callback;

import com.obnevio.shared.widget.ObservableScrollView;

public interface ScrollCallback {
    void onScrollChanged(ObservableScrollView scrollView,int x, int y, int oldx, int oldy);
}
