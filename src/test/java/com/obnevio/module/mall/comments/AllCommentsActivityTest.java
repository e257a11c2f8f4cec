/*
 * Tests the full review list of a goods, reached from the cart tab's first row through the goods
 * detail's review section. Twelve reviews are seeded: one labelled 物流快 and eleven labelled 效果好.
 * The test checks the detail's count and the first page of ten reviews with the newest first. It
 * then checks the label header's counts and that tapping one label leaves only that label's
 * reviews.
 */
package com.obnevio.module.mall.comments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obnevio.module.MainActivity;
import com.obnevio.module.mall.detail.goods.GoodsShowActivity2;
import com.obnevio.module.shoppingcard.ShoppingCardFragment2;

import com.obnevio.testing.HomeSupport;
import com.obnevio.testing.MallSupport;
import com.obnevio.testing.Screens;
import com.yiyanjia.dsdorg.R;

import com.obnevio.module.bean.SelectevauateEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.MallEndpoints;

import static org.junit.Assert.assertEquals;

/** All reviews of a goods (AllCommentsActivity from the goods detail's 评论). */
@RunWith(RobolectricTestRunner.class)
public class AllCommentsActivityTest {

    /**
     * Reads the text of the TextView with the given id inside a row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void reviewsPageByPageAndByLabel() {
        MallSupport.signIn("13900000101");
        MallSupport.addGoods("G1", "水光仪", "C100", "1999", "1799", "1599", 10, 1);
        MallEndpoints.addReview("G1", "小美", "物流快", "第一条", 5);
        // Adds 评价2 to 评价12 with the 效果好 label, for twelve reviews in all: one 物流快 and eleven 效果好.
        for (int i = 2; i <= 12; i++) {
            MallEndpoints.addReview("G1", "买家" + i, "效果好", "评价" + i, 4);
        }
        MainActivity main = HomeSupport.openMain();
        main.selectTab(MainActivity.TAB_CART);
        ShoppingCardFragment2 cart = HomeSupport.tab(main, MainActivity.TAB_CART);
        HomeSupport.clickRow((RecyclerView) cart.getView().findViewById(R.id.rv), 0, R.id.root);
        GoodsShowActivity2 detail = Screens.next(main, GoodsShowActivity2.class);
        // The review count is filled in after the detail loads, so the test waits for 12.
        Screens.waitFor(() -> "商品评价(12)".equals(((TextView) detail.findViewById(R.id.tv_all)).getText().toString()));
        Screens.click(detail.findViewById(R.id.ll_com));
        AllCommentsActivity all = Screens.next(detail, AllCommentsActivity.class);
        RecyclerView list = all.findViewById(R.id.rv);
        // Later checks read the list the adapter returned here, each time after the list has been
        // reloaded.
        List<SelectevauateEntity.DataBean> reviews = ((CommentAdapter) list.getAdapter()).getData();
        // the newest page of 10 under the label header
        Screens.waitFor(() -> reviews.size() >= 10);
        // Newest first: the page of ten runs from 评价12 down to 评价3, so 评价2 and 第一条 fall beyond it.
        assertEquals("评价12", reviews.get(0).getEvaluateCountent());
        assertEquals("评价3", reviews.get(9).getEvaluateCountent());
        // Adapter position 0 is the header, which holds its own list of labels.
        RecyclerView labels = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_head);
        MallSupport.waitForRows(labels, 3);
        assertEquals("全部(12)", text(labels.findViewHolderForAdapterPosition(0).itemView, R.id.tv_desc));
        assertEquals("物流快(1)", text(labels.findViewHolderForAdapterPosition(1).itemView, R.id.tv_desc));
        assertEquals("效果好(11)", text(labels.findViewHolderForAdapterPosition(2).itemView, R.id.tv_desc));
        // only the reviews under one label
        HomeSupport.clickRow(labels, 1, R.id.tv_desc);
        Screens.waitFor(() -> reviews.size() == 1);
        assertEquals("第一条", reviews.get(0).getEvaluateCountent());
        assertEquals("小美", reviews.get(0).getUserName());
    }
}
