/*
 * Opens one store's analysis by starting the member store list directly with the extras it needs,
 * then taps each tile of the analysis and reads the list that the opened screen shows. Records are
 * added through TeamEndpoints after seeding and before the analysis opens, so the screens load
 * them on their first request. The tile helper waits for an exact row count before returning a
 * list's texts as rows of strings. A second test opens the recharge tile with no records added and
 * checks the empty list.
 */
package com.obnevio.module.myteam;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.obnevio.module.myteam.analysis.MyTeamAnalysisActivity;
import com.obnevio.module.oncecard.my.MyOnceCardActivity;
import com.obnevio.module.myteam.analysis.RelativeManActivity;
import com.obnevio.module.myteam.analysis.analydetail.AnalysisDetailActivity;
import com.obnevio.module.myteam.analysis.analydetail.ConsumeRecordActivity;
import com.obnevio.testing.Screens;
import com.obnevio.testing.TeamData;
import com.obnevio.testing.TeamSupport;
import com.yiyanjia.dsdorg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.TeamEndpoints;

import static org.junit.Assert.assertEquals;

/** Analysis of one store: recharges, cash-backs, instruments, consumption and related staff. */
@RunWith(RobolectricTestRunner.class)
public class MyTeamAnalysisActivityTest {

    /** The store's analysis as a member's store list opens it (MyTeamActivity1 -> MyTeamUserActivity). */
    private static MyTeamAnalysisActivity openAnalysis(TeamData team) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyTeamUserActivity.class);
        intent.putExtra("companyId", team.agentCompany);
        intent.putExtra("userId", team.agent.userId);
        // The intent carries the agent's company and user id, the DUTY_DL role code and the
        // display name.
        intent.putExtra("userRoleid", "DUTY_DL");
        intent.putExtra("realName", "张代理");
        MyTeamUserActivity member = Screens.start(MyTeamUserActivity.class, intent);
        RecyclerView stores = member.findViewById(R.id.rv);
        Screens.waitFor(() -> Screens.rows(stores) == 2);
        // Row 0's analysis button opens the seeded store, which is shown below as 花园美容院.
        Screens.clickRow(stores, 0, R.id.tv_fenxi);
        return Screens.next(member, MyTeamAnalysisActivity.class);
    }

    /** Taps a tile and returns the rows of the list the opened screen shows once loaded. */
    private static <T extends Activity> List<List<String>> tile(MyTeamAnalysisActivity analysis, int tile,
                                                                 Class<T> screen, int rows) {
        Screens.click(analysis.findViewById(tile));
        // Each call taps a tile on the same analysis screen, and Screens.next takes the screen
        // that tap started, so calls can follow one another.
        T opened = Screens.next(analysis, screen);
        RecyclerView list = opened.findViewById(R.id.rv);
        Screens.waitFor(() -> Screens.rows(list) == rows);
        return TeamSupport.allRowsAsLists(list);
    }

    @Test
    public void aStoresRecordsOfTheMonthAndItsStaff() {
        long now = System.currentTimeMillis();
        // The seed times are two minutes and one minute ago, and the recharge and cash-back are
        // added 30 and 20 seconds ago, so every record is later than the seed times.
        TeamData team = TeamData.seed("13900000161", now - 120_000, now - 60_000);
        TeamEndpoints.addStoreRecharge(team.store, now - 30_000, "500.00", "微信充值");
        TeamEndpoints.addStoreCashBack(team.store, now - 20_000, "50.00", "开机返现");
        // The affiliate is keyed by the store id prefixed with S; its share of 20 shows as 分润：20%
        // in the staff row.
        TeamEndpoints.addAffiliate("S" + team.store, "刘店长", "店长", "花园美容院", "20");

        MyTeamAnalysisActivity analysis = openAnalysis(team);
        assertEquals("花园美容院", Screens.text(analysis, R.id.tv_shop_name));
        assertEquals("刘店长", Screens.text(analysis, R.id.tv_shoper));

        List<List<String>> recharges = tile(analysis, R.id.rl_recharge, AnalysisDetailActivity.class, 1);
        // subList(1, 3) drops the row's first text and keeps the amount and the channel. The
        // recharge amount carries a + sign and the cash-back amount does not.
        assertEquals("[+500.00, 微信充值]", recharges.get(0).subList(1, 3).toString());
        List<List<String>> cashBacks = tile(analysis, R.id.rl_crash, AnalysisDetailActivity.class, 1);
        assertEquals("[50.00, 开机返现]", cashBacks.get(0).subList(1, 3).toString());
        List<List<String>> instruments = tile(analysis, R.id.rl_instrument, AnalysisDetailActivity.class, 2);
        // The device number is the fourth text of the first of the two instrument rows.
        assertEquals("编号：" + team.device, instruments.get(0).get(3));
        List<List<String>> consumption = tile(analysis, R.id.rl_consume, ConsumeRecordActivity.class, 2);
        // Printed only; the consumption rows are not asserted.
        System.out.println("Consumption: " + consumption);
        List<List<String>> staff = tile(analysis, R.id.rl_relative_man, RelativeManActivity.class, 1);
        assertEquals("[姓名：刘店长, 部门：花园美容院, 职位：店长, 分润：20%]", staff.get(0).toString());

        // the member cards tile opens the cards of the member who brought the store in
        Screens.click(analysis.findViewById(R.id.rl_card));
        // The cards screen is only checked through its intent and is not run.
        Intent cards = org.robolectric.Shadows.shadowOf(analysis).getNextStartedActivity();
        assertEquals(MyOnceCardActivity.class.getName(), cards.getComponent().getClassName());
        assertEquals(team.agent.userId, cards.getStringExtra("userId"));
        assertEquals("花园美容院", cards.getStringExtra("title"));
    }

    @Test
    public void aMonthWithoutRecordsShowsTheEmptyList() {
        long now = System.currentTimeMillis();
        TeamData team = TeamData.seed("13900000162", now - 120_000, now - 60_000);
        MyTeamAnalysisActivity analysis = openAnalysis(team);
        Screens.click(analysis.findViewById(R.id.rl_recharge));
        AnalysisDetailActivity recharges = Screens.next(analysis, AnalysisDetailActivity.class);
        RecyclerView list = recharges.findViewById(R.id.rv);
        // Waits until the recharge list request has been answered once, so the counts below come
        // from the loaded state.
        TeamSupport.answeredTimes("myCommercialCount/gccz", 1);
        assertEquals(0, Screens.rows(list));
        // Screens.rows counts no data rows, while the adapter still holds one item, the empty-list
        // entry.
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
