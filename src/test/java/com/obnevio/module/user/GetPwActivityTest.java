/*
 * Resets a password through the screen the login screen opens with request code 1002, against a
 * BusinessServer started once for the class. open builds that screen from the intent login
 * actually started and waits until its private keyData field, read by reflection, is set.
 * requestCode types the phone, taps the code button and returns the SMS code the server kept. The
 * tests cover a successful reset that logs the user in, refusals in field order plus a wrong code,
 * and a phone the server does not know.
 */
package com.obnevio.module.user;


import com.obnevio.module.view.activity.LoginActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.testing.AccountSupport;
import com.obnevio.testing.Screens;
import com.yiyanjia.dsdorg.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.AccountEndpoints;
import standin.BusinessServer;
import standin.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Reset a forgotten password from the login screen's "忘记密码"; the user is logged in. */
@RunWith(RobolectricTestRunner.class)
public class GetPwActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs in @BeforeClass, so one server serves every test in the class.
        BusinessServer.start();
    }

    /** The reset screen as the login screen opens it (for result 1002), once the key arrived. */
    private static GetPw_Activity open() {
        LoginActivity login = AccountSupport.launchLogin();
        Screens.click(login.findViewById(R.id.tv_forget_pwd));
        org.robolectric.shadows.ShadowActivity.IntentForResult next =
                shadowOf(login).getNextStartedActivityForResult();
        assertEquals(1002, next.requestCode);
        assertEquals(GetPw_Activity.class.getName(), next.intent.getComponent().getClassName());
        // The screen is built from the exact intent login started, so it gets the same extras as
        // the real path.
        GetPw_Activity activity = Robolectric.buildActivity(GetPw_Activity.class, next.intent).setup().get();
        // keyData is filled in asynchronously, and open returns only once it is non-null.
        Screens.waitFor(() -> keyOf(activity) != null);
        return activity;
    }

    private static String keyOf(GetPw_Activity activity) {
        try {
            // keyData is private, so it is read by reflection. If the field is missing, the test
            // fails with an AssertionError instead of returning a silent null.
            java.lang.reflect.Field field = GetPw_Activity.class.getDeclaredField("keyData");
            field.setAccessible(true);
            return (String) field.get(activity);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static String requestCode(GetPw_Activity activity, String phone) {
        Screens.type(activity, R.id.phoneEt, phone);
        Screens.click(activity.findViewById(R.id.getregistercode));
        // Waits for both the stored code and the success toast, so the returned code belongs to
        // this request.
        Screens.waitFor(() -> AccountEndpoints.smsCode(phone) != null && "已发向手机发送验证码".equals(Screens.latestToast()));
        return AccountEndpoints.smsCode(phone);
    }

    @Test
    public void newPasswordIsSetAndTheUserLoggedIn() {
        Users.User user = Users.register("13988110101", "forgotten");
        GetPw_Activity activity = open();
        String code = requestCode(activity, "13988110101");
        Screens.type(activity, R.id.captchaEt, code);
        Screens.type(activity, R.id.pwEt, "remem-bered");
        Screens.click(activity.findViewById(R.id.getPWTv));
        Screens.waitFor(activity::isFinishing);
        assertEquals("密码设置成功，已登陆", Screens.latestToast());
        // A successful reset gives the server's user the new password, and both the session and
        // the gdkjmr preferences hold that user's token.
        assertEquals("remem-bered", user.password);
        assertEquals(user.token, AppSession.getToken());
        assertEquals(user.token, RuntimeEnvironment.getApplication()
                .getSharedPreferences("gdkjmr", 0).getString("token", null));
    }

    @Test
    public void emptyFieldsOrAWrongCodeAreRefused() {
        Users.User user = Users.register("13988110102", "keepit");
        GetPw_Activity activity = open();
        // Checks run in field order: empty phone, a malformed phone (12345), empty code, then
        // empty password. Each click reports only the first failure.
        Screens.click(activity.findViewById(R.id.getPWTv));
        assertEquals("手机号不能为空", Screens.latestToast());
        Screens.type(activity, R.id.phoneEt, "12345");
        Screens.click(activity.findViewById(R.id.getPWTv));
        assertEquals("请输入正确的手机号码", Screens.latestToast());
        Screens.type(activity, R.id.phoneEt, "13988110102");
        Screens.click(activity.findViewById(R.id.getPWTv));
        assertEquals("验证码不能为空", Screens.latestToast());
        Screens.type(activity, R.id.captchaEt, "123");
        Screens.click(activity.findViewById(R.id.getPWTv));
        assertEquals("密码不能为空", Screens.latestToast());

        String code = requestCode(activity, "13988110102");
        // Appending a digit makes the code wrong, so the screen stays open and the stored password
        // stays keepit.
        Screens.type(activity, R.id.captchaEt, code + "9");
        Screens.type(activity, R.id.pwEt, "changed");
        Screens.click(activity.findViewById(R.id.getPWTv));
        assertEquals("验证码不正确", Screens.latestToast());
        assertFalse(activity.isFinishing());
        assertEquals("keepit", user.password);
    }

    @Test
    public void anUnknownPhoneIsRefusedByTheServer() {
        // Nothing is registered for this phone, so the server refuses the reset after the code
        // step and no user is created.
        GetPw_Activity activity = open();
        String code = requestCode(activity, "13988110103");
        Screens.type(activity, R.id.captchaEt, code);
        Screens.type(activity, R.id.pwEt, "whatever");
        Screens.click(activity.findViewById(R.id.getPWTv));
        Screens.waitFor(() -> "该手机号未注册".equals(Screens.latestToast()));
        assertFalse(activity.isFinishing());
        assertEquals(null, Users.byPhone("13988110103"));
    }
}
