/*
 * Robolectric tests for the order list. open starts OrderListActivity on a tab through the
 * turnPosition extra. page finds that tab's list through the OrderPageFragment whose
 * ARG_TIMELINE_TYPE equals the tab, and state, rowOf and order read rows and stored orders back.
 * Tabs 0 to 4 are 全部, 待付款, 待发货, 待收货 and 待评价, as the last test checks. The tests pay through
 * OrderPayDialog, cancel and confirm receipt through MaterialDialog confirms, and also cover the
 * shipping reminder, the detail screen's date and the tab strip's spacing.
 */
package com.obnevio.module.order;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.obnevio.shared.widget.dialog.OrderPayDialog;

import com.obnevio.testing.HomeSupport;
import com.obnevio.testing.MallSupport;
import com.obnevio.testing.Screens;
import com.yiyanjia.dsdorg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

import standin.MallEndpoints;
import standin.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My orders (OrderListActivity as the Mine tab's order shortcuts start it). */
@RunWith(RobolectricTestRunner.class)
public class OrderListActivityTest {

    /** The order list on a tab, as OrderListActivity.start(context, tab) opens it. */
    private static OrderListActivity open(int tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class);
        intent.putExtra("turnPosition", tab);
        // setup takes the activity through create, start and resume, so its pages exist before
        // page is called.
        return Robolectric.buildActivity(OrderListActivity.class, intent).setup().get();
    }

    /** The list of the tab's page. */
    private static RecyclerView page(OrderListActivity orders, int tab) {
        // Pages are matched by their argument, not by their position in the fragment list.
        OrderPageFragment page = (OrderPageFragment) orders.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OrderPageFragment && f.getArguments().getInt("ARG_TIMELINE_TYPE") == tab)
                .findFirst().get();
        return page.getView().findViewById(R.id.rv);
    }

    private static String state(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_state))
                .getText().toString();
    }

    private static void confirm() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    private static Map<String, Object> order(Users.User user, String id) {
        // Picks the stored order with the given shopOrderId.
        return MallEndpoints.ordersOf(user).stream().filter(o -> id.equals(o.get("shopOrderId"))).findFirst().get();
    }

    @Test
    public void ordersByStateCancelPayAndReceive() {
        Users.User user = MallSupport.signIn("13900000051");
        Map<String, Object> goods = MallSupport.addGoods("G1", "水光仪", "C100", "1999", "1799", "1599", 10, 1);
        String received = MallEndpoints.addOrder(user, goods, "G1-1", 1, MallEndpoints.TO_RECEIVE);
        String unpaid = MallEndpoints.addOrder(user, goods, "G1-1", 2, MallEndpoints.UNPAID);
        OrderListActivity orders = open(0);
        RecyclerView all = page(orders, 0);
        MallSupport.waitForRows(all, 2);
        // The unpaid order, added second, is row 0 and the order awaiting receipt is row 1, and
        // the rest of the test relies on that order.
        assertEquals("待付款", state(all, 0));
        assertEquals("待收货", state(all, 1));
        // The unpaid tab holds only the single unpaid order.
        assertEquals(1, page(orders, 1).getAdapter().getItemCount());
        // pay the unpaid order by WeChat: no WeChat here, it stays unpaid
        HomeSupport.clickRow(all, 0, R.id.tv_bottom_btn1);
        payByWeChat();
        Screens.waitFor(() -> MallEndpoints.payments().size() == 1);
        // The request is recorded with payType WXPay while the stored order stays UNPAID.
        assertEquals("WXPay", MallEndpoints.payments().get(0).get("payType"));
        assertEquals(MallEndpoints.UNPAID, order(user, unpaid).get("isSucceed"));
        // cancel it
        HomeSupport.clickRow(all, 0, R.id.tv_bottom_btn3);
        confirm();
        // The row's label is awaited, and the stored state is then CLOSED.
        Screens.waitFor(() -> "已关闭".equals(state(all, 0)));
        assertEquals(MallEndpoints.CLOSED, order(user, unpaid).get("isSucceed"));
        // confirm receipt of the other: the review screen opens
        HomeSupport.clickRow(all, 1, R.id.tv_bottom_btn1);
        confirm();
        // The stored state moves from TO_RECEIVE to TO_REVIEW.
        Screens.waitFor(() -> MallEndpoints.TO_REVIEW.equals(order(user, received).get("isSucceed")));
        // the screen opens once the app has the server's answer
        Screens.waitFor(() -> shadowOf(orders).peekNextStartedActivity() != null);
        Intent review = Screens.started(orders, OrderEvaluateActivity.class);
        // The review screen receives the received order's id as shopOrderId.
        assertEquals(received, review.getStringExtra("shopOrderId"));
    }

    /** The row of the order of the given count ("X2"). */
    private static int rowOf(RecyclerView list, String count) {
        // Compares the tv_num text at each adapter position, so it works whatever order the rows
        // take, but every row must be bound.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (count.equals(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_num)).getText().toString())) {
                return i;
            }
        }
        // Fails the test when no row shows that count.
        throw new AssertionError("no order " + count);
    }

    private static void payByWeChat() {
        // The dialog is reached through its static instance, the one the last pay tap opened.
        OrderPayDialog pay = OrderPayDialog.instance;
        // Selects the 微信支付 choice in the dialog's view tree, then taps pay.
        Screens.click(MallSupport.payChoice(pay.getWindow().getDecorView(), "微信支付"));
        Screens.click(pay.findViewById(R.id.tv_pay));
    }

    @Test
    public void payingOnAnotherTabPaysTheOrderTappedThere() {
        Users.User user = MallSupport.signIn("13900000055");
        Map<String, Object> goods = MallSupport.addGoods("G1", "水光仪", "C100", "1999", "1799", "1599", 10, 1);
        String one = MallEndpoints.addOrder(user, goods, "G1-1", 1, MallEndpoints.UNPAID);
        String two = MallEndpoints.addOrder(user, goods, "G1-1", 2, MallEndpoints.UNPAID);
        OrderListActivity orders = open(0);
        RecyclerView all = page(orders, 0);
        MallSupport.waitForRows(all, 2);
        // The row is found by its count, X1 being the order of quantity 1.
        HomeSupport.clickRow(all, rowOf(all, "X1"), R.id.tv_bottom_btn1);
        payByWeChat();
        Screens.waitFor(() -> MallEndpoints.payments().size() == 1);
        // The first payment names order one.
        assertEquals(one, MallEndpoints.payments().get(0).get("shopOrderId"));
        // the other order, from the unpaid tab
        ((android.support.v4.view.ViewPager) orders.findViewById(R.id.my_viewpager)).setCurrentItem(1);
        RecyclerView unpaid = page(orders, 1);
        MallSupport.waitForRows(unpaid, 2);
        HomeSupport.clickRow(unpaid, rowOf(unpaid, "X2"), R.id.tv_bottom_btn1);
        payByWeChat();
        Screens.waitFor(() -> MallEndpoints.payments().size() == 2);
        // The second payment must name order two, the one tapped on tab 1, not the order paid
        // earlier from tab 0.
        assertEquals(two, MallEndpoints.payments().get(1).get("shopOrderId"));
    }

    @Test
    public void remindingShippingOnlyTellsTheUser() {
        Users.User user = MallSupport.signIn("13900000052");
        Map<String, Object> goods = MallSupport.addGoods("G1", "水光仪", "C100", "1999", "1799", "1599", 10, 1);
        MallEndpoints.addOrder(user, goods, "G1-1", 1, MallEndpoints.TO_SHIP);
        OrderListActivity orders = open(2);
        RecyclerView toShip = page(orders, 2);
        MallSupport.waitForRows(toShip, 1);
        assertEquals("待发货", state(toShip, 0));
        HomeSupport.clickRow(toShip, 0, R.id.tv_bottom_btn1);
        // Running the main looper forward 500 ms lets posted work run before the toast is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("已提醒卖家尽快发货，客官请耐心等待~", Screens.latestToast());
        // The reminder changes nothing stored: the state stays TO_SHIP.
        assertEquals(MallEndpoints.TO_SHIP, MallEndpoints.ordersOf(user).get(0).get("isSucceed"));
    }

    @Test
    public void orderDetailShowsTheCreationDateAsText() {
        Users.User user = MallSupport.signIn("13900000054");
        MallEndpoints.addOrder(user, MallSupport.addGoods("G1", "水光仪", "C100", "1999", "1799", "1599", 10, 1),
                "G1-1", 1, MallEndpoints.UNPAID);
        OrderListActivity orders = open(0);
        RecyclerView all = page(orders, 0);
        MallSupport.waitForRows(all, 1);
        // Tapping the row's root opens the detail screen.
        Screens.clickRow(all, 0, R.id.root);
        OrderDetailActivity detail = Screens.next(orders, OrderDetailActivity.class);
        // The creation time must read as digits in the yyyy-MM-dd HH:mm:ss shape, with a
        // four-digit year and two-digit fields.
        assertTrue(Screens.text(detail, R.id.tv_create_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void tabsShowTheStatesWithTheSpacingTheScreenSets() {
        MallSupport.signIn("13900000053");
        OrderListActivity orders = open(0);
        TabLayout tabs = orders.findViewById(R.id.my_sliding_tabs);
        // The tab views are the children of the TabLayout's first child, the strip.
        ViewGroup strip = (ViewGroup) tabs.getChildAt(0);
        // The spacing is applied only after layout, so the test waits until the first tab's left
        // padding is 0 before checking all five tabs.
        Screens.waitFor(() -> strip.getChildAt(0).getPaddingLeft() == 0);
        String[] states = {"全部", "待付款", "待发货", "待收货", "待评价"};
        for (int i = 0; i < states.length; i++) {
            assertEquals(states[i], tabs.getTabAt(i).getText().toString());
            View tab = strip.getChildAt(i);
            assertEquals(0, tab.getPaddingLeft());
            // Each tab has left padding 0 and margins of 10 on both sides, in the pixels
            // LayoutParams hold.
            assertEquals(10, ((LinearLayout.LayoutParams) tab.getLayoutParams()).leftMargin);
            assertEquals(10, ((LinearLayout.LayoutParams) tab.getLayoutParams()).rightMargin);
        }
    }
}
