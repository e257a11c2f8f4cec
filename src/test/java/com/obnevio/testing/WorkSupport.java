package com.obnevio.testing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnevio.shared.util.AppSession;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.AccountEndpoints;
import standin.Users;
import standin.WorkEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the workbench part's tests: a signed-in store owner, screens, lists and dialogs. */
public final class WorkSupport {

    private WorkSupport() {
    }

    /**
     * A store owner (店长) whose session the app holds as after login and the profile request, and
     * whose store the server holds as its settlement made it. The server's profile (getUserInfo)
     * names the same store, name and role, since the main screen's home tab reloads the session from it.
     */
    public static Users.User signInOwner(String phone, String storeName) {
        Users.User user = AccountEndpoints.addStore(phone, "secret1", storeName, "张店长");
        AppSession.setToken(Users.newToken(user));
        AppSession.setUserId(user.userId);
        AppSession.setUserName(user.userName);
        AppSession.setCommercialCode(store(user));
        AppSession.setGrade("0");
        AppSession.setCommRoleId("DUTY_DZ");
        // the profile the Mine tab keeps after getUserInfo
        com.obnevio.module.bean.responsebean.UserInfoEntity.DataBean profile =
                new com.obnevio.module.bean.responsebean.UserInfoEntity.DataBean();
        profile.setRealName("张店长");
        AppSession.setUserInfo(profile);
        WorkEndpoints.addStore(store(user), storeName, "张店长", phone, "广东省", "广州市", "天河区", "体育西路1号");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.CALL_PHONE", "android.permission.READ_CONTACTS");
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

    public static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Starts the screen that the caller's last startActivity(ForResult) asked for. */
    public static <T extends Activity> T next(Activity caller, Class<T> screen) {
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }

    /** Hands a finished screen's result back to its caller, as Android does. */
    public static void returnResult(Activity caller, Activity finished) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the action (that sends one request of this path) and waits until the stand-in server
     * has answered it and the app has taken the answer on the main thread.
     */
    public static void answered(String pathEnd, Runnable action) {
        int before = WorkEndpoints.answered(pathEnd);
        action.run();
        Screens.waitFor(() -> WorkEndpoints.answered(pathEnd) > before);
        settle();
    }

    /** Lets the main thread take what the network threads handed it. */
    public static void settle() {
        long end = System.currentTimeMillis() + 400;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for exactly count data rows and lays them all out. */
    public static void waitForRows(RecyclerView list, int count) {
        Screens.waitFor(() -> list.getAdapter() != null && rows(list) == count);
        layOut(list);
    }

    public static void layOut(View view) {
        int width = view.getWidth() > 0 ? view.getWidth() : 1080;
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(view.getLeft(), view.getTop(), view.getLeft() + width, view.getTop() + view.getMeasuredHeight());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The data rows of a BRVAH list (its header, footer, empty and load-more views left out). */
    public static int rows(RecyclerView list) {
        Object adapter = list.getAdapter();
        if (adapter instanceof com.chad.library.adapter.base.BaseQuickAdapter) {
            return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) adapter).getData().size();
        }
        return list.getAdapter().getItemCount();
    }

    /** The row view of a data position, laid out. */
    public static View row(RecyclerView list, int position) {
        layOut(list);
        int adapterPosition = position;
        Object adapter = list.getAdapter();
        if (adapter instanceof com.chad.library.adapter.base.BaseQuickAdapter) {
            adapterPosition += ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) adapter).getHeaderLayoutCount();
        }
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(adapterPosition);
        assertNotNull("row " + position + " not laid out", holder);
        return holder.itemView;
    }

    /** Taps the view with this id inside the list's row (data position). */
    public static void clickRow(RecyclerView list, int position, int viewId) {
        View row = row(list, position);
        Screens.click(viewId == 0 ? row : row.findViewById(viewId));
    }

    /** The texts a row shows. */
    public static java.util.List<String> rowTexts(RecyclerView list, int position) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        collect(row(list, position), texts);
        return texts;
    }

    /** The dialog shown last. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        return dialog;
    }

    /** Taps the view of the latest dialog that shows this text. */
    public static void clickInDialog(String text) {
        View view = withText(dialog().getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" in the dialog", view);
        Screens.click(view);
    }

    /** Picks the option with this text in the popup list the screen shows last. */
    public static void pickInPopup(String text) {
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup shown", popup);
        RecyclerView options = popup.getContentView().findViewById(com.yiyanjia.dsdorg.R.id.rv);
        layOut(options);
        for (int i = 0; i < options.getChildCount(); i++) {
            if (withText(options.getChildAt(i), text) != null) {
                Screens.click(options.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no " + text + " in the popup");
    }

    /** The shown view whose text is this, or null. */
    public static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, java.util.List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
