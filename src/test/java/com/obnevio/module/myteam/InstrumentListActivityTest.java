/*
 * Walks under Robolectric from the team screen down to one agent's instruments: first the ranking
 * with its totals, then the filter screen, then one device's starts, and finally the profit shares
 * of a single start. Each screen is reached by tapping a row or view on the previous one and is
 * picked up with Screens.next, so the asserts depend on the order of the taps. Every list is
 * awaited by its row count before it is read, because its rows arrive after the screen opens.
 */
package com.obnevio.module.myteam;

import android.support.v7.widget.RecyclerView;

import com.obnevio.module.myteam.Instrumentdetails.InstrumentDetailActivity;
import com.obnevio.module.myteam.Instrumentdetails.InstrumentListActivity;
import com.obnevio.module.myteam.Instrumentdetails.InstrumentSingleActivity;
import com.obnevio.testing.Screens;
import com.obnevio.testing.TeamData;
import com.obnevio.testing.TeamSupport;
import com.yiyanjia.dsdorg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** An agent's instruments ranked by use, one instrument's starts and the share profit of a start. */
@RunWith(RobolectricTestRunner.class)
public class InstrumentListActivityTest {

    @Test
    public void instrumentsTheirStartsAndWhoSharesAStart() {
        long now = System.currentTimeMillis();
        // 7200_000 and 3600_000 ms are two hours and one hour before now. The seeded device id is
        // kept because the ranking row and the detail title both show it.
        TeamData team = TeamData.seed("13900000151", now - 7200_000, now - 3600_000);
        MyTeamActivity1 screen = MyTeamActivity1Test.openMyTeam();
        RecyclerView agents = screen.findViewById(R.id.rv);
        // Row 0 must be bound before it can be tapped.
        Screens.waitFor(() -> Screens.rows(agents) == 2);

        // The tap goes to the row's instrument-use view, not the row itself, and that view opens
        // the instrument list.
        Screens.clickRow(agents, 0, R.id.ll_instrument_use);
        InstrumentListActivity instruments = Screens.next(screen, InstrumentListActivity.class);
        assertEquals("(仪器投放总数2,仪器总收益30.00)", Screens.text(instruments, R.id.tv_all_count));
        RecyclerView ranking = instruments.findViewById(R.id.rv);
        Screens.waitFor(() -> Screens.rows(ranking) == 2);
        // the most started first
        assertEquals("[" + team.device + "    美容院：花园美容院, 消费次数：2 消费产值：300.00, 详情]",
                Screens.rowTexts(ranking, 0).toString());
        // the filter screen shows its choices' text
        Screens.click(instruments.findViewById(R.id.rl_filter));
        // The filter screen is started from the instruments screen, so the detail below is still
        // taken as the next screen started by instruments.
        FilterRecordActivty filter = Screens.next(instruments, FilterRecordActivty.class);
        assertEquals("[广州市]", Screens.rowTexts(filter.findViewById(R.id.rv), 0).toString());

        Screens.clickRow(ranking, 0, 0);
        InstrumentDetailActivity detail = Screens.next(instruments, InstrumentDetailActivity.class);
        assertEquals(team.device, Screens.text(detail, R.id.tv_title));
        RecyclerView starts = detail.findViewById(R.id.rv);
        Screens.waitFor(() -> Screens.rows(starts) == 2);
        // The starts are printed for inspection only and nothing is asserted on them.
        System.out.println("Starts: " + TeamSupport.allRows(starts));

        // the earlier start, listed second (newest first)
        Screens.clickRow(starts, 1, 0);
        InstrumentSingleActivity single = Screens.next(detail, InstrumentSingleActivity.class);
        assertEquals("顾客甲", Screens.text(single, R.id.tv_name));
        assertEquals("200.00", Screens.text(single, R.id.tv_money));
        RecyclerView shares = single.findViewById(R.id.rv);
        Screens.waitFor(() -> Screens.rows(shares) == 2);
        // Each share is a percentage of the start's 200.00: 10% gives ¥20.00 and 5% gives ¥10.00,
        // in the order the list shows them.
        assertEquals("[[张代理, 代理, 10%, ¥20.00], [王经理, 经理, 5%, ¥10.00]]", TeamSupport.allRowsAsLists(shares).toString());
    }
}
