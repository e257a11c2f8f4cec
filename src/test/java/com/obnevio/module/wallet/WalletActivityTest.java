/*
 * Robolectric tests of the wallet screen and the trade history it opens, run against deals seeded
 * through TeamEndpoints. The wallet shows the balance (the sum of signed amounts) and a monthly
 * figure for the chosen month. Its title-bar link opens TradeHistoryListActivity. There a filter
 * dialog re-queries getdealByUserId by trade kind, and each query replaces the rows.
 */
package com.obnevio.module.wallet;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obnevio.testing.Screens;
import com.obnevio.testing.TeamSupport;
import com.yiyanjia.dsdorg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.YearMonth;

import standin.TeamEndpoints;
import standin.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The wallet (balance, coins, the month's trades) and the trade history with its filter. */
@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {

    @Test
    public void walletShowsBalanceAndMonthThenTradesByKind() {
        Users.User user = TeamSupport.signIn("13900000101", "钱小多", "T1", "广州悦颜");
        long now = System.currentTimeMillis();
        // Amounts are signed: +200 for the recharge here and −50.5 for the spend below.
        TeamEndpoints.addDeal(user, now - 3600_000, "在线充值", 200, "在线充值");
        TeamEndpoints.addDeal(user, now - 1800_000, "仪器消费", -50.5, "消费");

        WalletActivity wallet = Screens.start(WalletActivity.class);
        // The month figure comes from exactly one getdealmonth request.
        TeamSupport.answeredTimes("appdealrecord/getdealmonth", 1);
        // The balance is 200 − 50.5 = 149.50.
        Screens.waitFor(() -> "149.50".equals(Screens.text(wallet, R.id.balanceTv)));
        // The month figure adds magnitudes, 200 + 50.5 = 250.5, and is shown without padding to
        // two decimals.
        assertEquals("¥ 250.5", Screens.text(wallet, R.id.tv_monthly_count));
        System.out.println("Wallet: " + Screens.visibleTexts(wallet));

        // the title bar's link says where it leads
        assertEquals("交易明细", Screens.text(wallet, R.id.tv_right_text));
        Screens.click(wallet.findViewById(R.id.tv_right_text));
        TradeHistoryListActivity history = Screens.next(wallet, TradeHistoryListActivity.class);
        RecyclerView list = history.findViewById(R.id.tradeListView);
        TeamSupport.answeredTimes("appdealrecord/getdealByUserId", 1);
        // The history's first load lists both seeded deals.
        assertEquals(2, Screens.rows(list));
        System.out.println("Trades: " + TeamSupport.allRows(list));

        Screens.click(history.findViewById(R.id.tv_right_text));
        // Choosing 消费 in the filter dialog re-queries, leaving only the −50.5 spend.
        Screens.answered("appdealrecord/getdealByUserId", () -> Screens.clickInDialog("消费"));
        assertEquals(1, Screens.rows(list));
        // The third text of the row is the amount, signed and with two decimals.
        assertEquals("-50.50", Screens.rowTexts(list, 0).get(2));
    }

    @Test
    public void aMonthWithoutTradesShowsNoneAndAKindWithoutTradesListsNone() {
        Users.User user = TeamSupport.signIn("13900000102", "钱小少", "T1", "广州悦颜");
        TeamEndpoints.addDeal(user, System.currentTimeMillis(), "在线充值", 80, "在线充值");
        WalletActivity wallet = Screens.start(WalletActivity.class);
        // One 80-yuan recharge this month shows as "¥ 80.0".
        Screens.waitFor(() -> "¥ 80.0".equals(Screens.text(wallet, R.id.tv_monthly_count)));

        YearMonth before = YearMonth.now().minusMonths(1);
        // ll_bottom_1 opens the month picker; choosing last month re-queries getdealmonth.
        Screens.click(wallet.findViewById(R.id.ll_bottom_1));
        Screens.answered("appdealrecord/getdealmonth",
                () -> TeamSupport.pickDate(before.getYear(), before.getMonthValue()));
        // The month heading uses yyyy年MM月 with a zero-padded month, e.g. 2024年03月.
        assertEquals(String.format("%d年%02d月", before.getYear(), before.getMonthValue()),
                Screens.text(wallet, R.id.tv_date_name));
        // A month with no trades shows "¥ 0", with no decimal part.
        assertEquals("¥ 0", Screens.text(wallet, R.id.tv_monthly_count));

        Screens.click(wallet.findViewById(R.id.tv_right_text));
        TradeHistoryListActivity history = Screens.next(wallet, TradeHistoryListActivity.class);
        RecyclerView list = history.findViewById(R.id.tradeListView);
        // The history still lists this month's one deal; the wallet's month choice doesn't filter
        // it.
        Screens.waitFor(() -> Screens.rows(list) == 1);
        Screens.click(history.findViewById(R.id.tv_right_text));
        Screens.answered("appdealrecord/getdealByUserId", () -> Screens.clickInDialog("返现"));
        // The 返现 kind matches none of the seeded deals, so the list empties.
        assertEquals(0, Screens.rows(list));
    }

    @Test
    public void tradeHistoryShowsItsMonthWithFourTrades() {
        Users.User user = TeamSupport.signIn("13900000103", "钱小四", "T1", "广州悦颜");
        for (int i = 1; i <= 4; i++) {
            // Four recharges of 10, 20, 30 and 40 yuan, made 1 to 4 minutes ago, all fall in this
            // month.
            TeamEndpoints.addDeal(user, System.currentTimeMillis() - i * 60_000, "在线充值", 10 * i, "在线充值");
        }
        WalletActivity wallet = Screens.start(WalletActivity.class);
        Screens.click(wallet.findViewById(R.id.tv_right_text));
        TradeHistoryListActivity history = Screens.next(wallet, TradeHistoryListActivity.class);
        Screens.waitFor(() -> Screens.rows(history.findViewById(R.id.tradeListView)) == 4);
        TextView month = history.findViewById(R.id.tradeDate);
        YearMonth now = YearMonth.now();
        assertEquals(String.format("%d年%02d月", now.getYear(), now.getMonthValue()), month.getText().toString());
        // The month header must be on screen and laid out, not merely set.
        assertTrue(month.isShown() && month.getHeight() > 0);
    }
}
