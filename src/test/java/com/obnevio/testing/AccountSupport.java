package com.obnevio.testing;

import android.content.Intent;

import com.obnevio.module.view.activity.LaunchActivity;
import com.obnevio.module.view.activity.LoginActivity;
import com.obnevio.shared.util.AppSession;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account part's test helpers: the start screen, a logged-in user. */
public final class AccountSupport {

    private AccountSupport() {
    }

    /** The launcher as Android starts it (the manifest's MAIN/LAUNCHER activity): the screen it opens. */
    public static Intent launched() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(LaunchActivity.class.getName(), launch.getComponent().getClassName());
        LaunchActivity launcher = Robolectric.buildActivity(LaunchActivity.class, launch).setup().get();
        assertTrue(launcher.isFinishing());
        return shadowOf(launcher).getNextStartedActivity();
    }

    /** The login screen as the launcher opens it with no token, with the permissions it asks for granted. */
    public static LoginActivity launchLogin() {
        Intent next = launched();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        grantPermissions();
        return Robolectric.buildActivity(LoginActivity.class, next).setup().get();
    }

    /** The user allowed what the start screens ask for (camera, storage, location, contacts). */
    public static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.READ_CONTACTS");
    }

    /** A registered user, logged in (see signIn). */
    public static Users.User loggedIn(String phone, String password) {
        return signIn(Users.register(phone, password));
    }

    /** The user's session in AppSession, as after login: a token the stand-in issued, the id and the name. */
    public static Users.User signIn(Users.User user) {
        AppSession.setToken(Users.newToken(user));
        AppSession.setUserId(user.userId);
        AppSession.setUserName(user.userName);
        return user;
    }

    /** The next service started since the last call that is of the given class, or null. */
    public static Intent nextStartedService(Class<?> service) {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (service.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }
}
