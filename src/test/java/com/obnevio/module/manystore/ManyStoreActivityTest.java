/*
 * Walks the store-count drill-down from the whole country through province, city and district to
 * one store's list. ManyStoreActivity is reused at each area level and shows store counts per row.
 * The district opens ManyStoreListActivity, and a store row there starts ShopPreviewActivity with
 * that store's id. Each tap runs under Screens.answered with the request path the next screen
 * loads from; districts use a different path from the area levels.
 */
package com.obnevio.module.manystore;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.obnevio.module.newwork.shoppreview.ShopPreviewActivity;
import com.obnevio.testing.Screens;
import com.obnevio.testing.WorkSupport;
import com.yiyanjia.dsdorg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.WorkEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 店多多, the number of stores by province, city and district, down to one store's page. */
@RunWith(RobolectricTestRunner.class)
public class ManyStoreActivityTest {

    /** The row of the list whose texts hold this name. */
    private static int rowOf(RecyclerView list, String name) {
        // Row positions depend on the server's order, so rows are found by their text.
        for (int i = 0; i < Screens.rows(list); i++) {
            if (Screens.rowTexts(list, i).contains(name)) {
                return i;
            }
        }
        // Fails the case by name instead of returning a row that does not exist.
        throw new AssertionError("no row " + name);
    }

    private static <T extends android.app.Activity> T tap(android.app.Activity screen, String name, Class<T> next, String path) {
        RecyclerView list = screen.findViewById(R.id.rv);
        int row = rowOf(list, name);
        // The lambda cannot assign a local, so a one-slot array holds the screen it opens.
        @SuppressWarnings("unchecked") T[] opened = (T[]) new android.app.Activity[1];
        // The tap and the wait for the next screen both run inside Screens.answered for the path
        // given.
        Screens.answered(path, () -> {
            Screens.clickRow(list, row, R.id.root);
            opened[0] = Screens.next(screen, next);
        });
        return opened[0];
    }

    @Test
    public void narrowsTheStoreCountsDownToAStore() {
        WorkSupport.signInOwner("13820000061", "美丽人生");
        // Three stores in Zhejiang (two in Hangzhou's Xihu district, one in Ningbo) and one in
        // Jiangsu give the counts below.
        WorkEndpoints.addStore("C-a", "西湖一店", "陈", "13940000001", "浙江省", "杭州市", "西湖区", "文三路1号");
        WorkEndpoints.addStore("C-b", "西湖二店", "林", "13940000002", "浙江省", "杭州市", "西湖区", "文三路2号");
        WorkEndpoints.addStore("C-c", "鄞州店", "黄", "13940000003", "浙江省", "宁波市", "鄞州区", "天童路3号");
        WorkEndpoints.addStore("C-d", "玄武店", "何", "13940000004", "江苏省", "南京市", "玄武区", "中山路4号");

        ManyStoreActivity[] country = new ManyStoreActivity[1];
        Screens.answered("appmycomm/gcn", () -> country[0] = Screens.start(ManyStoreActivity.class));
        RecyclerView provinces = country[0].findViewById(R.id.rv);
        // 全国, then the provinces with their store counts
        List<String> zhejiang = Screens.rowTexts(provinces, rowOf(provinces, "浙江省"));
        // The row's texts are printed if the count check fails.
        assertTrue(zhejiang.toString(), zhejiang.contains("3"));
        // The one Jiangsu store gives a count of 1.
        assertTrue(Screens.rowTexts(provinces, rowOf(provinces, "江苏省")).contains("1"));

        ManyStoreActivity cities = tap(country[0], "浙江省", ManyStoreActivity.class, "appmycomm/gcn");
        // Hangzhou holds both Xihu stores, so its count is 2 while Ningbo's is 1.
        assertTrue(Screens.rowTexts(cities.findViewById(R.id.rv), rowOf(cities.findViewById(R.id.rv), "杭州市")).contains("2"));
        ManyStoreActivity districts = tap(cities, "杭州市", ManyStoreActivity.class, "appmycomm/gcn");
        // The district is the last area level: tapping it opens the list of stores.
        ManyStoreListActivity stores = tap(districts, "西湖区", ManyStoreListActivity.class, "appmycomm/getareastorecount");
        RecyclerView storeRows = stores.findViewById(R.id.rv);
        Screens.waitForRows(storeRows, 2);

        Screens.clickRow(storeRows, rowOf(storeRows, "西湖二店"), R.id.root);
        // The store page is only checked through the Intent it was started with, not by launching
        // it.
        Intent page = shadowOf(stores).getNextStartedActivity();
        assertEquals(ShopPreviewActivity.class.getName(), page.getComponent().getClassName());
        // The "id" extra is the store's own id as added above.
        assertEquals("C-b", page.getStringExtra("id"));
    }
}
