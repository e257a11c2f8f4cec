/*
 * Tests the password change screen against a local business server that keeps each user's
 * password. The screen must first receive an encryption key, so open() waits for it before any
 * test types. Local rules on empty and short input are checked at once, and a wrong old password
 * is refused by the server. In each case the stored password shows whether the change went
 * through.
 */
package com.obnevio.module.setting;

import android.widget.TextView;

import com.obnevio.testing.AccountSupport;
import com.obnevio.testing.Screens;
import com.yiyanjia.dsdorg.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.BusinessServer;
import standin.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Change the password (Settings → 账号), and its rules. */
@RunWith(RobolectricTestRunner.class)
public class ReviseActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        BusinessServer.start();
    }

    /** The screen as Settings starts it (no extras), once the key has arrived. */
    private static ReviseActivity open() {
        ReviseActivity activity = Robolectric.buildActivity(ReviseActivity.class).setup().get();
        // The private encryptKey field is read by reflection, and typing waits until it is set. A
        // renamed field fails as an AssertionError instead of polling forever.
        Screens.waitFor(() -> {
            try {
                java.lang.reflect.Field field = ReviseActivity.class.getDeclaredField("encryptKey");
                field.setAccessible(true);
                return field.get(activity) != null;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        return activity;
    }

    /**
     * Fills both fields and taps save without waiting, so each caller waits for its own toast or
     * finish.
     */
    private static void save(ReviseActivity activity, String oldPw, String newPw) {
        ((TextView) activity.findViewById(R.id.oldPwEt)).setText(oldPw);
        ((TextView) activity.findViewById(R.id.newPwEt)).setText(newPw);
        Screens.click(activity.findViewById(R.id.saveTv));
    }

    @Test
    public void passwordIsChanged() {
        Users.User user = AccountSupport.loggedIn("13988110201", "before1");
        ReviseActivity activity = open();
        assertEquals("修改密码", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        save(activity, "before1", "after-12");
        Screens.waitFor(activity::isFinishing);
        assertEquals("密码修改成功", Screens.latestToast());
        // The new password has 8 characters, and the server's copy of the user is updated in
        // place.
        assertEquals("after-12", user.password);
    }

    @Test
    public void emptyOrShortPasswordsAreRefused() {
        Users.User user = AccountSupport.loggedIn("13988110202", "before2");
        ReviseActivity activity = open();
        // Each refusal is asserted right after the tap with no wait, which shows these checks run
        // on the device before any request.
        save(activity, "", "after12");
        assertEquals("旧密码不能为空", Screens.latestToast());
        save(activity, "before2", "");
        assertEquals("新密码不能为空", Screens.latestToast());
        // Five characters are refused, while the seven-character "after12" used elsewhere passes
        // this check.
        save(activity, "before2", "12345");
        assertEquals("新密码必须大于6位", Screens.latestToast());
        assertFalse(activity.isFinishing());
        assertEquals("before2", user.password);
    }

    @Test
    public void aWrongOldPasswordIsRefusedByTheServer() {
        Users.User user = AccountSupport.loggedIn("13988110203", "before3");
        ReviseActivity activity = open();
        save(activity, "guessed", "after12");
        // This refusal comes back from the server, so the toast is awaited.
        Screens.waitFor(() -> "旧密码不正确".equals(Screens.latestToast()));
        assertEquals("before3", user.password);
    }
}
