/*
 * Covers the login screen: the first launch lands on it, password login works, bad input is
 * refused, and the visitor entry opens main with no token. launch() asserts the first launch goes
 * to LoginActivity, grants permissions and sets the screen up. login() types the fields, taps
 * login and returns the next started activity, or null. Password logins first wait for the key
 * that keyFetched reads from LoginActivity's private keyData field. The last test shows that a
 * launch after login resumes on the main screen.
 */
package com.obnevio.module.view.activity;

import android.content.Intent;
import android.widget.EditText;

import com.obnevio.module.MainActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.testing.AccountSupport;
import com.obnevio.testing.Screens;
import com.yiyanjia.dsdorg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start on the login screen, password login, and the visitor entry; a kept login resumes. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /** A first launch, with no token: the login screen the launcher opens. */
    private static ActivityController<LoginActivity> launch() {
        // AccountSupport.launched gives the intent the launcher starts; with no token this must be
        // the login screen.
        Intent next = AccountSupport.launched();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // the user allows what the screen asks for on its first resume
        AccountSupport.grantPermissions();
        return Robolectric.buildActivity(LoginActivity.class, next).setup();
    }

    private static Intent login(LoginActivity activity, String phone, String password) {
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_pwd)).setText(password);
        Screens.click(activity.findViewById(R.id.tv_login));
        // getNextStartedActivity returns null when nothing was started, which the refusal tests
        // rely on.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startLandsOnTheLoginScreen() {
        LoginActivity activity = launch().get();
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        System.out.println("Texts: " + Screens.visibleTexts(activity));
        assertTrue(activity.findViewById(R.id.et_phone).isShown());
        assertTrue(activity.findViewById(R.id.tv_login).isShown());
    }

    @Test
    public void registeredUserLogsInAndOpensMain() {
        Users.register("13800000001", "secret1");
        LoginActivity activity = launch().get();
        // Login waits until the key from the server is held.
        Screens.waitFor(() -> keyFetched(activity));
        login(activity, "13800000001", "secret1");
        Screens.waitFor(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Users.byPhone("13800000001").token, AppSession.getToken());
        // The phone is kept under "login_phone" alongside the token.
        assertEquals("13800000001", AppSession.getStringByKey("login_phone"));
        // Setting up MainActivity from the intent checks that main opens with the new session.
        Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    @Test
    public void wrongPasswordShowsTheServersRefusal() {
        Users.register("13800000002", "secret2");
        LoginActivity activity = launch().get();
        Screens.waitFor(() -> keyFetched(activity));
        login(activity, "13800000002", "wrong");
        Screens.waitFor(() -> "密码错误".equals(Screens.latestToast()));
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void emptyOrBadFieldsAreRefusedBeforeAnyRequest() {
        LoginActivity activity = launch().get();
        // Each bad input yields null, so no request or navigation happened, and its own toast
        // shows.
        assertNull(login(activity, "", "secret"));
        assertEquals("请输入手机号", Screens.latestToast());
        assertNull(login(activity, "12345", "secret"));
        assertEquals("请输入正确的手机号码", Screens.latestToast());
        assertNull(login(activity, "13800000003", ""));
        assertEquals("请输入密码", Screens.latestToast());
    }

    @Test
    public void visitorOpensMainWithNoToken() {
        LoginActivity activity = launch().get();
        Screens.click(activity.findViewById(R.id.tv_visitor));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // A visitor has no token, whether it is null or empty.
        assertTrue(AppSession.getToken() == null || AppSession.getToken().isEmpty());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(main.findViewById(R.id.rg_tabs).isShown());
    }

    @Test
    public void launchAfterLoginResumesOnMain() {
        // launch() runs first so its first-launch check passes before logging in.
        launch();
        AccountSupport.loggedIn("13800000004", "secret4");
        Intent next = AccountSupport.launched();
        // With a token held, the launcher now starts MainActivity instead of login.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    /** The key from appsysnrblogin/getkey has arrived (LoginActivity keeps it in keyData). */
    private static boolean keyFetched(LoginActivity activity) {
        try {
            // keyData is private, so it is read through reflection with setAccessible.
            java.lang.reflect.Field field = LoginActivity.class.getDeclaredField("keyData");
            field.setAccessible(true);
            return field.get(activity) != null;
        } catch (ReflectiveOperationException e) {
            // A missing or unreadable field becomes an assertion failure, not a false result.
            throw new AssertionError(e);
        }
    }
}
