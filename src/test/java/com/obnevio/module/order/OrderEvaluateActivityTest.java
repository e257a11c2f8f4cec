/*
 * Robolectric tests for reviewing a mall order. The first test reaches OrderEvaluateActivity from
 * tab 4 of OrderListActivity, rates the order, writes a review and checks both the stored review
 * and the order's new state. The second starts the review screen directly, with the extras it
 * reads, and checks that an order already DONE is refused. Orders and reviews are read back
 * through MallEndpoints.
 */
package com.obnevio.module.order;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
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

import me.zhanghai.android.materialratingbar.MaterialRatingBar;
import standin.MallEndpoints;
import standin.Users;

import static org.junit.Assert.assertEquals;

/** Review a received order (OrderEvaluateActivity from my orders, tab 待评价). */
@RunWith(RobolectricTestRunner.class)
public class OrderEvaluateActivityTest {

    @Test
    public void reviewIsSavedAndTheOrderDone() {
        Users.User user = MallSupport.signIn("13900000081");
        Map<String, Object> goods = MallSupport.addGoods("G1", "水光仪", "C100", "1999", "1799", "1599", 10, 1);
        // The order starts in TO_REVIEW, which puts it on the review tab.
        String order = MallEndpoints.addOrder(user, goods, "G1-1", 1, MallEndpoints.TO_REVIEW);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class);
        start.putExtra("turnPosition", 4);
        OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class, start).setup().get();
        // The page for tab 4 is found by the ARG_TIMELINE_TYPE argument of each OrderPageFragment
        // rather than by its index among the fragments.
        OrderPageFragment toReview = (OrderPageFragment) orders.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OrderPageFragment && f.getArguments().getInt("ARG_TIMELINE_TYPE") == 4)
                .findFirst().get();
        // On this tab, tv_bottom_btn1 of a row is expected to open the review screen.
        HomeSupport.clickRow((RecyclerView) toReview.getView().findViewById(R.id.rv), 0, R.id.tv_bottom_btn1);
        OrderEvaluateActivity review = Screens.next(orders, OrderEvaluateActivity.class);
        ((MaterialRatingBar) review.findViewById(R.id.ratingbar)).setRating(5);
        // A rating of 5 sets its description text at once, before anything is submitted.
        assertEquals("非常满意，无可挑剔", ((TextView) review.findViewById(R.id.tv_desc)).getText().toString());
        ((EditText) review.findViewById(R.id.ed)).setText("仪器很好用，客服耐心");
        // tv_right_text is the submit control.
        Screens.click(review.findViewById(R.id.tv_right_text));
        Screens.waitFor(review::isFinishing);
        assertEquals("评价成功", Screens.latestToast());
        List<Map<String, Object>> reviews = MallEndpoints.reviewsOf("G1");
        assertEquals(1, reviews.size());
        // The stored review carries score 5, the typed text and the order's id, and the order
        // moves from TO_REVIEW to DONE.
        assertEquals(5, reviews.get(0).get("evaluateScore"));
        assertEquals("仪器很好用，客服耐心", reviews.get(0).get("evaluateCountent"));
        assertEquals(order, reviews.get(0).get("shopOrderId"));
        assertEquals(MallEndpoints.DONE, MallEndpoints.ordersOf(user).get(0).get("isSucceed"));
    }

    @Test
    public void anOrderAlreadyReviewedIsRefused() {
        Users.User user = MallSupport.signIn("13900000082");
        Map<String, Object> goods = MallSupport.addGoods("G1", "水光仪", "C100", "1999", "1799", "1599", 10, 1);
        // This order is created already DONE.
        String order = MallEndpoints.addOrder(user, goods, "G1-1", 1, MallEndpoints.DONE);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), OrderEvaluateActivity.class);
        // shopDesc is copied from the stored order, and shopId and shopOrderId name the goods and
        // the order.
        start.putExtra("shopDesc", String.valueOf(MallEndpoints.ordersOf(user).get(0).get("shopDesc")));
        start.putExtra("shopId", "G1");
        start.putExtra("shopOrderId", order);
        OrderEvaluateActivity review = Robolectric.buildActivity(OrderEvaluateActivity.class, start).setup().get();
        ((EditText) review.findViewById(R.id.ed)).setText("再评一次");
        Screens.click(review.findViewById(R.id.tv_right_text));
        // The refusal comes with the endpoint's answer, so the test waits for it.
        Screens.waitFor(() -> "该订单不能评价".equals(Screens.latestToast()));
        // Nothing is stored and the screen stays open.
        assertEquals(0, MallEndpoints.reviewsOf("G1").size());
        assertEquals(false, review.isFinishing());
    }
}
