package com.obnevio.testing;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obnevio.module.MainActivity;
import com.obnevio.shared.util.AppSession;

import org.robolectric.Robolectric;

import standin.HomeEndpoints;
import standin.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the home part's tests: a signed-in user, the main screen, lists and the next screen. */
public final class HomeSupport {

    private HomeSupport() {
    }

    /** A registered user whose session token (issued by the stand-in) the app holds, as after login. */
    public static Users.User signIn(String phone) {
        HomeEndpoints.reset();
        Users.User user = Users.register(phone, "secret1");
        AppSession.setToken(Users.newToken(user));
        AppSession.setUserId(user.userId);
        AppSession.setUserName(user.userName);
        return user;
    }

    /** A visitor: no session token. */
    public static void visitor() {
        HomeEndpoints.reset();
        AppSession.setToken("");
        AppSession.setUserId("");
    }

    /** The main screen as the login screen starts it (no extras). */
    public static MainActivity openMain() {
        return Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
    }

    /** The fragment of a main tab. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T tab(MainActivity main, int index) {
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag("tab" + index);
        assertNotNull(fragment);
        return (T) fragment;
    }

    /** Waits until the list shows at least count rows. */
    public static void waitForRows(RecyclerView list, int count) {
        Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= count
                && list.findViewHolderForAdapterPosition(count - 1) != null);
    }

    /** Taps the view with this id inside the list's row. */
    public static void clickRow(RecyclerView list, int position, int viewId) {
        waitForRows(list, position + 1);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        View target = row.getId() == viewId ? row : row.findViewById(viewId);
        assertNotNull(target);
        target.performClick();
    }

    /** The screen the activity started last, created as Android would from that intent. */
    public static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** The intent of the screen the activity started last. */
    public static Intent started(Activity from, Class<? extends Activity> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }
}
