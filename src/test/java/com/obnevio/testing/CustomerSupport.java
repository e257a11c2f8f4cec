package com.obnevio.testing;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obnevio.shared.util.AppSession;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.Users;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the customers part's tests: a signed-in store owner, lists and the next screen. */
public final class CustomerSupport {

    private CustomerSupport() {
    }

    /**
     * A store owner whose session the app holds as after login and the profile request (token,
     * user id and name, the store's commercial code and the owner's role).
     */
    public static Users.User signInOwner(String phone) {
        Users.User user = Users.register(phone, "secret1");
        AppSession.setToken(Users.newToken(user));
        AppSession.setUserId(user.userId);
        AppSession.setUserName(user.userName);
        AppSession.setCommercialCode(store(user));
        AppSession.setGrade("0");
        AppSession.setCommRoleId("DUTY_DZ");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_CONTACTS", "android.permission.SEND_SMS", "android.permission.RECEIVE_SMS");
        return user;
    }

    /** The store of a signed-in owner. */
    public static String store(Users.User user) {
        return "C" + user.userId;
    }

    /** Starts a screen with the intent its caller sent. */
    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Starts the screen that the caller's last startActivity(ForResult) asked for. */
    public static <T extends Activity> T next(Activity caller, Class<T> screen) {
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        org.junit.Assert.assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }

    /** Hands a finished screen's result back to its caller, as Android does. */
    public static void returnResult(Activity caller, Activity finished) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the action (a tap that sends one request of this path) and waits until the stand-in
     * server has answered it and the app has taken the answer on the main thread.
     */
    public static void answered(String pathEnd, Runnable action) {
        int before = standin.CustomerEndpoints.answered(pathEnd);
        action.run();
        Screens.waitFor(() -> standin.CustomerEndpoints.answered(pathEnd) > before);
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for at least count rows and lays them all out. */
    public static void waitForRows(RecyclerView list, int count) {
        Screens.waitFor(() -> list.getAdapter() != null && rows(list) >= count);
        layOut(list);
    }

    /**
     * Waits until a list that loads more pages by itself has asked for the page after the last
     * one (its footer then says there is no more data), so a new search does not cross it.
     */
    public static void waitForLastPage(RecyclerView list) {
        Screens.waitFor(() -> {
            layOut(list);
            java.util.List<String> texts = new java.util.ArrayList<>();
            for (int i = 0; i < list.getChildCount(); i++) {
                View child = list.getChildAt(i);
                if (child instanceof android.view.ViewGroup && ((android.view.ViewGroup) child).getChildCount() == 2
                        && ((android.view.ViewGroup) child).getChildAt(1) instanceof android.widget.TextView) {
                    texts.add(String.valueOf(((android.widget.TextView) ((android.view.ViewGroup) child).getChildAt(1)).getText()));
                }
            }
            return texts.contains("没有更多数据");
        });
    }

    private static void layOut(RecyclerView list) {
        int width = list.getWidth() > 0 ? list.getWidth() : 1080;
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(list.getLeft(), list.getTop(), list.getLeft() + width, list.getTop() + list.getMeasuredHeight());
    }

    /** The data rows of a BRVAH list (its header, footer, empty and load-more views left out). */
    public static int rows(RecyclerView list) {
        Object adapter = list.getAdapter();
        if (adapter instanceof com.chad.library.adapter.base.BaseQuickAdapter) {
            return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) adapter).getData().size();
        }
        return list.getAdapter().getItemCount();
    }

    /** Taps the view with this id inside the list's row (data position). */
    public static void clickRow(RecyclerView list, int position, int viewId) {
        shadowOf(Looper.getMainLooper()).idle();
        layOut(list);
        int adapterPosition = position;
        Object adapter = list.getAdapter();
        if (adapter instanceof com.chad.library.adapter.base.BaseQuickAdapter) {
            adapterPosition += ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) adapter).getHeaderLayoutCount();
        }
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(adapterPosition);
        assertNotNull("row " + position + " not laid out", holder);
        View target = viewId == 0 ? holder.itemView : holder.itemView.findViewById(viewId);
        Screens.click(target);
    }
}
