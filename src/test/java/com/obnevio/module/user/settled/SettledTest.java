/*
 * Walks through the store settle-in flow. The password login's settle-in entry opens the
 * invitation-code step, which checks the code with the server. It then opens the base-info step,
 * passing the inviter's userId as "userReferrer". Filling that step and skipping photos registers
 * the store, logs it in and opens the main screen; the new store joins the inviter's company.
 * Other tests check refusals: an empty or unknown code, missing base-info fields, an empty store
 * area, and a photos step without its licence, store photo and two indoor photos. Those tests open
 * the base-info step directly with a "code" extra. The helpers share the setup: openCodeStep, then
 * pickRegion inside fillBaseInfo.
 */
package com.obnevio.module.user.settled;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.obnevio.module.MainActivity;
import com.obnevio.module.user.Password_LoginActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.testing.AccountSupport;
import com.obnevio.testing.Screens;
import com.yalantis.ucrop.UCrop;
import com.yiyanjia.dsdorg.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.AccountEndpoints;
import standin.BusinessServer;
import standin.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Settle a store in with an invitation code (Password login → 入驻). */
@RunWith(RobolectricTestRunner.class)
public class SettledTest {

    @BeforeClass
    public static void startServer() throws Exception {
        BusinessServer.start();
    }

    /** The invitation-code step as the password login screen's "入驻" opens it. */
    private static SettledCodeActivity openCodeStep() {
        // Permissions are granted first, so the login screen sets up without stopping on a
        // request.
        AccountSupport.grantPermissions();
        Password_LoginActivity login = Robolectric.buildActivity(Password_LoginActivity.class).setup().get();
        Screens.click(login.findViewById(R.id.tv_settled));
        Intent next = shadowOf(login).getNextStartedActivity();
        // The started intent is checked before use, so a wrong target fails here and not later in
        // setup.
        assertEquals(SettledCodeActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(SettledCodeActivity.class, next).setup().get();
    }

    /** Picks the store's region in the picker that tapping the region field opens. */
    private static void pickRegion(SettledBaseInfoActivity infoStep) {
        Screens.click(infoStep.findViewById(R.id.et_getLoacation));
        // The region field opens a picker dialog, and confirming it keeps the picker's current
        // choice.
        Screens.clickInDialog("确定");
    }

    /** Fills the base-info step the way the user does. */
    private static void fillBaseInfo(SettledBaseInfoActivity infoStep, String phone, String password) {
        Screens.type(infoStep, R.id.tv_comm_name, "新店");
        pickRegion(infoStep);
        Screens.type(infoStep, R.id.et_getLoacation_detail, "体育西路1号");
        Screens.type(infoStep, R.id.tv_p_name, "陈晨");
        Screens.type(infoStep, R.id.et_phone, phone);
        Screens.click(infoStep.findViewById(R.id.timeBtn));
        // The test waits both for the server to hold a code for this phone and for the sent toast,
        // then types the server's own code so verification passes.
        Screens.waitFor(() -> AccountEndpoints.smsCode(phone) != null
                && "已发向手机发送验证码".equals(Screens.latestToast()));
        Screens.type(infoStep, R.id.et_count, AccountEndpoints.smsCode(phone));
        Screens.type(infoStep, R.id.et_pwd, password);
        // Area 120, staff 8 and rooms 4 fill the numeric fields; one test later clears the area to
        // see its check.
        Screens.type(infoStep, R.id.ed_storeSurare, "120");
        Screens.type(infoStep, R.id.ed_staffCount, "8");
        Screens.type(infoStep, R.id.ed_roomCount, "4");
    }

    @Test
    public void storeSettlesInUnderItsInviter() {
        // The inviter is a store created on the server, with its own company and invitation code.
        Users.User inviter = AccountEndpoints.addStore("13988110701", "inviter", "总店", "林总");
        SettledCodeActivity codeStep = openCodeStep();
        Screens.type(codeStep, R.id.ed_invite, inviter.invitationCode);
        Screens.click(codeStep.findViewById(R.id.tv_next));
        // The code is checked with the server asynchronously, so the test polls until the next
        // screen is started.
        Screens.waitFor(() -> shadowOf(codeStep).peekNextStartedActivity() != null);
        Intent info = shadowOf(codeStep).getNextStartedActivity();
        assertEquals(SettledBaseInfoActivity.class.getName(), info.getComponent().getClassName());
        // The next step carries the inviter's userId, not the invitation code.
        assertEquals(inviter.userId, info.getStringExtra("userReferrer"));

        SettledBaseInfoActivity infoStep = Robolectric.buildActivity(SettledBaseInfoActivity.class, info).setup().get();
        fillBaseInfo(infoStep, "13988110702", "settled1");
        // 跳过: register without the photos step
        Screens.click(infoStep.findViewById(R.id.tv_skip));
        // Registration is asynchronous; the main screen starts only after the server accepts the
        // store.
        Screens.waitFor(() -> shadowOf(infoStep).peekNextStartedActivity() != null);

        assertEquals(MainActivity.class.getName(), shadowOf(infoStep).getNextStartedActivity().getComponent().getClassName());
        Users.User store = Users.byPhone("13988110702");
        assertEquals("settled1", store.password);
        // The new store's token becomes the session token, so it is logged in at once.
        assertEquals(store.token, AppSession.getToken());
        assertEquals("新店", AccountEndpoints.profileField(store, "commercialName"));
        // the new store joins its inviter's company
        assertEquals(AccountEndpoints.profileField(inviter, "companyId"), AccountEndpoints.profileField(store, "companyId"));
        assertEquals("总店", AccountEndpoints.profileField(store, "companyName"));
    }

    @Test
    public void anEmptyOrUnknownInvitationCodeIsRefused() {
        SettledCodeActivity codeStep = openCodeStep();
        Screens.type(codeStep, R.id.ed_invite, "");
        Screens.click(codeStep.findViewById(R.id.tv_next));
        // An empty code is refused locally, with the field's own hint as the toast.
        assertEquals(((TextView) codeStep.findViewById(R.id.ed_invite)).getHint().toString(), Screens.latestToast());

        Screens.type(codeStep, R.id.ed_invite, "NOSUCHCODE");
        Screens.click(codeStep.findViewById(R.id.tv_next));
        // An unknown code reaches the server, which refuses it; the toast arrives asynchronously.
        Screens.waitFor(() -> "邀请码不存在".equals(Screens.latestToast()));
        assertNull(shadowOf(codeStep).getNextStartedActivity());
        // the refusal leaves the step usable: no loading state covers it
        assertFalse(Screens.visibleTexts(codeStep).contains("加载中..."));
    }

    @Test
    public void theBaseInfoStepChecksItsFields() {
        AccountSupport.grantPermissions();
        // The step is opened directly with a "code" extra, skipping the code step.
        Intent info = new Intent().putExtra("code", "888888");
        SettledBaseInfoActivity infoStep = Robolectric.buildActivity(SettledBaseInfoActivity.class, info).setup().get();
        // The store name is checked first, so an otherwise empty form stops there.
        Screens.click(infoStep.findViewById(R.id.tv_skip));
        assertEquals("请输入店铺名称", Screens.latestToast());
        Screens.type(infoStep, R.id.tv_comm_name, "新店");
        // no region chosen yet: the region field's own prompt refuses
        Screens.click(infoStep.findViewById(R.id.tv_skip));
        assertEquals("请选择地区", Screens.latestToast());
        pickRegion(infoStep);
        Screens.type(infoStep, R.id.et_getLoacation_detail, "体育西路2号");
        Screens.type(infoStep, R.id.tv_p_name, "陈晨");
        Screens.type(infoStep, R.id.et_phone, "13988110703");
        // No code was requested for this phone, so 000000 is refused and no user is created.
        Screens.type(infoStep, R.id.et_count, "000000");
        Screens.click(infoStep.findViewById(R.id.tv_skip));
        assertEquals("验证码错误，请重新输入", Screens.latestToast());
        assertFalse(infoStep.isFinishing());
        assertNull(Users.byPhone("13988110703"));
    }

    @Test
    public void anEmptyStoreAreaIsRefusedWithItsPrompt() {
        AccountSupport.grantPermissions();
        Intent info = new Intent().putExtra("code", "888888");
        SettledBaseInfoActivity infoStep = Robolectric.buildActivity(SettledBaseInfoActivity.class, info).setup().get();
        fillBaseInfo(infoStep, "13988110705", "settled5");
        // Every field is filled, then only the area is cleared, so the refusal comes from the area
        // alone.
        Screens.type(infoStep, R.id.ed_storeSurare, "");
        // The area is checked on 下一步 (tv_next) before the photos step can start.
        Screens.click(infoStep.findViewById(R.id.tv_next));
        assertEquals("请输入店铺面积", Screens.latestToast());
        assertNull(shadowOf(infoStep).getNextStartedActivity());
        assertFalse(infoStep.isFinishing());
    }

    @Test
    public void thePhotosStepWantsALicenceAStorePhotoAndTwoIndoorPhotos() {
        AccountSupport.grantPermissions();
        Intent info = new Intent().putExtra("code", "888888");
        SettledBaseInfoActivity infoStep = Robolectric.buildActivity(SettledBaseInfoActivity.class, info).setup().get();
        fillBaseInfo(infoStep, "13988110704", "settled4");
        // 下一步: the photos step
        Screens.click(infoStep.findViewById(R.id.tv_next));
        Screens.waitFor(() -> shadowOf(infoStep).peekNextStartedActivity() != null);
        Intent photos = shadowOf(infoStep).getNextStartedActivity();
        assertEquals(SettledPitchAcitvity.class.getName(), photos.getComponent().getClassName());
        SettledPitchAcitvity pitch = Robolectric.buildActivity(SettledPitchAcitvity.class, photos).setup().get();

        // The photos step checks in order: licence, store photo, then at least 2 indoor photos.
        Screens.click(pitch.findViewById(R.id.tv_commit));
        assertEquals("请上传营业执照图片", Screens.latestToast());
        Screens.click(pitch.findViewById(R.id.iv_yyzz));
        // The licence photo comes back as a "photo_path" extra from the screen that tapping the
        // licence field starts.
        shadowOf(pitch).receiveResult(shadowOf(pitch).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("photo_path", "/sdcard/licence.jpg"));
        Screens.click(pitch.findViewById(R.id.tv_commit));
        assertEquals("请上传门店照片", Screens.latestToast());

        // the store photo is picked, then cropped
        Screens.click(pitch.findViewById(R.id.iv_mdzp));
        // The store photo takes two results: the picker returns a "uri" string, then the crop
        // screen returns UCrop.EXTRA_OUTPUT_URI.
        shadowOf(pitch).receiveResult(shadowOf(pitch).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("uri", "file:///sdcard/DCIM/shop.jpg"));
        shadowOf(pitch).receiveResult(shadowOf(pitch).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.parse("file:///sdcard/crop/store.jpg")));
        Screens.click(pitch.findViewById(R.id.tv_commit));
        assertEquals("最少上传2张室内照片", Screens.latestToast());
        // Each refusal stops before registering, so no user exists for the phone.
        assertNull(Users.byPhone("13988110704"));
    }
}
