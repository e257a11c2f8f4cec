/*
 * Tests the mall index and what opens from it, after seedMall has stocked one goods type, one
 * company with one goods, and one brand tool. openTrump builds the index and waits for its three
 * tabs. openBrand then takes the single brand from the TrumpFragment's list into
 * BandHomePageActivity. From there the tests check the brand's tools page and its products page,
 * which lists only that company's goods and opens a goods detail. The last test opens a goods from
 * the recommend page and checks its stock. It then starts the IM setup so that the contact button
 * opens a chat with the goods' company.
 */
package com.obnevio.module.mall;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obnevio.module.mall.bandhomepage.BandHomeOtherActivity;
import com.obnevio.module.mall.bandhomepage.BandHomePageActivity;
import com.obnevio.module.mall.bandhomepage.BrandProjectActivity;
import com.obnevio.module.mall.detail.RecommendFragment;
import com.obnevio.module.mall.detail.TrumpFragment;
import com.obnevio.module.mall.detail.goods.GoodsShowActivity;
import com.obnevio.module.mall.detail.goods.GoodsShowActivity2_S;
import com.obnevio.module.view.activity.home.ConversationB2CActivity;
import com.obnevio.shared.service.InitializeService;
import com.obnevio.testing.HomeSupport;
import com.obnevio.testing.MallSupport;
import com.obnevio.testing.Screens;
import com.yiyanjia.dsdorg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.im.android.api.JMessageClient;
import standin.HomeEndpoints;
import standin.im.ImStandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mall index and brand hall (MallIndexActivity, which nothing in the tree
 * starts but the orphan GoodsActivity, so it is started by its intent), a brand's home page and
 * its products page (BrandProjectActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class MallIndexActivityTest {

    /** The back office's mall: a goods type, a brand company and its goods, a brand tool. */
    private static void seedMall() {
        // Signs in before seeding, so the index's first loads run as this user.
        MallSupport.signIn("13900000111");
        HomeEndpoints.add(HomeEndpoints.SHOP_TYPE, "typeId", "1001", "typeName", "仪器");
        HomeEndpoints.add(HomeEndpoints.COMPANY, "companyId", "C100", "companyName", "美丽仪器有限公司", "shortName", "美丽仪器",
                "phone", "075588880000", "companyAdd", "深圳市南山区", "brandIntroduction", "专注美容仪器二十年");
        MallSupport.addGoods("G1", "水光仪", "C100", "1999", "1799", "1599", 10, 1);
        HomeEndpoints.add(HomeEndpoints.BRAND_TOOL, "companyId", "C100", "keyName", "XCKEY", "courseId", "K1",
                "typeName", "水光仪宣传海报");
    }

    /** The mall index as GoodsActivity starts it (no extras), on its 王牌专区 tab. */
    private static MallIndexActivity openTrump() {
        MallIndexActivity mall = Robolectric.buildActivity(MallIndexActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MallIndexActivity.class)).setup().get();
        TabLayout tabs = mall.findViewById(R.id.my_sliding_tabs);
        // The tabs arrive asynchronously. The seeded 仪器 type must come third, at index 2.
        Screens.waitFor(() -> tabs.getTabCount() == 3);
        assertEquals("仪器", tabs.getTabAt(2).getText().toString());
        ((ViewPager) mall.findViewById(R.id.my_viewpager)).setCurrentItem(1);
        Screens.waitFor(() -> true);
        return mall;
    }

    private static BandHomePageActivity openBrand(MallIndexActivity mall) {
        // Keeps the last TrumpFragment among the attached fragments.
        TrumpFragment trump = null;
        for (Fragment fragment : mall.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TrumpFragment) {
                trump = (TrumpFragment) fragment;
            }
        }
        RecyclerView brands = trump.getView().findViewById(R.id.rv);
        // getItemCount can include header rows, so the adapter's data list is also checked for
        // exactly the one seeded brand.
        Screens.waitFor(() -> brands.getAdapter().getItemCount() > 0
                && ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) brands.getAdapter()).getData().size() == 1);
        HomeSupport.clickRow(brands, 0, R.id.root);
        return Screens.next(mall, BandHomePageActivity.class);
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void brandHallLeadsToABrandsHomeAndTools() {
        seedMall();
        BandHomePageActivity brand = openBrand(openTrump());
        // The title shows the company's shortName, and the intro shows its brandIntroduction.
        assertEquals("美丽仪器", text(brand, R.id.tv_title));
        assertEquals("专注美容仪器二十年", text(brand, R.id.tv_ind));
        // 宣传工具: the brand's posters
        HomeSupport.clickRow(brand.findViewById(R.id.rv), 2, R.id.root);
        BandHomeOtherActivity tools = Screens.next(brand, BandHomeOtherActivity.class);
        RecyclerView posters = tools.findViewById(R.id.rv);
        MallSupport.waitForRows(posters, 1);
        assertEquals("水光仪宣传海报", ((TextView) posters.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_name)).getText().toString());
        assertEquals("宣传工具", text(tools, R.id.tv_title));
    }

    @Test
    public void brandProductsPageListsTheBrandsGoods() {
        seedMall();
        // A goods from another company, C200, is seeded so the page must show only C100's goods.
        MallSupport.addGoods("G2", "别家精华", "C200", "99", "89", "79", 10, 1);
        BandHomePageActivity brand = openBrand(openTrump());
        // 品牌项目
        HomeSupport.clickRow(brand.findViewById(R.id.rv), 0, R.id.root);
        BrandProjectActivity products = Screens.next(brand, BrandProjectActivity.class);
        RecyclerView goods = products.findViewById(R.id.rv);
        // The data holds one goods, but the list has two rows below: a company header at 0 and the
        // goods at 1.
        Screens.waitFor(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) goods.getAdapter()).getData().size() == 1);
        assertTrue(Screens.visibleTexts(products).contains("美丽仪器有限公司"));
        MallSupport.waitForRows(goods, 2);
        assertEquals("水光仪", ((TextView) goods.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tv_shop_name)).getText().toString());
        // a goods opens its detail
        HomeSupport.clickRow(goods, 1, R.id.root);
        Intent detail = Screens.started(products, GoodsShowActivity2_S.class);
        // The detail screen receives the goods id as shopId.
        assertEquals("G1", detail.getStringExtra("shopId"));
    }

    @Test
    public void theIndexsGoodsOpenWithTheirStock() {
        seedMall();
        MallIndexActivity mall = openTrump();
        RecommendFragment recommend = null;
        for (Fragment fragment : mall.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RecommendFragment) {
                recommend = (RecommendFragment) fragment;
            }
        }
        // the 推荐 tab's first section: its header, then the goods
        HomeSupport.clickRow(recommend.getView().findViewById(R.id.rv), 1, R.id.root);
        GoodsShowActivity goods = Screens.next(mall, GoodsShowActivity.class);
        // The stock line shows the seeded count of 10.
        assertEquals("库存：10 件", text(goods, R.id.tv_repertoryCount));
        assertEquals("立即购买", text(goods, R.id.product_buyNow));
        // 客服: the chat opens with the goods' shop
        ImStandInServer.ensureRunning(ImStandInServer.port());
        Robolectric.buildIntentService(InitializeService.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).handleIntent();
        Screens.click(goods.findViewById(R.id.ll_contact));
        Screens.waitFor(() -> shadowOf(goods).peekNextStartedActivity() != null);
        // The chat's target is the goods' company id.
        assertEquals("C100", Screens.started(goods, ConversationB2CActivity.class).getStringExtra("targetUserId"));
        // Logging out keeps this IM session from carrying into later tests.
        JMessageClient.logout();
    }
}
