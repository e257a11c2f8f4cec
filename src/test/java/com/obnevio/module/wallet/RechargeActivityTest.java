package com.obnevio.module.wallet;

import android.view.View;
import android.widget.EditText;

import com.obnevio.testing.MallSupport;
import com.obnevio.testing.Screens;
import com.obnevio.testing.TeamSupport;
import com.yiyanjia.dsdorg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import standin.TeamEndpoints;
import standin.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Recharging the balance from the wallet; with no WeChat or Alipay app the order stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {

    /**
     * Waits for the wallet to show 30.00, so a caller must seed a 30-yuan deal before calling. It
     * then checks that the recharge screen opened by rechargeTv shows the same balance.
     */
    private static RechargeActivity openFromWallet(Users.User user) {
        WalletActivity wallet = Screens.start(WalletActivity.class);
        // The balance arrives after the screen starts, so the click waits until it is shown.
        Screens.waitFor(() -> "30.00".equals(Screens.text(wallet, R.id.balanceTv)));
        Screens.click(wallet.findViewById(R.id.rechargeTv));
        RechargeActivity recharge = Screens.next(wallet, RechargeActivity.class);
        assertEquals("30.00", Screens.text(recharge, R.id.balanceTv));
        return recharge;
    }

    @Test
    public void weChatAndAlipayRechargesEndUnpaid() {
        Users.User user = TeamSupport.signIn("13900000111", "钱小充", "T1", "广州悦颜");
        TeamEndpoints.addDeal(user, System.currentTimeMillis(), "在线充值", 30, "在线充值");
        RechargeActivity recharge = openFromWallet(user);

        // the amounts and the submit control show their words
        View screen = recharge.getWindow().getDecorView();
        assertTrue(Screens.visibleTexts(recharge).containsAll(Arrays.asList("10元", "30元", "100元", "300元", "500元", "确定充值")));
        // A preset fills the amount field with two decimals, so 50元 becomes "50.00".
        Screens.click(Screens.withText(screen, "50元"));
        assertEquals("50.00", Screens.text(recharge, R.id.rechargeEt));
        Screens.answered("apppay/wxh5", () -> Screens.click(Screens.withText(screen, "确定充值")));
        // With no payment app present, the WeChat order is recorded first as "<userId> 50.00 WXPay
        // unpaid".
        assertEquals(user.userId + " 50.00 WXPay unpaid", TeamEndpoints.recharges().get(0));

        Screens.click(MallSupport.payChoice(screen, "支付宝支付"));
        // The Alipay choice is the radio button iv_s2, and clicking its row must check it.
        assertTrue(((android.widget.RadioButton) recharge.findViewById(R.id.iv_s2)).isChecked());
        ((EditText) recharge.findViewById(R.id.rechargeEt)).setText("12.5");
        // This time the submit view rechargeTv is clicked directly, and the order goes to the
        // Alipay endpoint.
        Screens.answered("apppay/alih5", () -> Screens.click(recharge.findViewById(R.id.rechargeTv)));
        // The typed "12.5" is recorded with two decimals as 12.50, as the second recharge.
        assertEquals(user.userId + " 12.50 AliPay unpaid", TeamEndpoints.recharges().get(1));

        // nothing was paid: the balance is what it was, also when the screen reloads it
        assertEquals(30.0, TeamEndpoints.balance(user), 0.001);
        // Leaving the order unpaid keeps the screen open and the balance at 30.00.
        assertFalse(recharge.isFinishing());
        assertEquals("30.00", Screens.text(recharge, R.id.balanceTv));
    }

    @Test
    public void anEmptyAmountIsRefusedAndAWrongOneByTheServer() {
        Users.User user = TeamSupport.signIn("13900000112", "钱小充", "T1", "广州悦颜");
        TeamEndpoints.addDeal(user, System.currentTimeMillis(), "在线充值", 30, "在线充值");
        RechargeActivity recharge = openFromWallet(user);
        // Counts existing recharges so the final check proves neither attempt added one.
        int before = TeamEndpoints.recharges().size();

        Screens.click(recharge.findViewById(R.id.rechargeTv));
        // An empty field is refused with a toast before any order is sent.
        assertEquals("请输入充值金额", Screens.latestToast());

        ((EditText) recharge.findViewById(R.id.rechargeEt)).setText("0");
        // "0" is sent to the WeChat endpoint, and the server rejects it with 充值金额有误.
        Screens.answered("apppay/wxh5", () -> Screens.click(recharge.findViewById(R.id.rechargeTv)));
        assertEquals("充值金额有误", Screens.latestToast());
        assertEquals(before, TeamEndpoints.recharges().size());
    }
}
