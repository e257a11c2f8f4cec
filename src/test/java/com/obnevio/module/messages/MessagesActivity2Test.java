/*
 * Runs the message centre against MessageEndpoints, which holds notices, activities and profit
 * returns for the signed-in user. The centre fills its five rows from three separate requests, so
 * checks wait until each row's text has arrived. Opening a row starts MessageItemActivity2; it is
 * started by hand from the recorded Intent, and its result is fed back with receiveResult so the
 * centre reloads. Read state is checked both on the server (MessageEndpoints.isRead) and by the
 * visibility of the rows' new-markers.
 */
package com.obnevio.module.messages;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obnevio.module.messages.item.MessageItemActivity2;
import com.obnevio.shared.util.AppSession;
import com.obnevio.testing.HomeSupport;
import com.obnevio.testing.Screens;
import com.yiyanjia.dsdorg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.BusinessServer;
import standin.MessageEndpoints;
import standin.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message centre, opened by the bell of the tabs (no extras, request 333). */
@RunWith(RobolectricTestRunner.class)
public class MessagesActivity2Test {

    /**
     * One day in milliseconds, used to date messages before or after each other.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    private static MessagesActivity2 open() {
        return Screens.start(MessagesActivity2.class, new Intent(RuntimeEnvironment.getApplication(), MessagesActivity2.class));
    }

    /**
     * Waits until the list has position + 1 rows, so the view holder for that position is present.
     */
    private static View row(Activity screen, int list, int position) {
        RecyclerView rows = screen.findViewById(list);
        Screens.waitForAtLeast(rows, position + 1);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Lets the answers that were sent reach the screen. */
    private static void settle() {
        // Idles the main looper for 500 ms of wall-clock time; this has no condition to wait on,
        // so it is used where nothing on screen changes.
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
    }

    /**
     * A row counts as unread when its marker view is VISIBLE; GONE or INVISIBLE both count as
     * read.
     */
    private static boolean marked(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void userReadsANoticeAndItIsMarkedRead() {
        Users.User user = HomeSupport.signIn("13900001411");
        long now = System.currentTimeMillis();
        // Dated a day back; its id is kept to check later that the server marks it read.
        String notice = MessageEndpoints.addNotice(user, "1", "系统升级通知", "今晚零点系统升级", now - DAY, null);
        MessageEndpoints.addActivity("2", "双十二大促", "全场八折", now, "https://www.shop.example/a", null);
        MessageEndpoints.addBackProfit(user, "门店返润", "直推", "成功", "50", now);
        MessagesActivity2 centre = open();
        // the three sections arrive in separate answers
        Screens.waitFor(() -> "系统升级通知".equals(text(row(centre, R.id.rv_message, 0), R.id.tv_content))
                && "双十二大促".equals(text(row(centre, R.id.rv_message, 1), R.id.tv_content))
                && "门店返润".equals(text(row(centre, R.id.rv_message, 2), R.id.tv_content)));
        assertTrue(marked(row(centre, R.id.rv_message, 0), R.id.tv_new));
        // The state view is hidden once data has arrived.
        assertTrue(centre.stateView.getVisibility() != View.VISIBLE);
        assertEquals("双十二大促", text(row(centre, R.id.rv_message, 1), R.id.tv_content));
        assertTrue(marked(row(centre, R.id.rv_message, 1), R.id.tv_new));
        // Row 4 has no message of its kind here, so it shows the placeholder.
        assertEquals("暂无内容", text(row(centre, R.id.rv_message, 4), R.id.tv_content));

        HomeSupport.clickRow(centre.findViewById(R.id.rv_message), 0, R.id.root);
        // The centre only records the start; the item screen is then started from that Intent by
        // hand.
        Intent opened = Screens.started(centre, MessageItemActivity2.class);
        MessageItemActivity2 notices = Screens.start(MessageItemActivity2.class, opened);
        assertEquals("通知", ((TextView) notices.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("今晚零点系统升级", text(row(notices, R.id.rv_message_item, 0), R.id.tv_content));
        assertTrue(marked(row(notices, R.id.rv_message_item, 0), R.id.iv_new));
        HomeSupport.clickRow(notices.findViewById(R.id.rv_message_item), 0, R.id.root);
        MessageAcitivityDetailActivity detail = Screens.next(notices, MessageAcitivityDetailActivity.class);
        assertEquals("系统升级通知", ((TextView) detail.findViewById(R.id.tv_msg_title)).getText().toString());
        assertEquals("今晚零点系统升级", ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
        // Opening the detail is what marks the notice read on the server.
        Screens.waitFor(() -> MessageEndpoints.isRead(user, notice));
        // Back in the list, the row's marker goes once the notice is read.
        Screens.waitFor(() -> !marked(row(notices, R.id.rv_message_item, 0), R.id.iv_new));

        // back to the centre: the row is read now, and the badge count of notices is cleared
        AppSession.spareInt = 1;
        Screens.click(notices.findViewById(R.id.title_back));
        assertTrue(notices.isFinishing());
        // The centre's result is delivered by hand, which makes it reload its rows.
        shadowOf(centre).receiveResult(opened, shadowOf(notices).getResultCode(), shadowOf(notices).getResultIntent());
        Screens.waitFor(() -> !marked(row(centre, R.id.rv_message, 0), R.id.tv_new));
        assertEquals(0, AppSession.spareInt);
    }

    @Test
    public void theNoticeRowStaysUnreadWhileAnyMessageIsUnread() {
        Users.User user = HomeSupport.signIn("13900001414");
        long now = System.currentTimeMillis();
        // Going by the assertions, each kind of notice lands in its own row: this one in row 0,
        // the next in row 3 and the last in row 4.
        String notice = MessageEndpoints.addNotice(user, "4", "门店审核通过", "您的门店已通过审核", now - DAY, null);
        MessageEndpoints.addNotice(user, "2", "提现成功", "100元已到账", now, null);
        MessageEndpoints.addNotice(user, "3", "租用到期", "设备租用将于明日到期", now - 2 * DAY, null);
        MessagesActivity2 centre = open();
        // Row 3 is the last to be checked for text, so it is the one awaited; rows 0 and 4 are
        // then read directly.
        Screens.waitFor(() -> "提现成功".equals(text(row(centre, R.id.rv_message, 3), R.id.tv_content)));
        assertEquals("门店审核通过", text(row(centre, R.id.rv_message, 0), R.id.tv_content));
        assertEquals("租用到期", text(row(centre, R.id.rv_message, 4), R.id.tv_content));

        HomeSupport.clickRow(centre.findViewById(R.id.rv_message), 0, R.id.root);
        Intent opened = Screens.started(centre, MessageItemActivity2.class);
        MessageItemActivity2 notices = Screens.start(MessageItemActivity2.class, opened);
        HomeSupport.clickRow(notices.findViewById(R.id.rv_message_item), 0, R.id.root);
        Screens.waitFor(() -> MessageEndpoints.isRead(user, notice));
        // Added after the centre loaded, as a newer message of row 4's kind; the reload on return
        // must show it there instead of the older one.
        MessageEndpoints.addNotice(user, "3", "租用续费成功", "设备租用已续费一个月", now, null);
        Screens.click(notices.findViewById(R.id.title_back));
        shadowOf(centre).receiveResult(opened, shadowOf(notices).getResultCode(), shadowOf(notices).getResultIntent());
        Screens.waitFor(() -> "租用续费成功".equals(text(row(centre, R.id.rv_message, 4), R.id.tv_content)));
        // the cash and rent messages are unread, so the server's nread keeps the notice row marked
        assertTrue(marked(row(centre, R.id.rv_message, 0), R.id.tv_new));
        // Row 3's message was never opened, so it stays marked as well.
        assertTrue(marked(row(centre, R.id.rv_message, 3), R.id.tv_new));
    }

    @Test
    public void onlyActivitiesNotOpenedYetCountAsUnread() {
        HomeSupport.signIn("13900001412");
        long now = System.currentTimeMillis();
        String opened = MessageEndpoints.addActivity("2", "会员日", "满减", now - DAY, "https://www.shop.example/b", null);
        // An activity of this kind does not appear in the centre's rows.
        MessageEndpoints.addActivity("1", "首页横幅", "不在消息中心", now, "https://www.shop.example/c", null);
        // Caching the activity's id under its own id makes the centre treat it as already opened,
        // so its row is not marked.
        AppSession.saveCache(opened, opened);
        MessagesActivity2 centre = open();
        Screens.waitFor(() -> "会员日".equals(text(row(centre, R.id.rv_message, 1), R.id.tv_content)));
        assertTrue(!marked(row(centre, R.id.rv_message, 1), R.id.tv_new));

        String fresh = MessageEndpoints.addActivity("2", "新品试用", "免费领取", now, "https://www.shop.example/d", null);
        // A new centre is opened so the reload picks up the activity added after the first one
        // loaded.
        MessagesActivity2 again = open();
        Screens.waitFor(() -> "新品试用".equals(text(row(again, R.id.rv_message, 1), R.id.tv_content)));
        // The newest activity has never been opened, so row 1 is marked again.
        assertTrue(marked(row(again, R.id.rv_message, 1), R.id.tv_new));
        assertTrue(fresh.startsWith("F"));
    }

    @Test
    public void anExpiredSessionLeavesThePlaceholders() {
        Users.User user = HomeSupport.signIn("13900001413");
        MessageEndpoints.addNotice(user, "1", "系统升级通知", "今晚零点系统升级", System.currentTimeMillis(), null);
        // A new token makes the one the app holds stale, so the centre's requests are answered
        // without data.
        Users.newToken(user);
        // Answer counts are taken before opening so that only the centre's own requests are waited
        // for.
        int notices = BusinessServer.answered("appmsg/getmes");
        int activities = BusinessServer.answered("appfront/getmeslist");
        int profits = BusinessServer.answered("apprembs/getlist");
        MessagesActivity2 centre = open();
        Screens.waitFor(() -> BusinessServer.answered("appmsg/getmes") > notices
                && BusinessServer.answered("appfront/getmeslist") > activities
                && BusinessServer.answered("apprembs/getlist") > profits);
        // Once all three answers are counted, settle lets them reach the screen before the rows
        // are read.
        settle();
        // With no data, all five rows keep the placeholder.
        for (int i = 0; i < 5; i++) {
            assertEquals("暂无内容", text(row(centre, R.id.rv_message, i), R.id.tv_content));
        }
    }
}
