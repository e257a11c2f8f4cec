/*
 * Opens a brand's card page the way its card tool does, using fixed company and brand ids. It
 * waits for the published card to be listed, taps the first row and follows to that card's page.
 * Beforehand, CardSupport signs a user in and publishes one card as that user. A welfare card is
 * claimed on its page and leaves exactly one paid order. A trial card leads on to a pay screen,
 * and paying there records an order with paid set to false, naming the buyer as the client.
 */
package com.obnevio.module.view.activity.card;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obnevio.module.oncecard.pay.OnceCardPayActivity;
import com.obnevio.testing.CardSupport;
import com.obnevio.testing.Screens;
import com.yiyanjia.dsdorg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import standin.CardEndpoints;
import standin.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** From a brand's home page (its 卡项 tool): the brand's cards, claimed or bought. */
@RunWith(RobolectricTestRunner.class)
public class CardHomeActivityTest {

    /** The brand's card page as its 卡项 tool opens it, then the tapped card's page. */
    private static CardTypePayActivity openCard(String projectName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CardHomeActivity.class)
                .putExtra("companyId", "COMP1").putExtra("brandsId", "B1");
        CardHomeActivity home = Screens.start(CardHomeActivity.class, intent);
        // The list fills after the screen starts, so row 0 is tapped only once at least one row is
        // there.
        RecyclerView cards = home.findViewById(R.id.rv);
        Screens.waitForAtLeast(cards, 1);
        // Confirms the published project is the one shown before its row is tapped.
        assertTrue(Screens.visibleTexts(home).contains(projectName));
        Screens.clickRow(cards, 0, R.id.root);
        return Screens.next(home, CardTypePayActivity.class);
    }

    @Test
    public void claimsTheBrandsWelfareCard() {
        Users.User owner = CardSupport.signIn("13820000051");
        CardSupport.publish(owner, "U塑", "U塑仪", "FLK", "0", "3", "0");
        CardTypePayActivity card = openCard("U塑");
        // The page shows the card type and, in the selection line, the project, the type and the
        // three uses given to publish.
        assertEquals("福利卡", Screens.text(card, R.id.tv_type));
        assertEquals("已选中：U塑  福利卡, 3次", Screens.text(card, R.id.tv_select));
        Screens.click(card.findViewById(R.id.tv_detail));
        // Claiming finishes the card page directly, with no pay screen in between.
        Screens.waitFor(card::isFinishing);
        assertEquals("领取成功", Screens.latestToast());
        // The orders are counted rather than just looked up, so a duplicate paid order for this
        // user would fail the test.
        assertEquals(1, CardEndpoints.orders().stream().filter(order -> owner.userId.equals(order.get("userId"))
                && Boolean.TRUE.equals(order.get("paid"))).count());
    }

    @Test
    public void aTrialCardIsBoughtForOneselfAndStaysUnpaid() {
        Users.User owner = CardSupport.signIn("13820000052");
        Map<String, Object> trial = CardSupport.publish(owner, "面膜", "补水仪", "TYK", "9.9", "1", "0");
        CardTypePayActivity card = openCard("面膜");
        Screens.click(card.findViewById(R.id.tv_detail));
        OnceCardPayActivity pay = Screens.next(card, OnceCardPayActivity.class);
        // The row for choosing someone else is hidden on this pay screen, and the order below
        // names the buyer as the client.
        assertEquals(View.GONE, pay.findViewById(R.id.tv_select).getVisibility());
        Screens.click(pay.findViewById(R.id.tv_pay));
        // The order may be written after the tap returns, so the test waits for it to exist before
        // reading it.
        Screens.waitFor(() -> CardEndpoints.orders().stream().anyMatch(order -> owner.userId.equals(order.get("userId"))));
        Map<String, Object> order = CardEndpoints.orders().stream()
                .filter(o -> owner.userId.equals(o.get("userId"))).findFirst().get();
        assertEquals(trial.get("projectId"), order.get("projectId"));
        assertEquals(owner.userId, order.get("clientId"));
        assertEquals("13820000052", order.get("clientPhone"));
        // The pay tap records the order, but its paid flag stays false.
        assertEquals(false, order.get("paid"));
    }
}
