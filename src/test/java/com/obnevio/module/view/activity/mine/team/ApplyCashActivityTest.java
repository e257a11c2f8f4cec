/*
 * Drives the cash withdrawal from the wallet to a bank card under Robolectric. Each test signs in
 * a member whose wallet holds 120.50 from one recharge deal and binds a card. It then opens
 * ApplyCashActivity from the wallet's cash button, picks the card, types an amount and confirms.
 * Assertions read both the screens (hint, toasts, record list, item state) and the records
 * TeamEndpoints keeps (withdrawals, balance). member and addCard must run before openFromWallet,
 * because the screen shows balance and cards as it loads.
 */
package com.obnevio.module.view.activity.mine.team;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.obnevio.module.view.activity.mine.ApplyCashActivity;
import com.obnevio.module.view.activity.mine.ApplyCashDetailActivity;
import com.obnevio.module.view.activity.mine.ApplyCashDetailItemActivity;
import com.obnevio.module.wallet.WalletActivity;
import com.obnevio.testing.Screens;
import com.obnevio.testing.TeamSupport;
import com.yiyanjia.dsdorg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

import standin.TeamEndpoints;
import standin.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Withdrawing cash from the wallet to a bank card, and the withdrawal's detail and state. */
@RunWith(RobolectricTestRunner.class)
public class ApplyCashActivityTest {

    /** A member with 120.50 in the wallet and a bound card. */
    private static Users.User member(String phone) {
        // Every test passes its own phone, so each gets a separate user with separate withdrawals,
        // cards and balance.
        Users.User user = TeamSupport.signIn(phone, "提小现", "T1", "广州悦颜");
        // This single deal of 120.5 is the whole balance, which is why the hint reads 120.50 and
        // the all button fills in 120.5.
        TeamEndpoints.addDeal(user, System.currentTimeMillis() - 60_000, "在线充值", 120.5, "在线充值");
        return user;
    }

    private static ApplyCashActivity openFromWallet() {
        WalletActivity wallet = Screens.start(WalletActivity.class);
        Screens.click(wallet.findViewById(R.id.tv_cash));
        ApplyCashActivity cash = Screens.next(wallet, ApplyCashActivity.class);
        // The hint only carries the amount once the balance answer has arrived, so waiting on it
        // guarantees nothing is typed against an empty balance; getHint returns a CharSequence,
        // hence contentEquals.
        Screens.waitFor(() -> "可提现到卡120.50元".contentEquals(((EditText) cash.findViewById(R.id.tv_money)).getHint()));
        // The card list request must have been answered exactly once before a card can be picked.
        TeamSupport.answeredTimes("appuserbank/getbank", 1);
        return cash;
    }

    private static void pickCard(ApplyCashActivity cash, String shown) {
        Screens.click(cash.findViewById(R.id.rl_select_card));
        // The picker is a dialog whose list holds the bound cards; row 0 is the only card here.
        RecyclerView cards = Screens.dialog().findViewById(R.id.rv);
        Screens.clickRow(cards, 0, 0);
        // The label joins the bank name with the last four digits, so a number ending 3445 shows
        // as (3445).
        assertEquals(shown, Screens.text(cash, R.id.tv_card_name));
    }

    private static void submit(ApplyCashActivity cash, String money) {
        ((EditText) cash.findViewById(R.id.tv_money)).setText(money);
        // Only types and taps save; any validation toast or the confirm dialog is left to the
        // caller.
        Screens.click(cash.findViewById(R.id.saveTv));
    }

    @Test
    public void withdrawsToACardAndShowsItPending() {
        Users.User user = member("13900000131");
        addCard(user);
        ApplyCashActivity cash = openFromWallet();
        pickCard(cash, "工商银行(3445)");
        Screens.click(cash.findViewById(R.id.tv_all));
        // The all button copies the balance without trailing zeros: 120.50 becomes 120.5.
        assertEquals("120.5", Screens.text(cash, R.id.tv_money));
        submit(cash, "100");
        // The insert request goes out only when the confirm dialog's button is tapped, and the
        // test waits for the server to answer it.
        Screens.answered("appDeposit/insertMyDeposit", () -> Screens.clickInDialog("确定"));
        assertEquals("提现申请已提交", Screens.latestToast());
        // The record holds amount, bank, full number and a state of 1, which is the pending state
        // the item screen shows below.
        assertEquals("[100.00 工商银行 6222020200112233445 1]", TeamEndpoints.withdrawals(user).toString());
        // 120.5 minus the 100 withdrawn leaves 20.5 on the server.
        assertEquals(20.5, TeamEndpoints.balance(user), 0.001);
        assertTrue(cash.isFinishing());

        // On success the form finishes and opens the withdrawal records.
        ApplyCashDetailActivity detail = Screens.next(cash, ApplyCashDetailActivity.class);
        RecyclerView list = detail.findViewById(R.id.rv);
        Screens.waitFor(() -> Screens.rows(list) == 1);
        // only what has reached the card counts as withdrawn
        assertEquals("已提现  ¥0.00", Screens.text(detail, R.id.tv_date_count));
        Screens.clickRow(list, 0, 0);
        ApplyCashDetailItemActivity item = Screens.next(detail, ApplyCashDetailItemActivity.class);
        assertEquals("提现待处理", Screens.text(item, R.id.tv_state));
        assertEquals("工商银行(3445)", Screens.text(item, R.id.tv_bankName));
        // The amount is printed from the raw double, so 100 shows as 100.0, not 100.00.
        assertEquals("¥ 100.0", Screens.text(item, R.id.tv_o_money));

        // once the back office has paid it out it counts as withdrawn
        TeamEndpoints.payOut(user, 0);
        // A new detail screen started with the same intent loads the records again and now counts
        // the paid 100.
        ApplyCashDetailActivity paid = Screens.start(ApplyCashDetailActivity.class, detail.getIntent());
        Screens.waitFor(() -> "已提现  ¥100.00".equals(Screens.text(paid, R.id.tv_date_count)));
        Screens.clickRow(paid.findViewById(R.id.rv), 0, 0);
        ApplyCashDetailItemActivity paidItem = Screens.next(paid, ApplyCashDetailItemActivity.class);
        assertEquals("提现已到账", Screens.text(paidItem, R.id.tv_state));
        // Once paid, the amount sits in tv_money rather than the tv_o_money field used while
        // pending.
        assertEquals("¥ 100.0", Screens.text(paidItem, R.id.tv_money));
    }

    @Test
    public void theAmountIsCheckedAndTheServerRefusesMoreThanTheBalance() {
        Users.User user = member("13900000132");
        addCard(user);
        ApplyCashActivity cash = openFromWallet();
        // The checks run in a fixed order and stop at the first failure: card, empty amount,
        // format, the 2 yuan minimum, then the loaded balance.
        submit(cash, "10");
        assertEquals("请选择到账银行卡", Screens.latestToast());
        pickCard(cash, "工商银行(3445)");
        submit(cash, "");
        assertEquals("请输入到账金额", Screens.latestToast());
        submit(cash, "1.2.3");
        assertEquals("钱数格式不对哦", Screens.latestToast());
        submit(cash, "1.5");
        assertEquals("最低提现2元", Screens.latestToast());
        // 130 exceeds the 120.50 the screen loaded, so it is refused before any request.
        submit(cash, "130");
        assertEquals("提现金额超限", Screens.latestToast());

        // the balance was spent elsewhere after the screen loaded it
        TeamEndpoints.addDeal(user, System.currentTimeMillis(), "仪器消费", -100, "消费");
        // 50 is below the 120.50 the screen still holds, so it passes every local check; on the
        // server the -100 deal has left 20.50, and only the server refuses it.
        submit(cash, "50");
        Screens.answered("appDeposit/insertMyDeposit", () -> Screens.clickInDialog("确定"));
        assertEquals("余额不足", Screens.latestToast());
        assertFalse(cash.isFinishing());
        assertTrue(TeamEndpoints.withdrawals(user).isEmpty());
    }

    @Test
    public void theBalanceLoadsOnAPhoneThatWritesADecimalComma() {
        Locale before = Locale.getDefault();
        // The German locale writes decimals with a comma, so the hint becomes 120,50.
        Locale.setDefault(Locale.GERMANY);
        try {
            addCard(member("13900000133"));
            WalletActivity wallet = Screens.start(WalletActivity.class);
            Screens.click(wallet.findViewById(R.id.tv_cash));
            ApplyCashActivity cash = Screens.next(wallet, ApplyCashActivity.class);
            Screens.waitFor(() -> "可提现到卡120,50元".contentEquals(((EditText) cash.findViewById(R.id.tv_money)).getHint()));
            Screens.click(cash.findViewById(R.id.tv_all));
            // The field still receives 120.5 with a point, so the typed amount can be parsed even
            // though the hint used a comma.
            assertEquals("120.5", Screens.text(cash, R.id.tv_money));
        } finally {
            // Restored in finally so later tests in the same JVM are not run under the German
            // locale.
            Locale.setDefault(before);
        }
    }

    private static void addCard(Users.User user) {
        // The card number ends in 3445, which is what every card label in these tests shows.
        TeamEndpoints.bindCard(user, "6222020200112233445", "工商银行", "储蓄卡", user.phone, "提小现");
    }
}
