/*
 * Drives the store registration screen against the business server, which is started once for the
 * whole class. open() reaches the screen the way a user does, through the login screen's register
 * link. requestCode() has the server send an SMS code and reads that code back from the server
 * side. fill() types the remaining fields and taps the default invite code button. Each test then
 * taps register and checks both sides: the screen that is started and the toasts on the device,
 * and the stored user, password, token and profile on the server. Each test uses its own phone
 * number against that one server.
 */
package com.obnevio.module.view.activity;

import android.content.Intent;
import android.widget.EditText;

import com.obnevio.module.MainActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.testing.AccountSupport;
import com.obnevio.testing.Screens;
import com.yiyanjia.dsdorg.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import standin.AccountEndpoints;
import standin.BusinessServer;
import standin.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register a store account from the login screen's "注册", and its input rules. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    /**
     * Runs once before any test in the class, not before each one, so every test talks to the
     * server started here.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        BusinessServer.start();
    }

    /** The register screen as the login screen's "注册" opens it. */
    private static RegisterActivity open() {
        LoginActivity login = AccountSupport.launchLogin();
        // Under Robolectric the tap only records the intent the login screen would start. The
        // register screen is then built from that recorded intent, so it gets exactly the extras
        // the login screen put in.
        Screens.click(login.findViewById(R.id.tv_register));
        Intent next = shadowOf(login).getNextStartedActivity();
        // Fails here if the link starts some other screen, instead of failing later with the wrong
        // screen built.
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
    }

    /** Asks for the SMS code and waits until the server has sent it; returns it. */
    private static String requestCode(RegisterActivity activity, String phone) {
        Screens.type(activity, R.id.et_phone, phone);
        Screens.click(activity.findViewById(R.id.tv_get_code));
        // This toast text is the sign that the server answered the code request. Only after it
        // appears can the code be read back from the server.
        Screens.waitFor(() -> "已发向手机发送验证码".equals(Screens.latestToast()));
        // the screen is usable again for typing the code
        assertFalse(Screens.visibleTexts(activity).contains("加载中..."));
        // Uses the code the server made for this phone rather than a fixed value, so the test does
        // not depend on how codes are generated.
        return AccountEndpoints.smsCode(phone);
    }

    /**
     * Types every field that the register button checks, then taps the default invite code.
     * Calling it again types over each field, which the refusal test uses to change one field at a
     * time.
     */
    private static void fill(RegisterActivity activity, String code, String pwd, String store, String person) {
        Screens.type(activity, R.id.et_code, code);
        Screens.type(activity, R.id.et_pwd, pwd);
        Screens.type(activity, R.id.et_company_name, store);
        Screens.type(activity, R.id.et_p_name, person);
        Screens.type(activity, R.id.et_area, "广东省广州市天河区");
        Screens.click(activity.findViewById(R.id.tv_get_default_invite_code));
    }

    @Test
    public void newStoreRegistersAndIsLoggedIn() {
        RegisterActivity activity = open();
        String code = requestCode(activity, "13988110001");
        fill(activity, code, "secret1", "美丽小铺", "王芳");
        // The default invite code has to be in the field before register is tapped; an empty
        // invite field is refused, as the refusal test shows.
        assertEquals("888888", ((EditText) activity.findViewById(R.id.et_invite_code)).getText().toString());
        Screens.click(activity.findViewById(R.id.tv_register));
        // peek leaves the intent in place, so getNextStartedActivity below can still take it.
        Screens.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The server side is checked as well: the stored password, the token put into the app
        // session and the saved login phone must all belong to the new user.
        Users.User user = Users.byPhone("13988110001");
        assertEquals("secret1", user.password);
        assertEquals(user.token, AppSession.getToken());
        assertEquals("13988110001", AppSession.getStringByKey("login_phone"));
        assertEquals("美丽小铺", AccountEndpoints.profileField(user, "commercialName"));
        assertEquals("王芳", AccountEndpoints.profileField(user, "realName"));
    }

    @Test
    public void wrongOrMissingFieldsAreRefusedBeforeAnyRequest() {
        RegisterActivity activity = open();
        Screens.click(activity.findViewById(R.id.tv_get_code));
        assertEquals("请输入手机号", Screens.latestToast());
        Screens.type(activity, R.id.et_phone, "1390000");
        Screens.click(activity.findViewById(R.id.tv_get_code));
        // A seven-digit number is refused on the device, and the assertion below confirms the
        // server never issued a code for it.
        assertEquals("请输入正确的手机号码", Screens.latestToast());
        assertNull(AccountEndpoints.smsCode("1390000"));

        String code = requestCode(activity, "13988110002");
        // Picks a six-digit code that cannot match the real one: 000000, or 111111 when the real
        // code happens to be 000000.
        fill(activity, "000000".equals(code) ? "111111" : "000000", "secret2", "小铺", "李四");
        Screens.click(activity.findViewById(R.id.tv_register));
        assertEquals("验证码错误，请重新输入", Screens.latestToast());

        // A five-character password is refused; the seven-character passwords used elsewhere pass
        // this check.
        fill(activity, code, "12345", "小铺", "李四");
        Screens.click(activity.findViewById(R.id.tv_register));
        assertEquals("登录密码必须大于6位", Screens.latestToast());

        // Each step puts valid values into the fields checked before it and breaks only one, so
        // the toast shows which rule fired.
        fill(activity, code, "secret2", "", "李四");
        Screens.click(activity.findViewById(R.id.tv_register));
        assertEquals("请输入店铺名称", Screens.latestToast());

        fill(activity, code, "secret2", "小铺", "");
        Screens.click(activity.findViewById(R.id.tv_register));
        assertEquals("请输入负责人姓名", Screens.latestToast());

        // Only the person field is restored here, because fill() would tap the default invite
        // button again and refill the field this step empties.
        Screens.type(activity, R.id.et_p_name, "李四");
        Screens.type(activity, R.id.et_invite_code, "");
        Screens.click(activity.findViewById(R.id.tv_register));
        assertEquals("请输入邀请码", Screens.latestToast());
        // None of these refusals created the account or left the register screen.
        assertNull(Users.byPhone("13988110002"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aRegisteredPhoneIsRefusedByTheServer() {
        // The phone already has an account before the screen opens, so the register request meets
        // an existing user.
        Users.register("13988110003", "oldpass");
        RegisterActivity activity = open();
        String code = requestCode(activity, "13988110003");
        fill(activity, code, "newpass", "小铺", "张三");
        // The screen shows nothing new on a refusal, so the wait below uses the endpoint's answer
        // count, taken before the tap, to tell that the refusal has arrived.
        int before = BusinessServer.answered("appmycomm/insertCommrep");
        Screens.click(activity.findViewById(R.id.tv_register));
        // the refusal only takes the loading state away again
        Screens.waitFor(() -> BusinessServer.answered("appmycomm/insertCommrep") > before
                && !Screens.visibleTexts(activity).contains("加载中..."));
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("oldpass", Users.byPhone("13988110003").password);
        // No session token was stored; both null and empty count as logged out.
        assertTrue(AppSession.getToken() == null || AppSession.getToken().isEmpty());
    }

    @Test
    public void aPasswordWithDashesRegistersAndLogsIn() {
        RegisterActivity activity = open();
        // The dashes must survive both registration and a later login with the same password.
        fill(activity, requestCode(activity, "13988110004"), "my-pass-1", "美丽小铺", "王芳");
        Screens.click(activity.findViewById(R.id.tv_register));
        Screens.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("my-pass-1", Users.byPhone("13988110004").password);

        AppSession.clearToken(); // logged out: the next launch shows the login screen
        LoginActivity login = AccountSupport.launchLogin();
        // Login is tapped only after the login screen's keyData field, read by reflection, is no
        // longer null.
        Screens.waitFor(() -> ReflectionHelpers.getField(login, "keyData") != null);
        ((EditText) login.findViewById(R.id.et_phone)).setText("13988110004");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("my-pass-1");
        Screens.click(login.findViewById(R.id.tv_login));
        // The login screen finishes once it has started the main screen, which the assertion below
        // checks.
        Screens.waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
