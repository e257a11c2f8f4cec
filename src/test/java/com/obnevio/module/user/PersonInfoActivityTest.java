/*
 * Covers the profile screen, which takes the user as a "person" extra. It opens the edit screen
 * for result 9, and the edit screen opens the trade list for result 1001. The trade list returns
 * the picked trade with result code 200, which the test hands back to the edit screen by hand.
 * Saving finishes the edit screen with RESULT_OK and stores the values, which the test then reads
 * from the server's profile and teacher records. Other tests check the required-field order (name,
 * sex, trade) and that publishing the talent card swaps the publish button for rescind.
 */
package com.obnevio.module.user;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obnevio.module.bean.responsebean.UserInfoEntity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.testing.AccountSupport;
import com.obnevio.testing.Screens;
import com.yiyanjia.dsdorg.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;

import standin.AccountEndpoints;
import standin.BusinessServer;
import standin.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** View and edit my profile (Mine → avatar → 个人中心 → 编辑). */
@RunWith(RobolectricTestRunner.class)
public class PersonInfoActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        BusinessServer.start();
        AccountEndpoints.addTrade("美容");
        // Two trades are added once for the whole class; the trade list waits for exactly 2 rows,
        // and row 1 is the second one added.
        AccountEndpoints.addTrade("美发");
    }

    /** A logged-in user, with the id the Mine tab keeps in the session. */
    private static Users.User loggedIn(String phone) {
        return AccountSupport.loggedIn(phone, "secret");
    }

    /** The user as the Mine tab has it from getUserInfo, passed on as the "person" extra. */
    private static UserInfoEntity.DataBean person(Users.User user) {
        // Goes through the outer UserInfoEntity as {"data":[{"userId":...}]} and takes element 0,
        // the shape getUserInfo returns.
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(Collections.singletonMap("data", Collections.singletonList(
                Collections.singletonMap("userId", user.userId)))), UserInfoEntity.class).getData().get(0);
    }

    private static PersonInfoActivity open(Users.User user) {
        UserInfoEntity.DataBean person = person(user);
        person.setPhone(user.phone);
        // Sex is given as "0"; after the woman box is checked, the saved value is "2".
        person.setSex("0");
        Intent intent = new Intent().putExtra("person", person);
        return Robolectric.buildActivity(PersonInfoActivity.class, intent).setup().get();
    }

    @Test
    public void profileIsEditedAndSaved() {
        Users.User user = loggedIn("13988110501");
        PersonInfoActivity info = open(user);
        // The profile fills in asynchronously, so the test polls until the phone field shows the
        // user's phone.
        Screens.waitFor(() -> user.phone.equals(((TextView) info.findViewById(R.id.phoneTv)).getText().toString()));

        Screens.click(info.findViewById(R.id.tv_right_text));
        ShadowActivity.IntentForResult edit = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(9, edit.requestCode);
        // Robolectric does not link separately built activities, so the edit screen is built from
        // the captured intent.
        PersonSetActivity set = Robolectric.buildActivity(PersonSetActivity.class, edit.intent).setup().get();
        // The test types only after the reload, so its values are set after the loaded ones.
        waitForReload(user);
        ((TextView) set.findViewById(R.id.nickname_edit)).setText("周美丽");
        ((CheckBox) set.findViewById(R.id.womanCheck)).setChecked(true);

        // 行业 comes from the trade list screen
        Screens.click(set.findViewById(R.id.rl_trade));
        ShadowActivity.IntentForResult pick = shadowOf(set).getNextStartedActivityForResult();
        assertEquals(1001, pick.requestCode);
        SelectTradeActivity trades = Robolectric.buildActivity(SelectTradeActivity.class, pick.intent).setup().get();
        RecyclerView list = (RecyclerView) trades.findViewById(R.id.rv);
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertFalse(Screens.visibleTexts(trades).contains("加载中..."));
        // Row index 1 is the second trade added, "美发", which the trade field then shows.
        Screens.click(Screens.row(list, 1).findViewById(R.id.root));
        assertTrue(trades.isFinishing());
        assertEquals(200, shadowOf(trades).getResultCode());
        // The result (code 200, not RESULT_OK) is delivered by hand, since the two screens are
        // unlinked.
        shadowOf(set).receiveResult(pick.intent, 200, shadowOf(trades).getResultIntent());
        assertEquals("美发", ((TextView) set.findViewById(R.id.tv_trade)).getText().toString());

        Screens.click(set.findViewById(R.id.tv_commit));
        Screens.waitFor(set::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());
        assertEquals("周美丽", AccountEndpoints.profileField(user, "realName"));
        assertEquals("2", AccountEndpoints.profileField(user, "sex"));
        assertEquals("美发", AccountEndpoints.teacherField(user, "teacherIndustry"));
        // The one name typed is saved both as the profile's realName and as the teacher's
        // teacherName.
        assertEquals("周美丽", AccountEndpoints.teacherField(user, "teacherName"));
    }

    @Test
    public void nameSexAndTradeAreRequired() {
        Users.User user = loggedIn("13988110502");
        PersonInfoActivity info = open(user);
        Screens.click(info.findViewById(R.id.tv_right_text));
        PersonSetActivity set = Robolectric.buildActivity(PersonSetActivity.class,
                shadowOf(info).getNextStartedActivityForResult().intent).setup().get();
        waitForReload(user);
        ((TextView) set.findViewById(R.id.nickname_edit)).setText("");
        Screens.click(set.findViewById(R.id.tv_commit));
        // The checks run in a fixed order (name, then sex, then trade), so each field is filled
        // only after its toast appears.
        assertEquals("姓名不能为空", Screens.latestToast());
        ((TextView) set.findViewById(R.id.nickname_edit)).setText("周美丽");
        Screens.click(set.findViewById(R.id.tv_commit));
        assertEquals("姓别不能为空", Screens.latestToast());
        ((CheckBox) set.findViewById(R.id.man)).setChecked(true);
        Screens.click(set.findViewById(R.id.tv_commit));
        assertEquals("行业不能为空", Screens.latestToast());
        assertFalse(set.isFinishing());
        // No save reached the server, so realName is still unset.
        assertEquals(null, AccountEndpoints.profileField(user, "realName"));
    }

    @Test
    public void publishingTheTalentCardShowsTheRescindButton() {
        Users.User user = loggedIn("13988110503");
        PersonInfoActivity info = open(user);
        Screens.click(info.findViewById(R.id.tv_publish));
        // the card is saved as published, reloaded, and only "撤销" is offered from then on
        Screens.waitFor(() -> !info.findViewById(R.id.tv_publish).isShown());
        // Publishing stores isCancel "0" in the teacher record; after the reload the screen offers
        // only the rescind button.
        assertEquals("0", AccountEndpoints.teacherField(user, "isCancel"));
        assertTrue(info.findViewById(R.id.tv_rescind).isShown());
        // nothing covers the page once the answers are in
        Screens.waitFor(() -> !Screens.visibleTexts(info).contains("加载中..."));
        assertFalse(Screens.visibleTexts(info).contains("加载失败，请稍后重试"));
    }

    /** The edit screen reloads the user when it opens (and keeps the phone in AppSession.phone). */
    private static void waitForReload(Users.User user) {
        // Polls AppSession.phone, which the edit screen sets once its reload of the user is done.
        Screens.waitFor(() -> user.phone.equals(AppSession.phone));
    }
}
