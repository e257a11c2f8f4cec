/*
 * Tests that push deliveries from XGPushStandIn and JPushStandIn reach the app's receivers and
 * have visible effects: a row in the "notification" table read through DBOpenHelper, broadcasts
 * recorded by the shadow application, or notifications posted to the shadowed NotificationManager.
 * Each test delivers a push, calls idle() so the main looper runs the queued broadcast handling,
 * and only then asserts. Tests share no state beyond the application taken from
 * RuntimeEnvironment.
 */
package com.obnevio.shared.receiver;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import com.obnevio.shared.DBOpenHelper;
import com.obnevio.shared.service.InitializeService;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The background receivers: XG notifications kept for the message centre, JPush pushes shown. */
@RunWith(RobolectricTestRunner.class)
public class PushReceiversTest {

    /**
     * Runs every task queued on the main looper; without it the receivers would not yet have
     * handled the broadcasts and the assertions would see nothing stored, sent or shown.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void shownXgNotificationIsStoredAndTheListIsTold() {
        Application app = RuntimeEnvironment.getApplication();
        XGPushStandIn.notificationShowed(app, 4001L, "提现到账", "您的提现已到账", null,
                "com.obnevio.module.messages.MessagesActivity2");
        idle();
        // A query with all nulls returns every column of every row, so a count of 1 means the
        // single shown notification made exactly one row.
        try (Cursor row = new DBOpenHelper(app).getReadableDatabase().query("notification", null, null, null,
                null, null, null)) {
            assertEquals(1, row.getCount());
            row.moveToFirst();
            assertEquals(4001L, row.getLong(row.getColumnIndex("msg_id")));
            assertEquals("提现到账", row.getString(row.getColumnIndex("title")));
            assertEquals("您的提现已到账", row.getString(row.getColumnIndex("content")));
            assertEquals("com.obnevio.module.messages.MessagesActivity2", row.getString(row.getColumnIndex("activity")));
            // The time is only checked for its shape (four-digit year, then month, day, hours,
            // minutes and seconds), since its value depends on when the test runs.
            assertTrue(row.getString(row.getColumnIndex("update_time")).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        }
        // Every recorded broadcast is checked, and |= keeps the flag true once any one of them has
        // the list-update action, whatever order they were sent in.
        boolean told = false;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            told |= "com.obnevio.module.UPDATE_LISTVIEW".equals(sent.getAction());
        }
        assertTrue(told);
    }

    @Test
    public void jpushStartsWithTheAppAndShowsItsNotifications() {
        Application app = RuntimeEnvironment.getApplication();
        // MyApplication.onCreate started the init service; run it as Android would.
        Intent init = shadowOf(app).getNextStartedService();
        assertNotNull(init);
        assertEquals(InitializeService.class.getName(), init.getComponent().getClassName());
        // handleIntent runs the service's work at once on the test thread; the push is delivered
        // only after that, as on a device where the service has already run.
        Robolectric.buildIntentService(InitializeService.class, init).handleIntent();
        idle();
        JPushStandIn.notification(app, "新品上架", "水光仪限时特惠", "{\"shopId\":\"G1\"}");
        idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // size() counts the notifications currently posted, so 1 means the JPush push was turned
        // into exactly one shown notification.
        assertEquals(1, shadowOf(manager).size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("新品上架", shadowOf(shown).getContentTitle().toString());
        assertEquals("水光仪限时特惠", shadowOf(shown).getContentText().toString());
    }

    @Test
    public void tappingAnXgNotificationClearsAllShownNotifications() {
        Application app = RuntimeEnvironment.getApplication();
        // Two notifications are posted first, so clearing all of them can be seen as the count
        // going from 2 to 0.
        JPushStandIn.notification(app, "新品上架", "水光仪限时特惠", null);
        JPushStandIn.notification(app, "活动提醒", "会员日开始了", null);
        idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(2, shadowOf(manager).size());
        // The click carries a JSON array naming the activity to open; the last argument is null.
        XGPushStandIn.notificationClicked(app, 4002L, "提现到账", "您的提现已到账",
                "[{\"Activity\":\"com.obnevio.module.messages.MessagesActivity2\"}]", null);
        idle();
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void anXgNotificationReachesMyXgPushReceiver() {
        Application app = RuntimeEnvironment.getApplication();
        XGPushStandIn.notificationShowed(app, 4003L, "提现到账", "您的提现已到账", null, null);
        idle();
        boolean reached = false;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            // Only broadcasts with the XG receiver action are kept; for each one the shadow lists
            // the registered receivers that match it, and the test passes if any of them is a
            // MyXGPushReceiver.
            if (XGPushBaseReceiver.ACTION.equals(sent.getAction())) {
                for (BroadcastReceiver receiver : shadowOf(app).getReceiversForIntent(sent)) {
                    reached |= receiver instanceof MyXGPushReceiver;
                }
            }
        }
        assertTrue(reached);
    }
}
