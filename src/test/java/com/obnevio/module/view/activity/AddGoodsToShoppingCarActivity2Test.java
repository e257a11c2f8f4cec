/*
 * Drives the spec-and-quantity screens from the goods detail, which is reached from the cart tab's
 * recommended list. detail() opens the main screen, taps row 0, and pauses and stops the main
 * screen as leaving it would. It keeps the main screen's controller in a field so one test can
 * return to the cart tab afterward. addToCart() waits for the default model, then each test adds
 * goods, changes quantity or model, and checks the server's cart, the toasts, or the purchase
 * screen's extras. The last test clears the token to act as a visitor.
 */
package com.obnevio.module.view.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obnevio.module.MainActivity;
import com.obnevio.module.bean.responsebean.HomeEverydayBean;
import com.obnevio.module.mall.purchase.MallPurchaseActivity2;
import com.obnevio.module.mall.detail.goods.GoodsShowActivity2;
import com.obnevio.module.shoppingcard.ShoppingCardFragment2;
import com.obnevio.shared.util.AppSession;

import com.obnevio.testing.HomeSupport;
import com.obnevio.testing.MallSupport;
import com.obnevio.testing.Screens;
import com.yiyanjia.dsdorg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.MallEndpoints;
import standin.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Spec and quantity into the cart (AddGoodsToShoppingCarActivity2 from the goods detail). */
@RunWith(RobolectricTestRunner.class)
public class AddGoodsToShoppingCarActivity2Test {

    /**
     * The controller is kept so that pickedQuantityGoesIntoTheCart can restart and resume the same
     * main screen.
     */
    private ActivityController<MainActivity> main;

    /** The goods detail of the first recommended goods, opened from the cart tab. */
    private GoodsShowActivity2 detail() {
        main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        main.get().selectTab(MainActivity.TAB_CART);
        ShoppingCardFragment2 cart = HomeSupport.tab(main.get(), MainActivity.TAB_CART);
        HomeSupport.clickRow((RecyclerView) cart.getView().findViewById(R.id.rv), 0, R.id.root);
        GoodsShowActivity2 detail = Screens.next(main.get(), GoodsShowActivity2.class);
        // The main screen is paused and stopped as leaving it would; the first test restarts it
        // later.
        main.pause().stop();
        // The detail loads asynchronously, so the test polls for the goods name in the title.
        Screens.waitFor(() -> text(detail, R.id.tv_shopName).equals("水光仪"));
        return detail;
    }

    /** "添加购物车" on the goods detail: the spec screen with the goods loaded. */
    private AddGoodsToShoppingCarActivity2 addToCart(GoodsShowActivity2 detail) {
        Screens.click(detail.findViewById(R.id.product_addCart));
        AddGoodsToShoppingCarActivity2 spec = Screens.next(detail, AddGoodsToShoppingCarActivity2.class);
        // The spec screen is ready once its default model label shows.
        Screens.waitFor(() -> text(spec, R.id.tv_default).equals("已选择：标准版"));
        return spec;
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void pickedQuantityGoesIntoTheCart() {
        Users.User user = MallSupport.signIn("13900000021");
        MallSupport.addGoods("G1", "水光仪", "C100", "1999", "1799", "1599", 10, 1);
        AddGoodsToShoppingCarActivity2 spec = addToCart(detail());
        assertEquals("库存：10", text(spec, R.id.tv_repertoryCount));
        Screens.click(spec.findViewById(R.id.tv_add));
        Screens.click(spec.findViewById(R.id.tv_add));
        // The quantity starts at the minimum order of 1, and two adds give 3.
        assertEquals("3", text(spec, R.id.tv_number));
        Screens.click(spec.findViewById(R.id.btn_comfirm));
        Screens.waitFor(spec::isFinishing);
        assertEquals("加入购物车成功", Screens.latestToast());
        List<JsonObject> cart = MallEndpoints.cartOf(user);
        assertEquals(1, cart.size());
        assertEquals("G1", cart.get(0).get("homeshopId").getAsString());
        assertEquals(3, cart.get(0).get("orderSum").getAsInt());
        // The cart line holds the sku of the default model, "G1-1".
        assertEquals("G1-1", cart.get(0).getAsJsonObject("defaultModel").get("sku").getAsString());
        // back on the main screen, the cart tab shows the line
        main.restart().resume();
        Screens.waitFor(() -> ((ExpandableListView) main.get().findViewById(R.id.elv)).getCount() > 0);
        assertTrue(Screens.visibleTexts(main.get()).contains("水光仪"));
    }

    @Test
    public void quantityStaysWithinStockAndMinimumOrder() {
        MallSupport.signIn("13900000022");
        // Stock 2 and minimum order 2: the quantity can neither rise above 2 nor fall below it.
        MallSupport.addGoods("G1", "水光仪", "C100", "1999", "1799", "1599", 2, 2);
        AddGoodsToShoppingCarActivity2 spec = addToCart(detail());
        assertEquals("起订量:2", text(spec, R.id.tv_minordercnt));
        Screens.click(spec.findViewById(R.id.tv_add));
        assertEquals("2", text(spec, R.id.tv_number));
        Screens.click(spec.findViewById(R.id.tv_add));
        // The second add would pass the stock of 2, so the count stays and the exceeds-stock toast
        // shows.
        assertEquals("已经超过库存量", Screens.latestToast());
        assertEquals("2", text(spec, R.id.tv_number));
        Screens.click(spec.findViewById(R.id.tv_sub));
        // Subtracting would go below the minimum order of 2, so the count stays at 2.
        assertEquals("购买数量不能低于2", Screens.latestToast());
        assertEquals("2", text(spec, R.id.tv_number));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theChosenModelsPriceGoesToThePurchase() {
        MallSupport.signIn("13900000024");
        Map<String, Object> goods = MallSupport.addGoods("G1", "水光仪", "C100", "1999", "1799", "1599", 10, 1);
        // A second model is made by copying the first model and changing its id, sku, name and
        // price to 2999.
        List<Object> models = new ArrayList<>((List<Object>) goods.get("productModels"));
        Map<String, Object> pro = new LinkedHashMap<>((Map<String, Object>) models.get(0));
        pro.put("modelsId", "G1-M2");
        pro.put("sku", "G1-2");
        pro.put("modelsName", "专业版");
        pro.put("exclusivePrice", "2999");
        models.add(pro);
        // The changed list is put back into the goods before detail() loads them.
        goods.put("productModels", models);
        GoodsShowActivity2 detail = detail();
        Screens.click(detail.findViewById(R.id.product_buyNow));
        // Buy now opens AddGoodsToShoppingCarActivity3 instead of the cart screen.
        AddGoodsToShoppingCarActivity3 spec = Screens.next(detail, AddGoodsToShoppingCarActivity3.class);
        Screens.waitFor(() -> text(spec, R.id.tv_default).equals("已选择：标准版"));
        // Row 1 of the model list is the second model added, "专业版".
        HomeSupport.clickRow((RecyclerView) spec.findViewById(R.id.rv_model_1), 1, R.id.rl_root);
        assertEquals("已选择：专业版", text(spec, R.id.tv_default));
        Screens.click(spec.findViewById(R.id.btn_comfirm));
        Intent purchase = Screens.started(spec, MallPurchaseActivity2.class);
        assertEquals("G1-2", purchase.getStringExtra("sku2"));
        // The purchase screen gets the chosen model's sku and price, not the default model's.
        assertEquals("2999", ((HomeEverydayBean.DataBean.DataArrayBean) purchase.getSerializableExtra("entity2")).getMoney());
    }

    @Test
    public void visitorIsSentToLogIn() {
        MallSupport.signIn("13900000023");
        MallSupport.addGoods("G1", "水光仪", "C100", "1999", "1799", "1599", 10, 1);
        GoodsShowActivity2 detail = detail();
        // An empty token makes the session a visitor while the detail stays open.
        AppSession.setToken("");
        Screens.click(detail.findViewById(R.id.product_addCart));
        Screens.started(detail, LoginActivity.class);
        assertFalse(detail.isFinishing());
    }
}
