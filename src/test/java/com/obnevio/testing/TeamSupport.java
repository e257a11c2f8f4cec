package com.obnevio.testing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.shared.util.AppSession;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import standin.TeamEndpoints;
import standin.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the team, income and wallet part's tests: a signed-in member, screens, lists, dialogs. */
public final class TeamSupport {

    private TeamSupport() {
    }

    /**
     * A user whose session the app holds as after login and the Mine tab's profile request
     * (MineFragment keeps the user's company, its authorized team and the name in AppSession).
     */
    public static Users.User signIn(String phone, String realName, String companyId, String companyName) {
        Users.User user = Users.register(phone, "secret1");
        user.userName = realName;
        AppSession.setToken(Users.newToken(user));
        AppSession.setUserId(user.userId);
        AppSession.setUserName(realName);
        AppSession.setCompanyId(companyId);
        AppSession.setAuthorizationTeamid(companyId);
        AppSession.setCompanyName(companyName);
        return user;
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
        int before = TeamEndpoints.answered(pathEnd);
        action.run();
        Screens.waitFor(() -> TeamEndpoints.answered(pathEnd) > before);
        settle();
    }

    /** Waits until the path has been answered count times in all, then lets the app take it. */
    public static void answeredTimes(String pathEnd, int count) {
        Screens.waitFor(() -> TeamEndpoints.answered(pathEnd) >= count);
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

    /** The data rows of a BRVAH list (its header, footer, empty and load-more views left out). */
    public static int rows(RecyclerView list) {
        Object adapter = list.getAdapter();
        if (adapter instanceof BaseQuickAdapter) {
            return ((BaseQuickAdapter<?, ?>) adapter).getData().size();
        }
        return list.getAdapter().getItemCount();
    }

    public static void layOut(View view) {
        int width = view.getWidth() > 0 ? view.getWidth() : 1080;
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(view.getLeft(), view.getTop(), view.getLeft() + width, view.getTop() + view.getMeasuredHeight());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row view of a data position, laid out. */
    public static View row(RecyclerView list, int position) {
        layOut(list);
        int adapterPosition = position;
        if (list.getAdapter() instanceof BaseQuickAdapter) {
            adapterPosition += ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount();
        }
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(adapterPosition);
        if (holder == null) {
            list.scrollToPosition(adapterPosition);
            layOut(list);
            holder = list.findViewHolderForAdapterPosition(adapterPosition);
        }
        assertNotNull("row " + position + " not laid out", holder);
        return holder.itemView;
    }

    /** Taps the view with this id inside the list's row (data position); 0 taps the row. */
    public static void clickRow(RecyclerView list, int position, int viewId) {
        View row = row(list, position);
        Screens.click(viewId == 0 ? row : row.findViewById(viewId));
    }

    /** The texts a row shows. */
    public static List<String> rowTexts(RecyclerView list, int position) {
        List<String> texts = new ArrayList<>();
        collect(row(list, position), texts);
        return texts;
    }

    /** The texts of every data row, one string per row. */
    public static List<String> allRows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rows(list); i++) {
            rows.add(String.join(" ", rowTexts(list, i)));
        }
        return rows;
    }

    /** The texts of every data row, one list per row. */
    public static List<List<String>> allRowsAsLists(RecyclerView list) {
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < rows(list); i++) {
            rows.add(rowTexts(list, i));
        }
        return rows;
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

    /** Sets the wheels of the date picker shown last (year, month[, day]) and confirms. */
    public static void pickDate(int... values) {
        List<NumberPicker> wheels = new ArrayList<>();
        wheels(dialog().getWindow().getDecorView(), wheels);
        for (int i = 0; i < values.length; i++) {
            wheels.get(i).setValue(values[i]);
        }
        clickInDialog("确定");
    }

    private static void wheels(View view, List<NumberPicker> into) {
        if (view instanceof NumberPicker) {
            into.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    public static String text(Activity activity, int id) {
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }

    private static void collect(View view, List<String> texts) {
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
