/*
 * Seeds two stores in two cities of one province, with a price for each city, then walks from the
 * province list to its city list. A city unlocked for the user opens its store list and the store
 * preview. A locked city instead shows StoresPayDialog. The test picks a way to pay and confirms,
 * then checks the city order recorded by HomeEndpoints: it stays unpaid, so the dialog closes, and
 * a later tap asks to pay again without starting any screen.
 */
package com.obnevio.module.view.activity.home;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obnevio.shared.widget.dialog.StoresPayDialog;
import com.obnevio.testing.Screens;
import com.yiyanjia.dsdorg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import standin.HomeEndpoints;
import standin.Users;

import static com.obnevio.testing.Screens.click;
import static com.obnevio.testing.HomeSupport.clickRow;
import static com.obnevio.testing.Screens.start;
import static com.obnevio.testing.HomeSupport.signIn;
import static com.obnevio.testing.Screens.started;
import static com.obnevio.testing.Screens.waitForAtLeast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Find stores by province and city; a city not bought asks to pay for it, and the payment
 * ends unpaid (no wallet app here), so the city stays locked.
 */
@RunWith(RobolectricTestRunner.class)
public class FindStoreTest {

    /**
     * Each store carries its province and city names, which the city list and store list filter
     * on. The CITY_PRICE rows give 杭州市 30 and 宁波市 20.
     */
    private static void seedStores() {
        HomeEndpoints.add(HomeEndpoints.STORE, "commercialCode", "S1", "commName", "丽人美容院", "commAdd", "解放路1号",
                "provinceName", "浙江省", "cityName", "杭州市", "phone", "0571-1");
        HomeEndpoints.add(HomeEndpoints.STORE, "commercialCode", "S2", "commName", "悦颜会所", "commAdd", "人民路2号",
                "provinceName", "浙江省", "cityName", "宁波市", "phone", "0574-2");
        HomeEndpoints.add(HomeEndpoints.CITY_PRICE, "provinceName", "浙江省", "cityName", "杭州市", "price", "30");
        HomeEndpoints.add(HomeEndpoints.CITY_PRICE, "provinceName", "浙江省", "cityName", "宁波市", "price", "20");
    }

    /** 找店铺 as the home tab's tool starts it (start(0, "", ...)), then the province 浙江省. */
    private static FindStoreFilterActivity2 openCities() {
        // An empty provinceName with type 0 shows the province list, topped by 全国. Row 1 is
        // expected to be 浙江省, and the started Intent carries it on to a second
        // FindStoreFilterActivity2.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), FindStoreFilterActivity2.class);
        start.putExtra("provinceName", "");
        start.putExtra("type", 0);
        FindStoreFilterActivity2 provinces = Robolectric.buildActivity(FindStoreFilterActivity2.class, start).setup().get();
        RecyclerView list = provinces.findViewById(R.id.rv);
        waitForAtLeast(list, 2);
        assertTrue(Screens.visibleTexts(provinces).contains("全国"));
        clickRow(list, 1, R.id.root);
        Intent next = started(provinces, FindStoreFilterActivity2.class);
        assertEquals("浙江省", next.getStringExtra("provinceName"));
        return start(FindStoreFilterActivity2.class, next);
    }

    @Test
    public void boughtCityListsItsStoresAndOpensOne() {
        Users.User user = signIn("13800002101");
        seedStores();
        // Unlocking 杭州市 for this user makes the tap on row 0 open the store list rather than the
        // pay dialog.
        HomeEndpoints.unlockCity(user.userId, "浙江省", "杭州市");
        FindStoreFilterActivity2 cities = openCities();
        RecyclerView list = cities.findViewById(R.id.rv);
        waitForAtLeast(list, 2);
        clickRow(list, 0, R.id.root);
        Intent city = started(cities, FindStoreActivity2.class);
        assertEquals("杭州市", city.getStringExtra("CityName"));
        FindStoreActivity2 stores = start(FindStoreActivity2.class, city);
        RecyclerView storeList = stores.findViewById(R.id.rv);
        waitForAtLeast(storeList, 1);
        // Only S1 lies in 杭州市, so the store list holds one row.
        assertEquals(1, storeList.getAdapter().getItemCount());
        clickRow(storeList, 0, R.id.root);
        StorePreviewActivity preview = start(StorePreviewActivity.class, started(stores, StorePreviewActivity.class));
        assertEquals("丽人美容院", ((TextView) preview.findViewById(R.id.tv_store_name)).getText().toString());
        assertEquals("解放路1号", ((TextView) preview.findViewById(R.id.tv_store_address)).getText().toString());
    }

    @Test
    public void cityNotBoughtAsksToPayAndTheOrderStaysUnpaid() {
        Users.User user = signIn("13800002102");
        seedStores();
        FindStoreFilterActivity2 cities = openCities();
        RecyclerView list = cities.findViewById(R.id.rv);
        waitForAtLeast(list, 2);
        // 宁波市, at row 1, is not unlocked for this user, so the tap opens the pay dialog priced
        // from its CITY_PRICE of "20", shown as 20.00.
        clickRow(list, 1, R.id.root);
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay instanceof StoresPayDialog && pay.isShowing());
        assertTrue(((TextView) pay.findViewById(R.id.tv_money)).getText().toString().contains("20.00"));
        // Alipay is picked, then the dialog is closed and opened again: WeChat shows checked and is
        // the chosen way to pay.
        click(pay.findViewById(R.id.cl_2));
        click(pay.findViewById(R.id.stores_shut_down));
        // The same dialog object shows again on the second tap.
        clickRow(list, 1, R.id.root);
        assertTrue(pay.isShowing());
        assertTrue(((android.widget.RadioButton) pay.findViewById(R.id.iv_s1)).isChecked());
        click(pay.findViewById(R.id.tv_pay));
        // Tapping tv_pay records one city order, which names the city, the pay type WXPay chosen
        // in the dialog, the signed-in user and paid false.
        Screens.waitFor(() -> HomeEndpoints.cityOrders().size() == 1);
        Map<String, Object> order = HomeEndpoints.cityOrders().get(0);
        assertEquals("宁波市", order.get("cityName"));
        assertEquals("WXPay", order.get("payType"));
        assertEquals(user.userId, order.get("userId"));
        assertEquals(false, order.get("paid"));
        Screens.waitFor(() -> true);
        assertFalse(pay.isShowing());
        // Nothing was paid: the city still asks to pay and opens no store list.
        clickRow(list, 1, R.id.root);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // getNextStartedActivity returning null shows that the tap on the still-locked city
        // started no store list.
        assertEquals(null, org.robolectric.Shadows.shadowOf(cities).getNextStartedActivity());
    }
}
