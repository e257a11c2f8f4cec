package com.obnevio.shared.mvpframe;

/**
 * Shared messaging, loading and release hooks for every view.
 */
public interface BaseView2 {

    void showMessage(String message);

    void showError(String message);

    void showLoading();

    void release();

    /**
     * The presenters start a request with a message for the loading state; views that show no
     * text take it as showLoading().
     */
    default void showLoading(String message) {
        showLoading();
    }

    /**
     * Ends the loading state; nothing to do for views that don't override it.
     */
    default void hideLoading() {
    }

    /**
     * No network: the same as release(), which tells the user so.
     */
    default void showNoNetwork() {
        release();
    }
}
