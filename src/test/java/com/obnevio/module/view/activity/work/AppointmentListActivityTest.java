/*
 * Drives the store's appointment list in Robolectric against the server that WorkEndpoints fills.
 * Each test signs an owner in, adds one appointment on the server, opens the list with open(),
 * finds a tab's RecyclerView with tab() and acts on its rows. appointment() reads the store's
 * first appointment back from the server, which works because each test adds exactly one. The
 * first test takes one appointment from state 0 (to accept) to 2 (accepted) and then to 3 (done),
 * with a wrong consume code in between. The other two cover cancelling (state 6) and the time
 * shown on the detail page.
 */
package com.obnevio.module.view.activity.work;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.obnevio.module.view.activity.mine.AppointmentStateActivity;
import com.obnevio.module.view.fragment.work.AppointmentpageFragment;
import com.obnevio.testing.Screens;
import com.obnevio.testing.WorkSupport;
import com.yiyanjia.dsdorg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.GregorianCalendar;
import java.util.Map;

import standin.Users;
import standin.WorkEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The store's appointments (预约管理): accept, complete with the customer's code, cancel. */
@RunWith(RobolectricTestRunner.class)
public class AppointmentListActivityTest {

    /** The list of one tab: 0 to accept, 1 accepted, 2 done. */
    /** The list as the workbench opens it, once its first answer has come. */
    private static AppointmentListActivity open() {
        // A one-element array, because a lambda cannot assign a local variable. The start inside
        // the lambda writes the screen here, so it can be returned after the selectmake request
        // has been answered.
        AppointmentListActivity[] screen = new AppointmentListActivity[1];
        Screens.answered("appclientmake/selectmake", () -> screen[0] = Screens.start(AppointmentListActivity.class));
        Screens.settle();
        return screen[0];
    }

    private static RecyclerView tab(AppointmentListActivity list, int timelineType) {
        for (Fragment fragment : list.getSupportFragmentManager().getFragments()) {
            // Tabs are matched by their fragment's ARG_TIMELINE_TYPE argument, not by pager
            // position. A type with no such fragment among the manager's fragments ends in the
            // AssertionError below.
            if (fragment instanceof AppointmentpageFragment && fragment.getArguments().getInt("ARG_TIMELINE_TYPE") == timelineType) {
                return fragment.getView().findViewById(R.id.rv);
            }
        }
        throw new AssertionError("no tab " + timelineType);
    }

    private static Map<String, Object> appointment(String store) {
        // get(0) is the only appointment each test adds, so this map shows its current server
        // state.
        return WorkEndpoints.appointments(store).get(0);
    }

    /** Types the eight digits into the consume-code dialog; the last one sends them. */
    private static void enterCode(String code) {
        // The boxes are filled in order, one character per child at the same index, so the code
        // must not be longer than the number of boxes.
        ViewGroup boxes = Screens.dialog().getWindow().getDecorView().findViewById(R.id.verificationCodeInput);
        for (int i = 0; i < code.length(); i++) {
            ((EditText) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        }
    }

    @Test
    public void acceptsAnAppointmentThenCompletesItWithTheCustomersCode() {
        Users.User owner = WorkSupport.signInOwner("13820000091", "美丽人生");
        String store = WorkSupport.store(owner);
        // Integer division drops the time of day from the epoch milliseconds, leaving the start of
        // the current UTC day; adding one day and two hours gives 02:00 UTC tomorrow. Example: now
        // = 1,000,000,000 ms truncates to 950,400,000, and 950,400,000 + 86,400,000 + 7,200,000 =
        // 1,044,000,000. The appointment ends one hour (3,600,000 ms) later.
        long tomorrowTen = System.currentTimeMillis() / 86400000L * 86400000L + 86400000L + 2 * 3600000L;
        String makeId = WorkEndpoints.addAppointment(store, "王芳", "13911130001", owner.userId, "张店长",
                tomorrowTen, tomorrowTen + 3600000L, "水光补水");
        AppointmentListActivity list = open();
        RecyclerView toAccept = tab(list, 0);
        Screens.waitForRows(toAccept, 1);
        assertTrue(Screens.rowTexts(toAccept, 0).contains("王芳"));
        assertTrue(Screens.rowTexts(toAccept, 0).contains("水光补水"));
        // counts of the tab: all, then today, tomorrow and the day after
        assertEquals("1", ((TextView) list.findViewById(R.id.tv_num_1)).getText().toString());

        // tv_do on a to-accept row accepts it, but the server changes only after the dialog's 确定
        // is clicked inside the affirmmake wait.
        Screens.clickRow(toAccept, 0, R.id.tv_do);
        Screens.answered("appclientmake/affirmmake", () -> Screens.clickInDialog("确定"));
        assertEquals("2", appointment(store).get("state"));
        // Once accepted, the appointment leaves the to-accept tab, which empties.
        Screens.waitForRows(toAccept, 0);

        ((ViewPager) list.findViewById(R.id.my_viewpager)).setCurrentItem(1);
        // The tab of type 1 is looked up only after the pager has moved to page 1, and it lists
        // the appointment that is now in state 2.
        RecyclerView accepted = tab(list, 1);
        Screens.waitForRows(accepted, 1);
        Screens.clickRow(accepted, 0, R.id.tv_do);
        // the dialog's own cancel closes it
        Screens.click(Screens.dialog().findViewById(R.id.btn_cancel));
        assertFalse(Screens.dialog().isShowing());
        Screens.clickRow(accepted, 0, R.id.tv_do);
        // The wrong code is whichever of the two eight-digit strings differs from the real one, so
        // it never matches by chance.
        String wrong = "00000000".equals(WorkEndpoints.consumeCode(makeId)) ? "11111111" : "00000000";
        Screens.answered("appclientmake/affirmmake", () -> enterCode(wrong));
        assertEquals("消费码错误", Screens.latestToast());
        // A refused code leaves the appointment accepted on the server.
        assertEquals("2", appointment(store).get("state"));

        Screens.clickRow(accepted, 0, R.id.tv_do);
        Screens.answered("appclientmake/affirmmake", () -> enterCode(WorkEndpoints.consumeCode(makeId)));
        // The right code completes it: the state becomes 3 and the row leaves the accepted tab.
        assertEquals("3", appointment(store).get("state"));
        Screens.waitForRows(accepted, 0);
    }

    @Test
    public void cancelsAnAppointmentToAccept() {
        Users.User owner = WorkSupport.signInOwner("13820000092", "美丽人生");
        String store = WorkSupport.store(owner);
        long start = System.currentTimeMillis() + 86400000L;
        WorkEndpoints.addAppointment(store, "李娜", "13911130002", owner.userId, "张店长", start, start + 1800000L, "肩颈调理");
        AppointmentListActivity list = open();
        RecyclerView toAccept = tab(list, 0);
        Screens.waitForRows(toAccept, 1);
        Screens.clickRow(toAccept, 0, R.id.tv_cancel);
        Screens.answered("appclientmake/affirmmake", () -> Screens.clickInDialog("确定"));
        // Cancelling an appointment that is still to be accepted sets state 6 on the server.
        assertEquals("6", appointment(store).get("state"));
        Screens.waitForRows(toAccept, 0);
    }

    @Test
    public void anOpenedAppointmentShowsItsTimes() {
        Users.User owner = WorkSupport.signInOwner("13820000093", "美丽人生");
        // A fixed local date, so the expected text does not depend on today. 5,400,000 ms is 90
        // minutes, so a 10:00 start shows as 10:00-11:30.
        long start = new GregorianCalendar(2030, 0, 15, 10, 0).getTimeInMillis();
        WorkEndpoints.addAppointment(WorkSupport.store(owner), "赵敏", "13911130003", owner.userId, "张店长", start, start + 5400000L, "面部护理");
        AppointmentListActivity list = open();
        RecyclerView toAccept = tab(list, 0);
        Screens.waitForRows(toAccept, 1);
        // Clicking the row body (R.id.root) rather than its buttons opens
        // AppointmentStateActivity.
        Screens.clickRow(toAccept, 0, R.id.root);
        AppointmentStateActivity state = Screens.next(list, AppointmentStateActivity.class);
        assertEquals("2030-01-15 10:00-11:30", Screens.text(state, R.id.tv_order_time));
    }
}
