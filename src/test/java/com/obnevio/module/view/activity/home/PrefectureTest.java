/*
 * Robolectric tests for the brand zone and the clearance list reached from the home tab, each
 * seeding HomeEndpoints with brands, goods or brand tools before opening screens. openZone taps
 * home_preference, waits for the zone's two-page pager, switches to page 1 and waits until
 * brandTab finds the brand fragment with a view; both brand tests start from it. They check that
 * brand B1's goods list is filtered by brandsId and that tool row 3 starts the posters screen with
 * the tool's keyName. They also check that the tool grid shows 10 rows until expanded to 11, whose
 * last row carries companyId and brandsId. The clearance test checks that only goods of label
 * ZK666663 are listed.
 */
package com.obnevio.module.view.activity.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obnevio.module.MainActivity;
import com.obnevio.module.view.fragment.home.FindPrefectureFragment2;
import com.obnevio.testing.Screens;
import com.yiyanjia.dsdorg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.HomeEndpoints;

import static com.obnevio.testing.HomeSupport.addGoods;
import static com.obnevio.testing.Screens.click;
import static com.obnevio.testing.HomeSupport.clickRow;
import static com.obnevio.testing.Screens.next;
import static com.obnevio.testing.Screens.start;
import static com.obnevio.testing.HomeSupport.openMain;
import static com.obnevio.testing.HomeSupport.signIn;
import static com.obnevio.testing.Screens.started;
import static com.obnevio.testing.Screens.waitForAtLeast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The brand zone, a brand's goods and its tool library, and the label lists of the home tab. */
@RunWith(RobolectricTestRunner.class)
public class PrefectureTest {

    /**
     * Returns the first attached FindPrefectureFragment2 whose view exists, or null, so openZone
     * can poll it and tests can read its views safely afterwards.
     */
    private static FindPrefectureFragment2 brandTab(FindPrefectureActivity zone) {
        for (Fragment fragment : zone.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FindPrefectureFragment2 && fragment.getView() != null) {
                return (FindPrefectureFragment2) fragment;
            }
        }
        return null;
    }

    /** 品牌共享 (home_preference on the home tab), on the tab of the brand B1. */
    private static FindPrefectureActivity openZone() {
        MainActivity main = openMain();
        click(main.findViewById(R.id.home_preference));
        FindPrefectureActivity zone = next(main, FindPrefectureActivity.class);
        ViewPager pager = zone.findViewById(R.id.vp);
        // The page count reaches 2 only after the zone sets up its pages, so it is polled before
        // page 1 is selected.
        Screens.waitFor(() -> pager.getAdapter().getCount() == 2);
        // Passing false switches to page 1 at once, with no scroll animation left to settle.
        pager.setCurrentItem(1, false);
        // Page 1's fragment may get its view only after the switch, so it is awaited before the
        // test reads it.
        Screens.waitFor(() -> brandTab(zone) != null);
        return zone;
    }

    @Test
    public void brandZoneShowsABrandsGoodsAndItsPosters() {
        signIn("13800001901");
        HomeEndpoints.add(HomeEndpoints.BRAND, "brandsId", "B1", "brandsName", "美肤宝", "typeId", "1003",
                "companyId", "CO1", "brandsIntroduce", "<p>三十年的品牌</p>");
        addGoods("G191", "美肤宝面膜", "brandsId", "B1");
        // G192 belongs to brand B7, so the count of 1 checked below proves the brand tab lists
        // only goods whose brandsId is B1.
        addGoods("G192", "别家面霜", "brandsId", "B7");
        // The tool record is keyed by brandId B1 and carries keyName XCKEY, which the posters
        // screen must receive as an extra.
        HomeEndpoints.add(HomeEndpoints.BRAND_TOOL, "brandId", "B1", "keyName", "XCKEY", "courseId", "P1",
                "courseTitle", "夏季海报", "typeName", "海报");
        FindPrefectureActivity zone = openZone();
        FindPrefectureFragment2 brand = brandTab(zone);

        RecyclerView goods = brand.getView().findViewById(R.id.rv1);
        waitForAtLeast(goods, 1);
        // getItemCount checks the adapter's data rather than bound rows, so an unfiltered list of
        // 2 fails here even if a row were off screen.
        assertEquals(1, goods.getAdapter().getItemCount());
        // 海报宣传 opens the brand's posters.
        clickRow((RecyclerView) brand.getView().findViewById(R.id.rv_tools), 3, R.id.root);
        // started only reads the launched intent; the next line builds the posters screen from
        // that same intent.
        Intent posters = started(zone, PrefectureHomeToolsActivity.class);
        assertEquals("XCKEY", posters.getStringExtra("keyName"));
        PrefectureHomeToolsActivity tools = start(PrefectureHomeToolsActivity.class, posters);
        assertEquals("海报宣传", ((TextView) tools.findViewById(R.id.tv_title)).getText().toString());
        // The poster title comes from the seeded tool record and appears after loading, so it is
        // polled.
        Screens.waitFor(() -> Screens.visibleTexts(tools).contains("夏季海报"));
    }

    @Test
    public void brandToolsExpandToReachTheBasicInformation() {
        signIn("13800001903");
        // No brand tool is seeded here, so the ten tool rows below do not come from BRAND_TOOL
        // records.
        HomeEndpoints.add(HomeEndpoints.BRAND, "brandsId", "B1", "brandsName", "美肤宝", "typeId", "1003", "companyId", "CO1");
        addGoods("G195", "美肤宝精华", "brandsId", "B1");
        FindPrefectureActivity zone = openZone();
        FindPrefectureFragment2 brand = brandTab(zone);
        waitForAtLeast((RecyclerView) brand.getView().findViewById(R.id.rv1), 1);
        RecyclerView tools = brand.getView().findViewById(R.id.rv_tools);
        // Collapsed, the grid holds 10 rows; expanding adds one, so index 10, the eleventh row, is
        // the basic-information entry.
        waitForAtLeast(tools, 10);
        assertEquals(10, Screens.rows(tools));
        android.view.View expand = Screens.withText(brand.getView(), "展开全部");
        assertNotNull(expand);
        // The expand control may sit below the visible area, so it is scrolled into view before
        // the click.
        Screens.scrollTo(expand);
        click(expand);
        // The count is read right after the click with no wait, so expanding must update the list
        // at once.
        assertEquals(11, Screens.rows(tools));
        assertEquals("基础信息", Screens.rowTexts(tools, 10).get(0));
        // The same view toggles, its text changing to 收起 once expanded.
        assertEquals("收起", ((TextView) expand).getText().toString());
        clickRow(tools, 10, R.id.root);
        Intent info = started(zone, FindPrefectureInformationActivity.class);
        // Both extras come from the seeded brand: companyId CO1 and brandsId B1.
        assertEquals("CO1", info.getStringExtra("companyId"));
        assertEquals("B1", info.getStringExtra("brandsId"));
    }

    @Test
    public void clearanceListsTheGoodsOfItsLabel() {
        signIn("13800001902");
        // The two goods differ only by labelId; clearance must list the ZK666663 one and leave out
        // ZK000001.
        addGoods("G193", "清仓美容仪", "labelId", "ZK666663");
        addGoods("G194", "新品精华", "labelId", "ZK000001");
        MainActivity main = openMain();
        click(main.findViewById(R.id.home_welfare));
        PrefectureActivity clearance = next(main, PrefectureActivity.class);
        assertEquals("清仓处理", ((TextView) clearance.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView goods = clearance.findViewById(R.id.rv2);
        waitForAtLeast(goods, 1);
        // One item in the adapter shows the other label's goods are not loaded at all.
        assertEquals(1, goods.getAdapter().getItemCount());
        assertTrue(Screens.visibleTexts(clearance).contains("清仓美容仪"));
    }
}
