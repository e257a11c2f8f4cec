/*
 * Tests the 找卡项 flow from the home tab through card type and payment. openCard opens the card
 * list, taps the first card and returns its type screen. ordersOf narrows the server's orders to
 * one user. The tests cover claiming a free welfare card, and buying a card for a picked customer
 * with WeChat. They also cover a trial card paid with Alipay for the signed-in user. Finally they
 * check that paying needs a customer and a card still on the shelf, and that a welfare card can be
 * claimed only once.
 */
package com.obnevio.module.oncecard;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.obnevio.module.customer.CustomerFileActivity;
import com.obnevio.module.oncecard.pay.OnceCardPayActivity;
import com.obnevio.module.oncecard.type.OnceCardTypeActivity;
import com.obnevio.testing.CardSupport;
import com.obnevio.testing.CustomerSupport;
import com.obnevio.testing.Screens;
import com.yiyanjia.dsdorg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import standin.CardEndpoints;
import standin.CustomerEndpoints;
import standin.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Find the store's cards (Home 找卡项), claim a free welfare card, buy a card for a customer. */
@RunWith(RobolectricTestRunner.class)
public class OnceCardActivityTest {

    /** 找卡项 as the home tab opens it, then the tapped card's type screen. */
    private static OnceCardTypeActivity openCard(String projectName) {
        // Waits for at least one card, checks the wanted project is among the visible texts, then
        // taps row 0, so the card to open must be the first row.
        OnceCardActivity find = Screens.start(OnceCardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OnceCardActivity.class));
        RecyclerView rows = find.findViewById(R.id.rv);
        Screens.waitForAtLeast(rows, 1);
        assertTrue(Screens.visibleTexts(find).contains(projectName));
        Screens.clickRow(rows, 0, 0);
        OnceCardTypeActivity type = Screens.next(find, OnceCardTypeActivity.class);
        // The type screen's price rows load on their own, so at least one is awaited before the
        // screen is returned.
        Screens.waitForAtLeast(type.findViewById(R.id.rv), 1);
        return type;
    }

    /**
     * Keeps only orders whose userId equals the user's id; removeIf works on the list that
     * CardEndpoints.orders returned.
     */
    private static List<Map<String, Object>> ordersOf(Users.User user) {
        List<Map<String, Object>> orders = CardEndpoints.orders();
        orders.removeIf(order -> !user.userId.equals(order.get("userId")));
        return orders;
    }

    @Test
    public void claimsAFreeWelfareCard() {
        Users.User owner = CardSupport.signIn("13820000001");
        // An FLK card published with price 0 and count 3 is the free welfare card, whose button
        // reads 立即领取.
        CardSupport.publish(owner, "U塑", "U塑仪", "FLK", "0", "3", "0");
        OnceCardTypeActivity type = openCard("U塑");
        assertEquals("立即领取", Screens.text(type, R.id.tv_detail));

        Screens.click(type.findViewById(R.id.tv_detail));
        Screens.waitFor(type::isFinishing);
        assertEquals("领取成功", Screens.latestToast());
        Map<String, Object> card = ordersOf(owner).get(0);
        // Claiming records the order as already paid, with the published count of 3 carried over.
        assertEquals(true, card.get("paid"));
        assertEquals("3", card.get("projectCount"));
    }

    @Test
    public void buysACardForACustomerAndThePaymentStaysUnpaid() {
        Users.User owner = CardSupport.signIn("13820000002");
        // The same project is published twice with a different price and count, and the type
        // screen lists both as price rows.
        CardSupport.publish(owner, "肩颈护理", "肩颈仪", "LCK", "198", "10", "365");
        Map<String, Object> bigger = CardSupport.publish(owner, "肩颈护理", "肩颈仪", "LCK", "368", "20", "365");
        CustomerEndpoints.addCustomer(CustomerSupport.store(owner), "王芳", "13911120001", "2", 0, owner.userId, "店长");

        // one card for the two prices of the same care; the second price is picked
        OnceCardTypeActivity type = openCard("肩颈护理");
        RecyclerView prices = type.findViewById(R.id.rv);
        Screens.waitForAtLeast(prices, 2);
        Screens.clickRow(prices, 1, R.id.root);
        // The picked row shows as name(price元count次), so 368 and 20 give 肩颈护理(368元20次).
        assertEquals("肩颈护理(368元20次)", Screens.text(type, R.id.tv_select));
        Screens.click(type.findViewById(R.id.tv_detail));
        OnceCardPayActivity pay = Screens.next(type, OnceCardPayActivity.class);
        assertEquals("¥368", Screens.text(pay, R.id.tv_price));

        // the customer is picked from the store's customer list
        Screens.click(pay.findViewById(R.id.tv_select));
        CustomerFileActivity customers = Screens.next(pay, CustomerFileActivity.class);
        Screens.waitForAtLeast(customers.findViewById(R.id.rv), 1);
        Screens.clickRow(customers.findViewById(R.id.rv), 0, R.id.root);
        Screens.returnResult(pay, customers);
        // The picked customer shows as name, three spaces, then phone.
        assertEquals("王芳   13911120001", Screens.text(pay, R.id.tv_select));

        // WeChat pay: the order is placed and handed to WeChat, which can't pay it here
        Screens.click(pay.findViewById(R.id.tv_pay));
        // Paying with the default option places the order, and the test waits until it reaches the
        // server.
        Screens.waitFor(() -> !ordersOf(owner).isEmpty());
        Map<String, Object> order = ordersOf(owner).get(0);
        assertEquals(bigger.get("projectId"), order.get("projectId"));
        assertEquals("368", order.get("orderMoney"));
        assertEquals("王芳", order.get("clientName"));
        // The order holds an empty payType and paid false: it is placed but not paid.
        assertEquals("", order.get("payType"));
        assertEquals(false, order.get("paid"));
        // Idling the main looper runs pending tasks, after which the pay screen must still be open
        // and must not have started another screen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(pay.isFinishing());
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    @Test
    public void aTrialCardPaidWithAlipayIsForTheUserThemself() {
        Users.User owner = CardSupport.signIn("13820000005");
        CardSupport.publish(owner, "补水护理", "补水仪", "TYK", "9.9", "1", "0");
        OnceCardTypeActivity type = openCard("补水护理");
        Screens.click(type.findViewById(R.id.tv_detail));
        OnceCardPayActivity pay = Screens.next(type, OnceCardPayActivity.class);
        // rl_3 selects Alipay, which the order records as AliPay.
        Screens.click(pay.findViewById(R.id.rl_3));
        Screens.click(pay.findViewById(R.id.tv_pay));
        Screens.waitFor(() -> !ordersOf(owner).isEmpty());
        Map<String, Object> order = ordersOf(owner).get(0);
        assertEquals("AliPay", order.get("payType"));
        // With no customer picked, the TYK trial card's order names the signed-in user as the
        // client, by id and phone.
        assertEquals(owner.userId, order.get("clientId"));
        assertEquals("13820000005", order.get("clientPhone"));
    }

    @Test
    public void payingNeedsACustomerAndACardStillOnTheShelf() {
        Users.User owner = CardSupport.signIn("13820000003");
        // The published card map is kept so the test can change isPutaway later.
        Map<String, Object> card = CardSupport.publish(owner, "面部护理", "面部仪", "LCK", "99", "5", "0");
        OnceCardTypeActivity type = openCard("面部护理");
        Screens.click(type.findViewById(R.id.tv_detail));
        OnceCardPayActivity pay = Screens.next(type, OnceCardPayActivity.class);
        Screens.click(pay.findViewById(R.id.tv_pay));
        assertEquals("请选择客户", Screens.latestToast());

        // the store took the card off the shelf while the customer was being picked
        card.put("isPutaway", "1");
        Intent picked = new Intent().putExtra("clientId", "K1").putExtra("clientName", "李娜")
                .putExtra("clientPhone ", "13911120002");
        Screens.click(pay.findViewById(R.id.tv_select));
        // The customer result is delivered by hand with request code 101 and the client extras,
        // instead of going through the customer list.
        shadowOf(pay).receiveResult(shadowOf(pay).getNextStartedActivity(), 101, picked);
        Screens.click(pay.findViewById(R.id.tv_pay));
        Screens.waitFor(() -> "卡项不存在".equals(Screens.latestToast()));
        assertTrue(ordersOf(owner).isEmpty());
    }

    @Test
    public void aWelfareCardIsClaimedOnlyOnce() {
        Users.User owner = CardSupport.signIn("13820000004");
        CardSupport.publish(owner, "眼部护理", "眼部仪", "FLK", "0", "2", "0");
        OnceCardTypeActivity first = openCard("眼部护理");
        Screens.click(first.findViewById(R.id.tv_detail));
        Screens.waitFor(first::isFinishing);

        OnceCardTypeActivity again = openCard("眼部护理");
        Screens.click(again.findViewById(R.id.tv_detail));
        // A second claim of the same card fails with 领取失败, keeps the screen open and leaves just
        // one order.
        Screens.waitFor(() -> "领取失败".equals(Screens.latestToast()));
        assertFalse(again.isFinishing());
        assertEquals(1, ordersOf(owner).size());
    }
}
