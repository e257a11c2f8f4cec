/*
 * Checks the logistics screen reached from the order list's to-receive tab. Each test first seeds
 * a signed-in user, a goods item and one order through the test endpoints. It then opens the
 * screen by tapping that order's second bottom button. The test waits for fields the screen fills
 * in after it loads before it asserts on them.
 */
package com.obnevio.module.order;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obnevio.testing.HomeSupport;
import com.obnevio.testing.MallSupport;
import com.obnevio.testing.Screens;
import com.yiyanjia.dsdorg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import standin.MallEndpoints;
import standin.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Track an order's logistics (OrderLogisticsActivity from my orders, tab 待收货). */
@RunWith(RobolectricTestRunner.class)
public class OrderLogisticsActivityTest {

    /**
     * Starts the order list on tab 3 and picks the page fragment whose ARG_TIMELINE_TYPE is also
     * 3. The final get() throws if no such fragment was attached, so the test fails here. Row 0 is
     * tapped, so each test must leave exactly one order on that tab.
     */
    private static OrderLogisticsActivity openFromOrders() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class);
        start.putExtra("turnPosition", 3);
        OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class, start).setup().get();
        OrderPageFragment toReceive = (OrderPageFragment) orders.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OrderPageFragment && f.getArguments().getInt("ARG_TIMELINE_TYPE") == 3)
                .findFirst().get();
        RecyclerView list = toReceive.getView().findViewById(R.id.rv);
        HomeSupport.clickRow(list, 0, R.id.tv_bottom_btn2);
        return Screens.next(orders, OrderLogisticsActivity.class);
    }

    private static String text(OrderLogisticsActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void shippedOrderShowsItsStations() {
        Users.User user = MallSupport.signIn("13900000071");
        Map<String, Object> goods = MallSupport.addGoods("G1", "水光仪", "C100", "1999", "1799", "1599", 10, 1);
        String order = MallEndpoints.addOrder(user, goods, "G1-1", 1, MallEndpoints.TO_SHIP);
        MallEndpoints.ship(order, "顺丰速运", "SF1234567890", "深圳已揽收", "2024-03-01 10:00", "北京已签收", "2024-03-02 18:30");
        OrderLogisticsActivity logistics = openFromOrders();
        // Polling on the tracking number means the carrier name and the stations are read only
        // once the loaded data is on screen.
        Screens.waitFor(() -> "SF1234567890".equals(text(logistics, R.id.tv_logistics_id)));
        assertEquals("顺丰速运", text(logistics, R.id.tv_person_name));
        List<String> texts = Screens.visibleTexts(logistics);
        // Passing the whole text list as the message shows what was visible when a station is
        // missing.
        assertTrue(texts.toString(), texts.contains("深圳已揽收") && texts.contains("北京已签收"));
        assertTrue(texts.contains("2024-03-02 18:30"));
    }

    @Test
    public void orderWithoutTrackingSaysSo() {
        Users.User user = MallSupport.signIn("13900000072");
        Map<String, Object> goods = MallSupport.addGoods("G1", "水光仪", "C100", "1999", "1799", "1599", 10, 1);
        // The order goes straight to TO_RECEIVE with no ship call, so it has no carrier or
        // stations to show.
        MallEndpoints.addOrder(user, goods, "G1-1", 1, MallEndpoints.TO_RECEIVE);
        OrderLogisticsActivity logistics = openFromOrders();
        Screens.waitFor(() -> "暂无物流信息".equals(text(logistics, R.id.empting_text)));
        assertTrue(logistics.findViewById(R.id.empty_view).isShown());
    }
}
