/*
 * Follows company income out of ProfitActivity, which is started with a companyId. Its cash button
 * offers bank card or WeChat in a dialog, and either choice opens ApplyCashActivity, which posts
 * to appcmpapply/inapply. The test seeds a team with 15.00 of company income and binds a card to
 * the manager. It withdraws 10 to the card and then 5 to WeChat. After each withdrawal it reopens
 * the income screen to see the available amount fall from 15.00 to 5.00 to 0.00.
 */
package com.obnevio.module.view.activity.mine.team;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.obnevio.module.assets.ProfitActivity;
import com.obnevio.module.view.activity.mine.ApplyCashActivity;
import com.obnevio.module.view.activity.mine.ApplyCashDetailActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.testing.Screens;
import com.obnevio.testing.TeamData;
import com.obnevio.testing.TeamSupport;
import com.yiyanjia.dsdorg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.TeamEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * From the income side: the company's income taken out to a bank card or to WeChat
 * (ProfitActivity, which nothing in the tree starts: opened by intent as its manifest entry allows).
 */
@RunWith(RobolectricTestRunner.class)
public class ProfitWithdrawTest {

    private static ProfitActivity openIncome(String companyId, String available) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfitActivity.class);
        intent.putExtra("companyId", companyId);
        ProfitActivity profit = Screens.start(ProfitActivity.class, intent);
        // The wait on the available amount also serves as the check on it: a different value never
        // matches and the wait does not succeed.
        Screens.waitFor(() -> available.equals(Screens.text(profit, R.id.tv_profit_count)));
        return profit;
    }

    private static ApplyCashActivity withdrawTo(ProfitActivity profit, String target) {
        Screens.click(profit.findViewById(R.id.tv_cash));
        // The dialog choice decides where the opened form sends the money.
        Screens.clickInDialog(target);
        return Screens.next(profit, ApplyCashActivity.class);
    }

    @Test
    public void theIncomeGoesToACardAndToWeChat() {
        long now = System.currentTimeMillis();
        TeamData team = TeamData.seed("13900000191", now - 120_000, now - 60_000);
        // The card is bound to the manager, so the card picker shows one row.
        TeamEndpoints.bindCard(team.manager, "6217000011112222", "建设银行", "储蓄卡", team.manager.phone, "王经理");
        ProfitActivity profit = openIncome(team.hq, "15.00");
        // the month total comes with a second answer
        Screens.waitFor(() -> "¥ 15.0".equals(Screens.text(profit, R.id.tv_monthly_count)));

        ApplyCashActivity toCard = withdrawTo(profit, "银行卡");
        // The hint is built from the company income of 15.00, not from a wallet balance.
        assertEquals("可提现到卡15.00元", String.valueOf(((EditText) toCard.findViewById(R.id.tv_money)).getHint()));
        TeamSupport.answeredTimes("appuserbank/getbank", 1);
        Screens.click(toCard.findViewById(R.id.rl_select_card));
        Screens.clickRow(Screens.dialog().findViewById(R.id.rv), 0, 0);
        ((EditText) toCard.findViewById(R.id.tv_money)).setText("16");
        Screens.click(toCard.findViewById(R.id.saveTv));
        // 16 is more than the 15.00 available, so it is refused locally.
        assertEquals("提现金额超限", Screens.latestToast());
        ((EditText) toCard.findViewById(R.id.tv_money)).setText("10");
        Screens.click(toCard.findViewById(R.id.saveTv));
        Screens.answered("appcmpapply/inapply", () -> Screens.clickInDialog("确定"));
        // The company request has its own success toast, distinct from the wallet's.
        assertEquals("申请已提交", Screens.latestToast());
        ApplyCashDetailActivity records = Screens.next(toCard, ApplyCashDetailActivity.class);
        RecyclerView list = records.findViewById(R.id.rv);
        Screens.waitFor(() -> Screens.rows(list) == 1);
        // The row's texts are the failure message; the record shows the amount formatted as 10.00.
        assertTrue(Screens.rowTexts(list, 0).toString(), Screens.rowTexts(list, 0).contains("10.00"));

        // a WeChat account followed before: the rest goes there
        AppSession.setWxcode("wx-openid-1");
        AppSession.setWxNickname("经理微信");
        ProfitActivity again = openIncome(team.hq, "5.00");
        ApplyCashActivity toWeChat = withdrawTo(again, "微信");
        assertTrue(Screens.text(toWeChat, R.id.tv_card_name).endsWith("(经理微信)"));
        ((EditText) toWeChat.findViewById(R.id.tv_money)).setText("5");
        Screens.click(toWeChat.findViewById(R.id.saveTv));
        Screens.answered("appcmpapply/inapply", () -> Screens.clickInDialog("确定"));
        // 15 minus 10 minus 5 leaves 0.00, which the wait inside openIncome confirms.
        openIncome(team.hq, "0.00");
    }
}
