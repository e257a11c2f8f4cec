/*
 * Drives the goods detail screen the way a user reaches it: open the main screen, wait until the
 * session holds the user's profile, switch to the cart tab, and tap its first recommended goods.
 * Each case seeds goods, reviews or a member grade through MallSupport and MallEndpoints before
 * opening, so the screen reads that data on load. The checks then cover the name, the reviews
 * summary and the price line the grade selects.
 */
package com.obnevio.module.mall.detail.goods;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obnevio.module.MainActivity;
import com.obnevio.module.shoppingcard.ShoppingCardFragment2;
import com.obnevio.shared.util.AppSession;

import com.obnevio.testing.HomeSupport;
import com.obnevio.testing.MallSupport;
import com.obnevio.testing.Screens;
import com.yiyanjia.dsdorg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.MallEndpoints;
import standin.Users;

import static org.junit.Assert.assertEquals;

/** Goods detail (GoodsShowActivity2), opened from the cart tab's "猜你喜欢". */
@RunWith(RobolectricTestRunner.class)
public class GoodsShowActivity2Test {

    /**
     * The goods detail as the cart tab opens it for the first recommended goods, once the home tab
     * has reloaded the user's profile (and grade) into the session.
     */
    private static GoodsShowActivity2 openFromCart() {
        MainActivity main = HomeSupport.openMain();
        // The price shown depends on the user's grade, so the tab must not open before the home
        // tab has put the profile into AppSession.
        Screens.waitFor(() -> AppSession.getUserInfo() != null);
        main.selectTab(MainActivity.TAB_CART);
        ShoppingCardFragment2 cart = HomeSupport.tab(main, MainActivity.TAB_CART);
        // Row 0 is the only recommendation, because each case adds just one goods.
        HomeSupport.clickRow((RecyclerView) cart.getView().findViewById(R.id.rv), 0, R.id.root);
        return Screens.next(main, GoodsShowActivity2.class);
    }

    private static String text(GoodsShowActivity2 screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheGoodsWithItsReviews() {
        MallSupport.signIn("13900000011");
        MallSupport.addGoods("G1", "水光仪", "C100", "1999", "1799", "1599", 10, 1);
        MallEndpoints.addReview("G1", "小美", "效果好,物流快", "用了一周皮肤变好了", 5);
        MallEndpoints.addReview("G1", "小丽", "效果好", "不错", 4);
        GoodsShowActivity2 detail = openFromCart();
        // Name, review count and latest review come from separate loads, so each is awaited before
        // the plain asserts below.
        Screens.waitFor(() -> "水光仪".equals(text(detail, R.id.tv_shopName)));
        Screens.waitFor(() -> text(detail, R.id.tv_all).equals("商品评价(2)"));
        Screens.waitFor(() -> "不错".equals(text(detail, R.id.tv_desc)));
        // No grade is set here, so the retail price (the first of the three prices added) is the
        // one shown.
        assertEquals("零售价 ¥ 1999", text(detail, R.id.tv_money));
        assertEquals("库存：10 件", text(detail, R.id.tv_repertoryCount));
        // The tag "效果好" occurs in both reviews' tag text, so its count is 2.
        assertEquals("效果好(2)", text(detail, R.id.tv_num_1));
        // The second review added is the one shown in full: its name and short text appear here,
        // while the first review's long text fills tv_desc_1.
        assertEquals("小丽", text(detail, R.id.tv_person_name));
        assertEquals("用了一周皮肤变好了", text(detail, R.id.tv_desc_1));
    }

    @Test
    public void memberGradesSeeTheirPrice() {
        Users.User user = MallSupport.signIn("13900000012");
        MallSupport.addGoods("G1", "水光仪", "C100", "1999", "1799", "1599", 10, 1);
        // Grade 2 makes tv_money show the member price (1799), and the next tier's price (1599) is
        // offered in tv_level_text.
        MallSupport.setGrade(user, 2, "会员");
        GoodsShowActivity2 member = openFromCart();
        Screens.waitFor(() -> "会员价 ¥ 1799".equals(text(member, R.id.tv_money)));
        assertEquals("金牌会员:  ¥ 1599", text(member, R.id.tv_level_text));
        // The grade changes on the server, so the detail is opened again to make it reload the
        // profile. At grade 3 the gold price (1599) is the main price and the member price (1799)
        // moves to tv_member_price.
        MallSupport.setGrade(user, 3, "金牌会员");
        GoodsShowActivity2 gold = openFromCart();
        Screens.waitFor(() -> "金牌会员价 ¥ 1599".equals(text(gold, R.id.tv_money)));
        assertEquals("会员价¥ 1799", text(gold, R.id.tv_member_price));
    }
}
