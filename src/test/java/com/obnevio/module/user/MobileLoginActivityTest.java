/*
 * Drives SMS login, reached from the password login screen's mobile-login button, with camera and
 * storage permissions denied. The test first checks the order of permission requests: request 8
 * first, then request 9 once 8 is answered. It then checks the toasts for an empty phone number
 * and for a wrong code, and that the screen stays open.
 */
package com.obnevio.module.user;

import android.content.Intent;
import android.widget.TextView;

import com.obnevio.testing.AccountSupport;
import com.obnevio.testing.Screens;
import com.yiyanjia.dsdorg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** SMS login, as far as its code goes (its server addresses are empty). */
@RunWith(RobolectricTestRunner.class)
public class MobileLoginActivityTest {

    @Test
    public void noCodeArrivesSoAnyCodeIsWrong() {
        // Permissions are granted before the password login screen is set up, so that screen
        // starts with them held.
        AccountSupport.grantPermissions();
        Password_LoginActivity passwordLogin = Robolectric.buildActivity(Password_LoginActivity.class).setup().get();
        passwordLogin.findViewById(R.id.mobile_login).performClick();
        Intent next = shadowOf(passwordLogin).getNextStartedActivity();
        assertEquals(Mobile_LoginActivity.class.getName(), next.getComponent().getClassName());
        // The denial is set only after leaving the password screen and before building the SMS
        // screen, so only the new screen finds the permissions missing.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        Mobile_LoginActivity activity = Robolectric.buildActivity(Mobile_LoginActivity.class, next).setup().get();

        // neither is held: the camera is asked only once storage is answered, as a second
        // request while one is pending is dropped
        assertEquals(8, shadowOf(activity).getLastRequestedPermission().requestCode);
        // -1 is PackageManager.PERMISSION_DENIED; answering request 8 is what lets request 9 go
        // out.
        activity.onRequestPermissionsResult(8, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, new int[]{-1});
        assertEquals(9, shadowOf(activity).getLastRequestedPermission().requestCode);

        activity.findViewById(R.id.mobile_login).performClick();
        assertEquals("手机号码不能为空", Screens.latestToast());

        ((TextView) activity.findViewById(R.id.phoneEt)).setText("13988110801");
        // A code is requested, but nothing is stored to match it, so the typed 123456 is refused.
        activity.findViewById(R.id.getregistercode).performClick();
        ((TextView) activity.findViewById(R.id.captchaEt)).setText("123456");
        activity.findViewById(R.id.mobile_login).performClick();
        assertEquals("验证码不正确", Screens.latestToast());
        assertFalse(activity.isFinishing());
    }
}
