/*
 * Runs checkout from the cart: the first line of the cart is ticked, the pay button opens
 * MallPurchaseActivity2, and the purchase is placed against MallEndpoints. The cases follow the
 * order the screen checks things in: the purchase notice must be ticked, then an address must
 * exist, then the chosen payment is tried. The records MallEndpoints keeps (orders, payments,
 * cart) show what was sent. None of the payments completes, so each placed order stays unpaid and
 * the checkout screen stays open.
 */
package com.obnevio.module.mall.purchase;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.obnevio.module.MainActivity;

import com.obnevio.testing.HomeSupport;
import com.obnevio.testing.MallSupport;
import com.obnevio.testing.Screens;
import com.yiyanjia.dsdorg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import standin.MallEndpoints;
import standin.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Checkout (MallPurchaseActivity2 as the cart opens it); the payment ends unpaid. */
@RunWith(RobolectricTestRunner.class)
public class MallPurchaseActivity2Test {

    /** The cart's first line picked and sent to checkout. */
    private static MallPurchaseActivity2 checkout() {
        MainActivity main = HomeSupport.openMain();
        main.selectTab(MainActivity.TAB_CART);
        ExpandableListView list = main.findViewById(R.id.elv);
        // getChildView below needs at least one group, which exists only once the cart has loaded.
        Screens.waitFor(() -> list.getExpandableListAdapter().getGroupCount() > 0);
        // The line's view is built from the adapter directly, so its checkbox can be clicked even
        // if the list has not laid it out.
        View line = list.getExpandableListAdapter().getChildView(0, 0, false, null, list);
        Screens.click(line.findViewById(R.id.cb));
        // Only ticked lines go to checkout, which is why the checkbox is clicked first.
        Screens.click(main.findViewById(R.id.cl_gopay));
        return Screens.next(main, MallPurchaseActivity2.class);
    }

    private static String text(MallPurchaseActivity2 screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void orderIsPlacedAndWeChatLeavesItUnpaid() {
        Users.User user = MallSupport.signIn("13900000041");
        // Two of the same goods in one cart line, with no grade set, so the retail price 1999
        // applies.
        MallEndpoints.putInCart(user, MallSupport.addGoods("G1", "水光仪", "C100", "1999", "1799", "1599", 10, 1), 2);
        MallEndpoints.addAddress(user, "张三", "13900000041", "广东省深圳市南山区", "科技园1号");
        MallPurchaseActivity2 checkout = checkout();
        Screens.waitFor(() -> text(checkout, R.id.tv_name).equals("张三"));
        assertFalse(Screens.visibleTexts(checkout).contains("加载中..."));
        assertEquals("广东省深圳市南山区科技园1号", text(checkout, R.id.tv_addr));
        // Total = 2 × 1999 = 3998, shown with two decimals.
        assertEquals("¥3998.00", text(checkout, R.id.tv_money));
        // Ticks the purchase notice, without which buying is refused (see
        // checkoutRulesStopTheOrder).
        Screens.click(checkout.findViewById(R.id.tv_check));
        Screens.click(checkout.findViewById(R.id.product_buyNow));
        // The order exists once a payment record appears, so the order checks wait on that.
        Screens.waitFor(() -> MallEndpoints.payments().size() == 1);
        List<Map<String, Object>> orders = MallEndpoints.ordersOf(user);
        assertEquals(1, orders.size());
        assertEquals("1", orders.get(0).get("isSucceed"));
        // shopNumber carries the cart line's quantity of 2.
        assertEquals(2, orders.get(0).get("shopNumber"));
        assertEquals("WXPay", MallEndpoints.payments().get(0).get("payType"));
        assertEquals(false, MallEndpoints.payments().get(0).get("paid"));
        // Placing the order empties the cart of the line that was bought.
        assertEquals(0, MallEndpoints.cartOf(user).size());
        // no WeChat here: the screen stays and nothing reports the order paid
        Screens.waitFor(() -> true);
        // With no payment result ever reported, the screen must not close itself.
        assertFalse(checkout.isFinishing());
    }

    @Test
    public void balanceCantPayAndAlipayLeavesTheOrderUnpaid() {
        Users.User user = MallSupport.signIn("13900000042");
        MallEndpoints.putInCart(user, MallSupport.addGoods("G1", "水光仪", "C100", "1999", "1799", "1599", 10, 1), 1);
        MallEndpoints.addAddress(user, "张三", "13900000042", "广东省深圳市南山区", "科技园1号");
        MallPurchaseActivity2 checkout = checkout();
        Screens.waitFor(() -> text(checkout, R.id.tv_name).equals("张三"));
        Screens.click(checkout.findViewById(R.id.tv_check));
        // the choices are named, and one is chosen by tapping its row
        View screen = checkout.getWindow().getDecorView();
        assertTrue(Screens.visibleTexts(checkout).containsAll(Arrays.asList("微信支付", "支付宝支付", "提交订单")));
        // With no tap at all, iv_s2 is the checked choice.
        assertTrue(((RadioButton) checkout.findViewById(R.id.iv_s2)).isChecked());
        // the balance (none) can't pay
        Screens.click(MallSupport.payChoice(screen, "余额支付("));
        Screens.click(checkout.findViewById(R.id.product_buyNow));
        assertEquals("余额不足！", Screens.latestToast());
        // The refusal happens on the client: no order reaches MallEndpoints.
        assertEquals(0, MallEndpoints.ordersOf(user).size());
        Screens.click(MallSupport.payChoice(screen, "支付宝支付"));
        // Tapping a row checks its own button and clears the others, as iv_s1 shows.
        assertTrue(((RadioButton) checkout.findViewById(R.id.iv_s5)).isChecked());
        assertFalse(((RadioButton) checkout.findViewById(R.id.iv_s1)).isChecked());
        Screens.click(checkout.findViewById(R.id.product_buyNow));
        Screens.waitFor(() -> MallEndpoints.payments().size() == 1);
        assertEquals("AliPay", MallEndpoints.payments().get(0).get("payType"));
        // The order is placed and its payment recorded as AliPay, yet the screen stays open
        // because nothing confirms payment.
        assertEquals("1", MallEndpoints.ordersOf(user).get(0).get("isSucceed"));
        assertFalse(checkout.isFinishing());
    }

    @Test
    public void checkoutRulesStopTheOrder() {
        Users.User user = MallSupport.signIn("13900000043");
        // No address is added, so the address rule can be reached after the notice rule.
        MallEndpoints.putInCart(user, MallSupport.addGoods("G1", "水光仪", "C100", "1999", "1799", "1599", 10, 1), 1);
        MallPurchaseActivity2 checkout = checkout();
        // Checks before the first load ends could hit the loading state rather than the rules.
        Screens.waitFor(() -> !Screens.visibleTexts(checkout).contains("加载中..."));
        // the purchase notice must be accepted
        Screens.click(checkout.findViewById(R.id.product_buyNow));
        // The notice rule is checked before the address, so this toast comes first even though
        // both are unmet.
        assertEquals("请仔细阅读并勾选\"仪器购买须知\"", Screens.latestToast());
        Screens.click(checkout.findViewById(R.id.tv_check));
        // no shipping address yet
        Screens.click(checkout.findViewById(R.id.product_buyNow));
        assertEquals("请添加收货信息", Screens.latestToast());
        // Neither refusal places an order.
        assertEquals(0, MallEndpoints.ordersOf(user).size());
    }
}
