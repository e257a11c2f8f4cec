/*
 * Checks the income overview ProfitActivity1 in the two modes its intent extras choose: team
 * (team=true with the session's authorized team id) and member (team=false with a userId). Each
 * test seeds a team through TeamData at two moments within the last two minutes. The current year,
 * month and day therefore each hold all the income: 15.00 for the team and 30.00 for the seeded
 * agent. The year list has 12 month rows, and tapping a month loads its days and moves to the
 * daily tab. Tapping a day opens DailyFlowActivity, and the year filter opens
 * FilterYearProfitActivity, whose result reloads the list. Request counts taken from
 * BusinessServer before a tap show how many loads that tap caused.
 */
package com.obnevio.module.view.activity.mine.team;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import com.obnevio.module.assets.DailyFlowActivity;
import com.obnevio.module.view.activity.mine.FilterYearProfitActivity;
import com.obnevio.module.view.activity.mine.ProfitActivity1;
import com.obnevio.shared.util.AppSession;
import com.obnevio.testing.Screens;
import com.obnevio.testing.TeamData;
import com.obnevio.testing.TeamSupport;
import com.yiyanjia.dsdorg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.util.concurrent.TimeUnit;

import standin.BusinessServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The income overview of the team or of one member, by year, month, range and day. */
@RunWith(RobolectricTestRunner.class)
public class ProfitActivity1Test {

    /** The overview as the Mine tab's 收益 opens it: the team income of the user's authorized team. */
    private static ProfitActivity1 openTeamIncome() {
        // The extras are the ones the Mine tab passes: the team flag and the authorized team id
        // from AppSession.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfitActivity1.class);
        intent.putExtra("team", true);
        intent.putExtra("companyId", AppSession.getAuthorizationTeamid());
        ProfitActivity1 profit = Screens.start(ProfitActivity1.class, intent);
        // The all-time total appears only after the first load, so waiting on it orders the rest
        // of the test.
        Screens.waitFor(() -> "15.00".equals(Screens.text(profit, R.id.tv_all_profit_num)));
        return profit;
    }

    @Test
    public void theTeamsIncomeByMonthByDayAndOneDaysFlow() {
        long now = System.currentTimeMillis();
        TeamData.seed("13900000181", now - 120_000, now - 60_000);
        LocalDate today = LocalDate.now();
        ProfitActivity1 profit = openTeamIncome();
        // All income is from today, so the cumulative figure equals the total.
        assertEquals("15.00", Screens.text(profit, R.id.tv_day_grand_profit_num));
        RecyclerView list = profit.findViewById(R.id.rv);
        Screens.waitFor(() -> Screens.rows(list) == 12);
        // Row index is month minus one, e.g. March is row 2.
        int month = today.getMonthValue() - 1;
        // Month labels are zero-padded, e.g. 03月.
        assertEquals(String.format("[%02d月, ¥15.00]", today.getMonthValue()), Screens.rowTexts(list, month).toString());

        // the month's days
        int asked = BusinessServer.answered("appmyteam/getcompanyprofitbymoon");
        Screens.clickRow(list, month, R.id.root);
        // the screen switches to the daily tab a moment later, which asks for the month again
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        // asked + 2: one request for the tapped month and one more when the daily tab is selected.
        TeamSupport.answeredTimes("appmyteam/getcompanyprofitbymoon", asked + 2);
        // One row per day of the month, e.g. 30 in April.
        assertEquals(today.lengthOfMonth(), Screens.rows(list));
        // Tab position 1 is the daily tab.
        assertEquals(1, ((TabLayout) profit.findViewById(R.id.tb)).getSelectedTabPosition());
        int day = today.getDayOfMonth() - 1;
        assertEquals(String.format("[%02d日, ¥15.00]", today.getDayOfMonth()), Screens.rowTexts(list, day).toString());

        // one day's flow: each share with the running total
        Screens.clickRow(list, day, R.id.root);
        DailyFlowActivity flow = Screens.next(profit, DailyFlowActivity.class);
        RecyclerView rows = flow.findViewById(R.id.tradeListView);
        Screens.waitFor(() -> Screens.rows(rows) == 2);
        // The flow total prints the raw double, 15.0.
        assertEquals("¥ 15.0", Screens.text(flow, R.id.tv_count));
        // The row's texts are the failure message, so a mismatch shows what the row held.
        assertTrue(Screens.rowTexts(rows, 1).toString(), Screens.rowTexts(rows, 1).contains("累计金额 15.00"));
    }

    @Test
    public void aMembersIncomeOverARangeAndARangeMustEndLater() {
        long now = System.currentTimeMillis();
        TeamData team = TeamData.seed("13900000182", now - 120_000, now - 60_000);
        LocalDate today = LocalDate.now();
        // a member's income, as the team screen opens it from the member's row
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfitActivity1.class);
        intent.putExtra("team", false);
        // Member mode takes the agent's userId in place of a companyId.
        intent.putExtra("userId", team.agent.userId);
        ProfitActivity1 profit = Screens.start(ProfitActivity1.class, intent);
        Screens.waitFor(() -> "30.00".equals(Screens.text(profit, R.id.tv_all_profit_num)));

        Screens.click(profit.findViewById(R.id.tv_filter_year));
        FilterYearProfitActivity filter = Screens.next(profit, FilterYearProfitActivity.class);
        // Start today and stop on January 1 makes a range that ends before it begins.
        pick(filter, R.id.tv_start_time, today.getMonthValue(), today.getDayOfMonth());
        pick(filter, R.id.tv_stop_time, 1, 1);
        Screens.click(filter.findViewById(R.id.tv_confirm));
        // On January 1 both dates are the same day, so no refusal is expected and the check is
        // skipped.
        if (!today.equals(today.withDayOfYear(1))) {
            assertEquals("请选择未来时间", Screens.latestToast());
            assertFalse(filter.isFinishing());
        }

        pick(filter, R.id.tv_start_time, 1, 1);
        pick(filter, R.id.tv_stop_time, today.getMonthValue(), today.getDayOfMonth());
        // January 1 to today is accepted and closes the filter.
        Screens.click(filter.findViewById(R.id.tv_confirm));
        assertTrue(filter.isFinishing());
        // Returning the filter's result makes the screen request income for the chosen range.
        Screens.answered("appmyteam/getprofitbytime", () -> Screens.returnResult(profit, filter));
        // The range label joins both dates in ISO form with 至, e.g. the year's 01-01 to today's
        // date.
        assertEquals(today.getYear() + "-01-01 至 " + today, Screens.text(profit, R.id.tv_during_time));
        RecyclerView list = profit.findViewById(R.id.rv);
        // The range list has one row per month up to the current one, e.g. 5 rows in May.
        assertEquals(today.getMonthValue(), Screens.rows(list));
        assertEquals(String.format("[%02d月, ¥30.00]", today.getMonthValue()),
                Screens.rowTexts(list, today.getMonthValue() - 1).toString());
    }

    @Test
    public void aMembersDayListsTheirOwnShares() {
        long now = System.currentTimeMillis();
        TeamData team = TeamData.seed("13900000183", now - 120_000, now - 60_000);
        LocalDate today = LocalDate.now();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfitActivity1.class);
        intent.putExtra("team", false);
        intent.putExtra("userId", team.agent.userId);
        ProfitActivity1 profit = Screens.start(ProfitActivity1.class, intent);
        RecyclerView list = profit.findViewById(R.id.rv);
        Screens.waitFor(() -> Screens.rows(list) == 12);
        int asked = BusinessServer.answered("appmyteam/getprofitbymoon");
        Screens.clickRow(list, today.getMonthValue() - 1, R.id.root);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        // Same count as in team mode: the tapped month plus the tab switch.
        TeamSupport.answeredTimes("appmyteam/getprofitbymoon", asked + 2);

        Screens.clickRow(list, today.getDayOfMonth() - 1, R.id.root);
        DailyFlowActivity flow = Screens.next(profit, DailyFlowActivity.class);
        RecyclerView rows = flow.findViewById(R.id.tradeListView);
        Screens.waitFor(() -> Screens.rows(rows) == 2);
        assertEquals("¥ 30.0", Screens.text(flow, R.id.tv_count));
        // The total is 30.0, and the first row carries a 20.0 amount from it.
        assertTrue(Screens.rowTexts(rows, 0).contains("20.0"));
    }

    @Test
    public void aDayTappedWhileTheYearReloadsIsIgnored() {
        long now = System.currentTimeMillis();
        TeamData team = TeamData.seed("13900000184", now - 120_000, now - 60_000);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfitActivity1.class);
        intent.putExtra("team", false);
        intent.putExtra("userId", team.agent.userId);
        ProfitActivity1 profit = Screens.start(ProfitActivity1.class, intent);
        RecyclerView list = profit.findViewById(R.id.rv);
        Screens.waitFor(() -> Screens.rows(list) == 12);
        // January's 31 days
        int asked = BusinessServer.answered("appmyteam/getprofitbymoon");
        // Row 0 is January.
        Screens.clickRow(list, 0, R.id.root);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        TeamSupport.answeredTimes("appmyteam/getprofitbymoon", asked + 2);
        assertEquals(31, Screens.rows(list));

        // the year confirmed again in the filter: the days stay until the year has loaded
        Screens.click(profit.findViewById(R.id.tv_filter_year));
        FilterYearProfitActivity filter = Screens.next(profit, FilterYearProfitActivity.class);
        // Confirming without changes keeps the current year.
        Screens.click(filter.findViewById(R.id.tv_confirm));
        // The result starts the year reload; the day tap below lands before its answer arrives.
        Screens.returnResult(profit, filter);
        Screens.clickRow(list, 20, R.id.root);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        Screens.waitFor(() -> Screens.rows(list) == 12);
        // The list settles on the 12 month rows of the year tab (position 0), so the tapped day
        // neither opened a flow nor kept the daily view.
        assertEquals(0, ((TabLayout) profit.findViewById(R.id.tb)).getSelectedTabPosition());
    }

    /** Opens the date field's picker, sets month and day of the filter's year and confirms. */
    private static void pick(FilterYearProfitActivity filter, int field, int month, int day) {
        Screens.click(filter.findViewById(field));
        // pickDate always uses the current year, so every date the tests choose lies in the
        // filter's year.
        TeamSupport.pickDate(LocalDate.now().getYear(), month, day);
    }
}
