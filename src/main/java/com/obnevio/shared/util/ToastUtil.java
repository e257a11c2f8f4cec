/*
 * Shows custom toasts: an optional icon, a message, a text colour and a background shape, all
 * taken from resources. The context and one Toast are static and shared. Each public show method
 * loads the context from MyApplication when it is still null, then calls showToast. showToast
 * inflates a new layout on every call and puts it on that same Toast, so each message replaces the
 * view of the shared Toast object.
 */
package com.obnevio.shared.util;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obnevio.MyApplication;
import com.yiyanjia.dsdorg.R;

public class ToastUtil {
    private static ToastUtil instance;
    private static Context context;
    private static Toast toast;

    public static ToastUtil getInstance() {
        if (null == instance) {
            instance = new ToastUtil();
        }
        return instance;
    }

    /**
     * Only the first context passed here is kept, because later calls leave a non-null context
     * alone; the shared Toast is created once as well.
     */
    public void init(Context cont) {
        if (null == context) {
            context = cont;
        }
        if (null == toast) {
            toast = new Toast(context);
        }
    }

    /**
     * The success, success-long and error variants catch every exception and only print it, so a
     * failing toast never reaches the caller.
     */
    public static void showSuccess(String message) {
        if (null == context) {
            context = MyApplication.getAppContext();
        }
        try {
            showToast(message, R.mipmap.toast_success, ContextCompat.getColor(context, R.color.toastDefaultTextColor), Toast.LENGTH_SHORT, true, R.drawable.toast_success_shape);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void showSuccessLong(String message){
        if (null == context) {
            context = MyApplication.getAppContext();
        }
        try {
            showToast(message, R.mipmap.toast_success, ContextCompat.getColor(context, R.color.toastDefaultTextColor), Toast.LENGTH_LONG, true, R.drawable.toast_success_shape);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void showError(String message) {
        if (null == context) {
            context = MyApplication.getAppContext();
        }
        try {
            showToast(message, R.mipmap.toast_error, ContextCompat.getColor(context, R.color.toastDefaultTextColor), Toast.LENGTH_SHORT, true, R.drawable.toast_error_shape);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Unlike the methods above, there is no try/catch here, so an exception from showToast reaches
     * the caller. This method also uses the success background shape.
     */
    public static void showInfo(String message) {
        if (null == context) {
            context = MyApplication.getAppContext();
        }
        showToast(message, R.mipmap.toast_info, ContextCompat.getColor(context, R.color.toastDefaultTextColor), Toast.LENGTH_SHORT, true, R.drawable.toast_success_shape);
    }

    private static void showToast(String message, int iconResId, @ColorInt int textColor, int duration, boolean shouldTint, int drawableResId) {
        // Created on first use when init was never called; from then on the same Toast is reused.
        if (null == toast) {
            toast = new Toast(context);
        }
        View toastLayout = LayoutInflater.from(context).inflate(R.layout.toast_util_layout, null);
        RelativeLayout toastRoot = (RelativeLayout) toastLayout.findViewById(R.id.toast_container);
        ImageView toastIcon = (ImageView) toastLayout.findViewById(R.id.toast_icon);
        TextView toastTextView = (TextView) toastLayout.findViewById(R.id.toast_message);
        // The icon is shown only when shouldTint is true and iconResId is non-zero; every public
        // method here passes both.
        if (shouldTint && iconResId != 0) {
            toastIcon.setVisibility(View.VISIBLE);
            Drawable drawable = ContextCompat.getDrawable(context,iconResId);
            toastIcon.setImageDrawable(drawable);
            toastTextView.setPadding(0, 0, 0, 0);
        } else {
            toastIcon.setVisibility(View.GONE);
            toastTextView.setPadding(0, 0, 0, 0);
        }
        toastTextView.setText(message);
        // A colour of 0 falls back to the default toast text colour resource.
        if (textColor != 0) {
            toastTextView.setTextColor(textColor);
        } else {
            toastTextView.setTextColor(ContextCompat.getColor(context,R.color.toastDefaultTextColor));
        }
        if (drawableResId != 0) {
            // From API 16 (JELLY_BEAN) on, setBackground is used; older versions need
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                toastRoot.setBackground(ContextCompat.getDrawable(context,drawableResId));
            } else {
                toastRoot.setBackgroundDrawable(ContextCompat.getDrawable(context,drawableResId));
            }
        }
        Typeface typeface = Typeface.create("sans-serif-condensed", Typeface.NORMAL);
        toastTextView.setTypeface(typeface);
        toast.setView(toastLayout);
        toast.setDuration(duration);
        toast.show();
    }
}
