package com.obnevio.shared.mvpframe;

/**
 * Shared messaging, loading and release hooks for every view.
 */
public interface BaseView2 {

    void showMessage(String message);

    void showError(String message);

    void showLoading();

    void release();
}
