package com.obnevio.testing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.BusinessServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers of every part: screens started as their callers start them, what a screen, a list
 * row or a dialog shows, and waiting for the stand-in server's answers.
 */
public final class Screens {

    private Screens() {
    }

    /** The texts of the views that are shown on the screen, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts, true);
        return texts;
    }

    /**
     * Taps a view and lets the main looper run what the tap posted (ButterKnife's click debounce
     * takes the next tap only after that).
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the last toast shown, from its own view where the app gives it one. */
    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast.getView() != null) {
            List<String> texts = new ArrayList<>();
            collect(toast.getView(), texts, true);
            return String.join(" ", texts);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** The shown texts under the view; an empty field's hint too where hints is set. */
    private static void collect(View view, List<String> texts, boolean hints) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            } else if (hints && hint != null && hint.length() > 0) {
                texts.add(hint.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts, hints);
            }
        }
    }

    /** Runs the main looper until the condition holds; network answers arrive on other threads. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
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

    /**
     * Runs the action (that sends one request of this path) and waits until the stand-in server
     * has answered it and the app has taken the answer on the main thread.
     */
    public static void answered(String pathEnd, Runnable action) {
        int before = BusinessServer.answered(pathEnd);
        action.run();
        waitFor(() -> BusinessServer.answered(pathEnd) > before);
        settle();
    }

    /** Types the text into a field of the screen that is shown and takes typing (an EditText). */
    public static void type(Activity screen, int id, String text) {
        EditText field = screen.findViewById(id);
        assertTrue(field.isShown());
        field.setText(text);
    }

    /** Starts a screen with the intent its caller sent. */
    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** The intent of the screen the caller's last startActivity(ForResult) asked for. */
    public static Intent started(Activity caller, Class<? extends Activity> screen) {
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Starts the screen that the caller's last startActivity(ForResult) asked for. */
    public static <T extends Activity> T next(Activity caller, Class<T> screen) {
        return start(screen, started(caller, screen));
    }

    /** Hands a finished screen's result back to its caller, as Android does. */
    public static void returnResult(Activity caller, Activity finished) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for exactly count data rows and scrolls the page to the list, as a user would to see them. */
    public static void waitForRows(RecyclerView list, int count) {
        waitFor(() -> list.getAdapter() != null && rows(list) == count);
        scrollTo(list);
    }

    /**
     * Waits until the list has at least count data rows and scrolls to the last of them, as a
     * user would to see it (the page, then the list).
     */
    public static void waitForAtLeast(RecyclerView list, int count) {
        waitFor(() -> rows(list) >= count);
        row(list, count - 1);
    }

    /**
     * Scrolls what holds the view (the page, a list) until the view is on the screen, as a user's
     * swipe would, and lets the window lay out what that brings in.
     */
    public static void scrollTo(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The data rows of a list (a BRVAH list's header, footer, empty and load-more views left out). */
    public static int rows(RecyclerView list) {
        if (list.getAdapter() instanceof BaseQuickAdapter) {
            return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
        }
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row view of a data position, scrolled to as a user would (the list, then the page). */
    public static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        int adapterPosition = position;
        if (list.getAdapter() instanceof BaseQuickAdapter) {
            adapterPosition += ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount();
        }
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(adapterPosition);
        if (holder == null) {
            list.scrollToPosition(adapterPosition);
            shadowOf(Looper.getMainLooper()).idle();
            holder = list.findViewHolderForAdapterPosition(adapterPosition);
        }
        assertNotNull("row " + position + " not laid out", holder);
        // The page scrolls to where the list shows the row.
        View row = holder.itemView;
        list.requestRectangleOnScreen(new Rect(row.getLeft(), row.getTop(), row.getRight(), row.getBottom()), true);
        shadowOf(Looper.getMainLooper()).idle();
        return row;
    }

    /** Taps the view with this id inside the list's row (data position); 0 taps the row. */
    public static void clickRow(RecyclerView list, int position, int viewId) {
        View row = row(list, position);
        click(viewId == 0 ? row : row.findViewById(viewId));
    }

    /** The texts a row shows. */
    public static List<String> rowTexts(RecyclerView list, int position) {
        List<String> texts = new ArrayList<>();
        collect(row(list, position), texts, false);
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
        click(view);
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

    /** The text of a text view. */
    public static String text(Activity activity, int id) {
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }
}
