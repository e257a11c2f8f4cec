package com.obnevio.shared.util;

/**
 * Thin static entry points that pick ToastUtil's success or error style.
 */
public class ToastHelper {
    public static void showSuccessToast(String message) {
        ToastUtil.showSuccess(message);
    }

    public static void showErrorToast(String message) {
        ToastUtil.showError(message);
    }

    /**
     * A neutral message, neither success nor error: ToastUtil's info style.
     */
    public static void show(String message) {
        ToastUtil.showInfo(message);
    }

    public static void showSuccess(String message) {
        ToastUtil.showSuccess(message);
    }

    public static void showError(String message) {
        ToastUtil.showError(message);
    }

    /**
     * A warning, such as an empty or invalid input: ToastUtil's info style.
     */
    public static void showWarning(String message) {
        ToastUtil.showInfo(message);
    }

    public static void showToast(String message) {
        ToastUtil.showInfo(message);
    }
}
