/*
 * Drives the product-sharing screen opened from the home tab's tool row 6, seeding two goods
 * types, a brand and three goods in HomeEndpoints. openTypeTab checks the title, waits for the two
 * type tabs and switches to the second. It hands back the first FindInstrumentFragment that has a
 * view, and returns the activity through a one-element array. One test checks that the tab lists
 * its two goods and that a row opens GoodsShowActivity2 with its shopId; the other checks that a
 * visitor who taps buy is sent to LoginActivity.
 */
package com.obnevio.module.view.activity.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obnevio.module.MainActivity;
import com.obnevio.module.mall.detail.goods.GoodsShowActivity2;
import com.obnevio.module.view.activity.LoginActivity;
import com.obnevio.module.view.fragment.home.FindInstrumentFragment;
import com.obnevio.testing.Screens;
import com.yiyanjia.dsdorg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.HomeEndpoints;

import static com.obnevio.testing.HomeSupport.addGoods;
import static com.obnevio.testing.HomeSupport.clickRow;
import static com.obnevio.testing.Screens.next;
import static com.obnevio.testing.HomeSupport.openMain;
import static com.obnevio.testing.HomeSupport.signIn;
import static com.obnevio.testing.Screens.started;
import static com.obnevio.testing.HomeSupport.visitor;
import static com.obnevio.testing.Screens.waitForAtLeast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Find products (产品共享 on the home tab): goods tabs by type, their brands and goods. */
@RunWith(RobolectricTestRunner.class)
public class FindInstrumentActivityTest {

    /**
     * Both shop types share parentId 1003. G181 and G182 belong to T2, while G183 belongs to T9,
     * which is not a seeded type, so the T2 tab must list exactly two goods.
     */
    private static void seedProducts() {
        HomeEndpoints.add(HomeEndpoints.SHOP_TYPE, "parentId", "1003", "typeId", "T0", "typeName", "推荐");
        HomeEndpoints.add(HomeEndpoints.SHOP_TYPE, "parentId", "1003", "typeId", "T2", "typeName", "仪器");
        HomeEndpoints.add(HomeEndpoints.BRAND, "typeId", "1003", "brandsId", "B1", "brandsName", "美肤宝");
        addGoods("G181", "小气泡美容仪", "typeId", "T2");
        addGoods("G182", "热玛吉", "typeId", "T2");
        addGoods("G183", "洗脸巾", "typeId", "T9");
    }

    /** 产品共享 on the home tab, then the goods tab "仪器". */
    private static FindInstrumentFragment openTypeTab(FindInstrumentActivity[] screen) {
        // The caller's one-element array receives the activity, since the method itself returns
        // the fragment and callers need both.
        MainActivity main = openMain();
        RecyclerView tools = main.findViewById(R.id.rv_tools);
        clickRow(tools, 6, R.id.root);
        FindInstrumentActivity find = next(main, FindInstrumentActivity.class);
        screen[0] = find;
        assertEquals("产品共享", ((TextView) find.findViewById(R.id.tv_title)).getText().toString());
        ViewPager pager = find.findViewById(R.id.vp);
        // The two seeded types give two pages; page 1 is the "仪器" tab (T2).
        Screens.waitFor(() -> pager.getAdapter().getCount() == 2);
        pager.setCurrentItem(1, false);
        Screens.waitFor(() -> typeTab(find) != null);
        return typeTab(find);
    }

    /**
     * Returns the first FindInstrumentFragment that has a view, whichever page it sits on, or null
     * while none does.
     */
    private static FindInstrumentFragment typeTab(FindInstrumentActivity find) {
        for (Fragment fragment : find.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FindInstrumentFragment && fragment.getView() != null) {
                return (FindInstrumentFragment) fragment;
            }
        }
        return null;
    }

    @Test
    public void typeTabListsItsGoodsAndOpensOne() {
        signIn("13800001801");
        seedProducts();
        FindInstrumentActivity[] screen = new FindInstrumentActivity[1];
        FindInstrumentFragment tab = openTypeTab(screen);
        RecyclerView goods = tab.getView().findViewById(R.id.rv2);
        waitForAtLeast(goods, 2);
        assertEquals(2, goods.getAdapter().getItemCount());
        // Position 1 is expected to be G182, and the detail screen must receive that shopId.
        clickRow(goods, 1, R.id.root);
        Intent detail = started(screen[0], GoodsShowActivity2.class);
        assertEquals("G182", detail.getStringExtra("shopId"));
    }

    @Test
    public void visitorWhoBuysIsSentToLogin() {
        // No one is signed in here, so tapping a row's buy button must start LoginActivity instead
        // of buying.
        visitor();
        seedProducts();
        FindInstrumentActivity[] screen = new FindInstrumentActivity[1];
        FindInstrumentFragment tab = openTypeTab(screen);
        RecyclerView goods = tab.getView().findViewById(R.id.rv2);
        clickRow(goods, 0, R.id.tv_go_buy);
        assertNotNull(started(screen[0], LoginActivity.class));
    }
}
