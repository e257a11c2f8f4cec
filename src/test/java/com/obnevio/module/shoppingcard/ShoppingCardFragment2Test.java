/*
 * Tests the shopping cart tab of the main screen against test mall endpoints. Carts are filled on
 * the server before the tab opens, and the test waits until the list's single group holds the
 * expected lines. Taps on quantity, remove and check boxes are then verified on both the server's
 * cart and the on-screen total. Checkout passes only the picked lines. An empty cart shows
 * recommendations, and a visitor who buys one is sent to log in.
 */
package com.obnevio.module.shoppingcard;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obnevio.module.MainActivity;
import com.obnevio.module.bean.responsebean.HomeEverydayBean;
import com.obnevio.module.mall.purchase.MallPurchaseActivity2;
import com.obnevio.module.view.activity.LoginActivity;
import com.obnevio.shared.util.AppSession;

import com.obnevio.testing.HomeSupport;
import com.obnevio.testing.MallSupport;
import com.obnevio.testing.Screens;
import com.yiyanjia.dsdorg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.MallEndpoints;
import standin.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The shopping cart (ShoppingCardFragment2, tab 3 of MainActivity). */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCardFragment2Test {

    /**
     * Set by openCart, which each test calls first. price and the later taps read the main screen
     * from it.
     */
    private MainActivity main;

    private ExpandableListView openCart() {
        main = HomeSupport.openMain();
        main.selectTab(MainActivity.TAB_CART);
        // The list is returned at once, before the cart loads, so callers wait on its adapter.
        ExpandableListView list = main.findViewById(R.id.elv);
        return list;
    }

    /** The row of the cart's line, as the list shows it (scrolled to). */
    private static View line(ExpandableListView list, int index) {
        // Settles first so the list reflects the latest data. It then maps child index of group 0
        // to a flat position and subtracts the first visible position. For example, child 1 sits
        // at flat 2 after the group row, so with the top at 0 it is child view 2. A line scrolled
        // off screen yields null and fails the assertion.
        Screens.settle();
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, index));
        View row = list.getChildAt(flat - list.getFirstVisiblePosition());
        assertNotNull("line " + index + " not shown", row);
        Screens.scrollTo(row);
        return row;
    }

    private static String name(View line) {
        return ((TextView) line.findViewById(R.id.tv_good_name)).getText().toString();
    }

    /**
     * Reads the total shown for the picked lines.
     */
    private static String price(MainActivity main) {
        return ((TextView) main.findViewById(R.id.tv_price)).getText().toString();
    }

    @Test
    public void cartLinesChangeAndGoToCheckout() {
        Users.User user = MallSupport.signIn("13900000031");
        // G1 is listed at 1999, 1799 and 1599, and two of it go in, while G2 goes in once.
        MallEndpoints.putInCart(user, MallSupport.addGoods("G1", "水光仪", "C100", "1999", "1799", "1599", 10, 1), 2);
        MallEndpoints.putInCart(user, MallSupport.addGoods("G2", "美容床", "C100", "899", "799", "699", 5, 1), 1);
        ExpandableListView list = openCart();
        Screens.waitFor(() -> list.getExpandableListAdapter().getGroupCount() > 0 && list.getExpandableListAdapter().getChildrenCount(0) == 2);
        assertEquals("水光仪", name(line(list, 0)));
        assertEquals("2", ((TextView) line(list, 0).findViewById(R.id.tv_number)).getText().toString());
        // one more of the first line
        Screens.click(line(list, 0).findViewById(R.id.tv_add));
        // The server's first cart entry is G1, and its orderSum rising from 2 to 3 shows the add
        // reached the server.
        Screens.waitFor(() -> MallEndpoints.cartOf(user).get(0).get("orderSum").getAsInt() == 3);
        // the second line leaves the cart
        Screens.click(line(list, 1).findViewById(R.id.iv_remove));
        Screens.waitFor(() -> MallEndpoints.cartOf(user).size() == 1);
        Screens.waitFor(() -> list.getExpandableListAdapter().getChildrenCount(0) == 1);
        // the picked line, priced for the user's grade, goes to checkout
        Screens.click(line(list, 0).findViewById(R.id.cb));
        // One picked line of 3 at 1999 gives 3 × 1999 = 5997.00. So the first of G1's three listed
        // prices applies to this user.
        assertEquals("¥5997.00", price(main));
        assertNotNull(Screens.withText(main.findViewById(R.id.cl_gopay), "去结算"));
        Screens.click(main.findViewById(R.id.cl_gopay));
        MallPurchaseActivity2 checkout = Screens.next(main, MallPurchaseActivity2.class);
        @SuppressWarnings("unchecked")
        List<HomeEverydayBean.DataBean.DataArrayBean> entities = (ArrayList<HomeEverydayBean.DataBean.DataArrayBean>)
                checkout.getIntent().getSerializableExtra("entitys");
        assertEquals(1, entities.size());
        assertEquals("G1", entities.get(0).getHomeshopId());
        assertEquals(3, entities.get(0).getOrderSum());
        assertEquals("G1-1", entities.get(0).getSku());
    }

    @Test
    public void uncheckingTheCartUnpicksAllItsLines() {
        Users.User user = MallSupport.signIn("13900000034");
        MallEndpoints.putInCart(user, MallSupport.addGoods("G1", "水光仪", "C100", "1999", "1799", "1599", 10, 1), 1);
        MallEndpoints.putInCart(user, MallSupport.addGoods("G2", "美容床", "C100", "899", "799", "699", 5, 1), 1);
        ExpandableListView list = openCart();
        Screens.waitFor(() -> list.getExpandableListAdapter().getGroupCount() > 0 && list.getExpandableListAdapter().getChildrenCount(0) == 2);
        Screens.settle();
        // Flat position 0 is the group row, so this is the cart-wide box. Ticking it picks both
        // lines for 1999 + 899 = 2898.00.
        Screens.click(list.getChildAt(0 - list.getFirstVisiblePosition()).findViewById(R.id.cb));
        assertEquals("¥2898.00", price(main));
        Screens.settle();
        // The second tap on the same box unpicks every line, bringing the total to 0.00, and
        // checkout then refuses.
        Screens.click(list.getChildAt(0 - list.getFirstVisiblePosition()).findViewById(R.id.cb));
        assertEquals("¥0.00", price(main));
        Screens.click(main.findViewById(R.id.cl_gopay));
        assertEquals("您的购物车没有商品", Screens.latestToast());
    }

    @Test
    public void removingThePickedLastLineClearsTheTotal() {
        Users.User user = MallSupport.signIn("13900000035");
        MallEndpoints.putInCart(user, MallSupport.addGoods("G1", "水光仪", "C100", "1999", "1799", "1599", 10, 1), 1);
        ExpandableListView list = openCart();
        Screens.waitFor(() -> list.getExpandableListAdapter().getGroupCount() > 0 && list.getExpandableListAdapter().getChildrenCount(0) == 1);
        // The only line is picked, so the total is its single price of 1999.00.
        Screens.click(line(list, 0).findViewById(R.id.cb));
        assertEquals("¥1999.00", price(main));
        Screens.click(line(list, 0).findViewById(R.id.iv_remove));
        Screens.waitFor(() -> MallEndpoints.cartOf(user).isEmpty());
        // With the last line gone the group disappears, and the total falls back to 0.00 instead
        // of keeping the removed line's price.
        Screens.waitFor(() -> list.getExpandableListAdapter().getGroupCount() == 0);
        assertEquals("¥0.00", price(main));
    }

    @Test
    public void emptyCartShowsRecommendationsAndRefusesCheckout() {
        MallSupport.signIn("13900000032");
        // The goods exist but are not in the cart, so they only show up among the recommendations.
        MallSupport.addGoods("G1", "水光仪", "C100", "1999", "1799", "1599", 10, 1);
        openCart();
        Screens.waitFor(() -> Screens.visibleTexts(main).contains("水光仪"));
        assertTrue(main.findViewById(R.id.empty_view).isShown());
        Screens.click(main.findViewById(R.id.cl_gopay));
        assertEquals("您的购物车没有商品", Screens.latestToast());
    }

    @Test
    public void visitorBuyingARecommendationIsSentToLogIn() {
        MallSupport.signIn("13900000033");
        MallSupport.addGoods("G1", "水光仪", "C100", "1999", "1799", "1599", 10, 1);
        // An empty token makes the user a visitor while the goods stay on the server.
        AppSession.setToken("");
        openCart();
        // Buying the first recommendation starts the login screen, which is what Screens.started
        // looks for.
        HomeSupport.clickRow(main.findViewById(R.id.rv), 0, R.id.tv_go_buy);
        Screens.started(main, LoginActivity.class);
    }
}
