/*
 * Tests the settings screen for a signed-in user. The looper is drained after setup so rows are
 * laid out before use. Each row is checked to be visible, to have a height and to carry its word
 * before it is tapped. One test opens Bluetooth settings and ends a session stored in AppSession,
 * and another logs out and checks that the session's token and user id are gone.
 */
package com.obnevio.module.setting;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.obnevio.module.view.activity.LoginActivity;
import com.obnevio.module.view.activity.bluetooth.BTHomeActivity_S;
import com.obnevio.shared.util.AppSession;
import com.obnevio.testing.AccountSupport;
import com.obnevio.testing.Screens;
import com.yiyanjia.dsdorg.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.BusinessServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Bluetooth settings, ending a Bluetooth session, and logout (Mine → 设置). */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        BusinessServer.start();
    }

    private static SettingActivity open() {
        AccountSupport.loggedIn("13988110901", "secret");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Idling the main looper runs work posted during setup, so the layout checks in shownWith
        // see final sizes.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The row of the screen is laid out and shows the word. */
    private static View shownWith(SettingActivity activity, int id, String word) {
        View row = activity.findViewById(id);
        // A height above zero holds only after layout, so this also catches rows that are visible
        // but not yet measured.
        assertTrue(row.isShown() && row.getHeight() > 0);
        // The word doubles as the failure message, naming the label that was missing.
        assertNotNull(word, Screens.withText(row, word));
        return row;
    }

    @Test
    public void bluetoothSettingsOpenAndASessionEnds() {
        SettingActivity activity = open();
        Screens.click(shownWith(activity, R.id.layout6, "蓝牙设置"));
        assertEquals(BTHomeActivity_S.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A Bluetooth address is stored so there is a session to end.
        AppSession.setBtAddress("00:11:22:33:44:55");
        Screens.click(shownWith(activity, R.id.layout7, "结束蓝牙工作"));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Only the positive action ends the session. The address is accepted as cleared when it is
        // null or empty.
        Screens.click(dialog.getActionButton(DialogAction.POSITIVE));
        assertEquals("蓝牙工作已关闭", Screens.latestToast());
        assertTrue(AppSession.getBtAddress() == null || AppSession.getBtAddress().isEmpty());
    }

    @Test
    public void logoutClearsTheSessionAndOpensLogin() {
        SettingActivity activity = open();
        Screens.click(shownWith(activity, R.id.textViewLogOut, "退出登录"));
        // The login screen is the next activity started, and the session check follows that start.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(AppSession.getToken() == null || AppSession.getToken().isEmpty());
        assertTrue(AppSession.getUserId() == null || AppSession.getUserId().isEmpty());
    }
}
