/*
 * A Robolectric test for changing the address of an unpaid order, seeded in MallEndpoints with two
 * addresses and one unpaid order for a signed-in user. It opens the order list and taps the second
 * bottom button of the first order to start SelectAddrActivity. The other address is picked
 * through AddressListActivity in select mode, and that screen's result is delivered back by hand.
 * Confirming is refused while the order's own address is shown and succeeds after the pick,
 * leaving the same order id with the new address.
 */
package com.obnevio.module.view.activity.mine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obnevio.module.order.OrderListActivity;
import com.obnevio.module.order.OrderPageFragment;

import com.obnevio.testing.HomeSupport;
import com.obnevio.testing.MallSupport;
import com.obnevio.testing.Screens;
import com.yiyanjia.dsdorg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import standin.MallEndpoints;
import standin.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Change the address of an unpaid order (SelectAddrActivity from my orders). */
@RunWith(RobolectricTestRunner.class)
public class SelectAddrActivityTest {

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void unpaidOrderGetsAnotherAddress() {
        Users.User user = MallSupport.signIn("13900000061");
        MallEndpoints.addAddress(user, "张三", "13900000061", "广东省深圳市南山区", "科技园1号");
        // The id returned for the second address is kept to find it in the order's takeAddress
        // after the change.
        String home = MallEndpoints.addAddress(user, "李四", "13900000062", "北京市海淀区", "中关村2号");
        String order = MallEndpoints.addOrder(user,
                MallSupport.addGoods("G1", "水光仪", "C100", "1999", "1799", "1599", 10, 1), "G1-1", 1, MallEndpoints.UNPAID);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class);
        OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class, start).setup().get();
        // Fragment 0 of the order list's manager is read as the all-orders page, whose row 0 is
        // the seeded order.
        OrderPageFragment all = (OrderPageFragment) orders.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = all.getView().findViewById(R.id.rv);
        HomeSupport.clickRow(list, 0, R.id.tv_bottom_btn2);
        SelectAddrActivity change = Screens.next(orders, SelectAddrActivity.class);
        assertEquals("张三", text(change, R.id.tv_name));
        // the order's own address is no change
        Screens.click(change.findViewById(R.id.tv_sure));
        assertEquals("请先修改地址收货地址", Screens.latestToast());
        // pick the other address from the list
        Screens.click(change.findViewById(R.id.include_head));
        Intent pickIntent = Screens.started(change, AddressListActivity.class);
        // The pick list is started with select set to true; in that mode a row click finishes the
        // list with a result, as checked below.
        assertTrue(pickIntent.getBooleanExtra("select", false));
        AddressListActivity pick = Robolectric.buildActivity(AddressListActivity.class, pickIntent).setup().get();
        // Row 1 is the second stored address, 李四.
        HomeSupport.clickRow(pick.findViewById(R.id.rv), 1, R.id.root);
        assertTrue(pick.isFinishing());
        // The pick result is passed back with the same intent the change screen started, so its
        // request code matches.
        shadowOf(change).receiveResult(pickIntent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertEquals("李四", text(change, R.id.tv_name));
        Screens.click(change.findViewById(R.id.tv_sure));
        Screens.waitFor(change::isFinishing);
        assertEquals("修改地址成功", Screens.latestToast());
        Map<String, Object> changed = MallEndpoints.ordersOf(user).get(0);
        // takeAddress is compared as text: it must contain the picked address id and no longer the
        // first contact's name.
        assertTrue(String.valueOf(changed.get("takeAddress")).contains(home));
        assertFalse(String.valueOf(changed.get("takeAddress")).contains("张三"));
        assertEquals(order, changed.get("shopOrderId"));
    }
}
