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
}
