/*
 * Checks the team screen under Robolectric: the headquarters header and agent list, an agent's
 * members, a member's stores filtered by region, which taps on a member's row open a screen, and
 * picking a region in the address dialog. Each test seeds its own team under a distinct phone
 * number, opens the screen through openMyTeam, and waits for the two agent rows before tapping.
 * Taps that send a request are wrapped in Screens.answered with the request path they are expected
 * to send. The region test drives the dialog's NumberPicker wheels itself, collecting them with
 * findWheels and turning them with pick.
 */
package com.obnevio.module.myteam;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.obnevio.shared.util.AppSession;
import com.obnevio.testing.Screens;
import com.obnevio.testing.TeamData;
import com.obnevio.testing.TeamSupport;
import com.yiyanjia.dsdorg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The team structure: headquarters, agents, members and the stores a member brought in. */
@RunWith(RobolectricTestRunner.class)
public class MyTeamActivity1Test {

    /** The team screen as the Mine tab's 我的团队 opens it: for the user's authorized team. */
    static MyTeamActivity1 openMyTeam() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyTeamActivity1.class);
        // The team id comes from the session, so the screen shows whichever team the session has
        // authorized.
        intent.putExtra("companyId", AppSession.getAuthorizationTeamid());
        MyTeamActivity1 team = Screens.start(MyTeamActivity1.class, intent);
        // Waiting for the headquarters name means the header has loaded before callers read it or
        // tap anything.
        Screens.waitFor(() -> "悦颜总部".equals(Screens.text(team, R.id.tv_company_name)));
        return team;
    }

    @Test
    public void headquartersAgentsMembersAndTheirStores() {
        long now = System.currentTimeMillis();
        TeamData team = TeamData.seed("13900000141", now - 7200_000, now - 3600_000);
        MyTeamActivity1 screen = openMyTeam();
        RecyclerView list = screen.findViewById(R.id.rv);
        Screens.waitFor(() -> Screens.rows(list) == 2);
        // Printed for inspection; the asserts below cover the header fields.
        System.out.println("Team: " + Screens.visibleTexts(screen));
        assertEquals("负责人：王总  02000000001", Screens.text(screen, R.id.manager_info));
        assertEquals("2", Screens.text(screen, R.id.tv_agent_num));
        assertEquals("1", Screens.text(screen, R.id.tv_member));
        assertEquals("15.00", Screens.text(screen, R.id.tv_instrument_income));
        System.out.println("Agents: " + TeamSupport.allRows(list));
    }

    @Test
    public void anAgentsMembersAndTheStoresOneBroughtInByRegion() {
        long now = System.currentTimeMillis();
        TeamData.seed("13900000142", now - 7200_000, now - 3600_000);
        MyTeamActivity1 screen = openMyTeam();
        RecyclerView list = screen.findViewById(R.id.rv);
        Screens.waitFor(() -> Screens.rows(list) == 2);

        // The member-count tap re-targets this same screen at the agent's company rather than
        // opening another one, which is why the title is awaited on screen and the same list now
        // holds one row.
        Screens.answered("appPxuser/companyuser", () -> Screens.clickRow(list, 0, R.id.ll_member_num));
        Screens.waitFor(() -> "广州代理".equals(Screens.text(screen, R.id.tv_company_name)));
        assertEquals(1, Screens.rows(list));
        assertEquals("[张代理  代理, 手机：13700000142, 2, 美容院, 30.00, 仪器收益]", Screens.rowTexts(list, 0).toString());

        Screens.clickRow(list, 0, R.id.ll_beauty_shop_num);
        MyTeamUserActivity member = Screens.next(screen, MyTeamUserActivity.class);
        RecyclerView stores = member.findViewById(R.id.rv);
        Screens.waitFor(() -> Screens.rows(stores) == 2);
        assertEquals("张代理", Screens.text(member, R.id.tv_title));

        Screens.click(member.findViewById(R.id.rl_filter));
        MyteamUserFilterActivity filter = Screens.next(member, MyteamUserFilterActivity.class);
        RecyclerView provinces = filter.findViewById(R.id.rv_province);
        // Index 18 of the province list is expected to be 广东省, and index 2 of the city list 深圳市;
        // both depend on the order of the region data the filter shows.
        assertEquals("广东省", Screens.rowTexts(provinces, 18).get(0));
        // Tapping the province fills the city list, so the city list is read only after this
        // click.
        Screens.clickRow(provinces, 18, R.id.tv_city);
        RecyclerView cities = filter.findViewById(R.id.rv_city);
        assertEquals("深圳市", Screens.rowTexts(cities, 2).get(0));
        Screens.clickRow(cities, 2, R.id.tv_city);
        Screens.click(filter.findViewById(R.id.tv_confirm));
        // The filter's result goes back to the member screen, which asks for stores again; only
        // 海岸美容院 passes the 深圳市 filter.
        Screens.answered("appmycomm/getCommcompany", () -> Screens.returnResult(member, filter));
        assertEquals(1, Screens.rows(stores));
        assertEquals("海岸美容院", Screens.rowTexts(stores, 0).get(0));
    }

    @Test
    public void aMembersStoresAndIncomeOpenOnlyWhenThereAreAny() {
        long now = System.currentTimeMillis();
        TeamData team = TeamData.seed("13900000143", now - 7200_000, now - 3600_000);
        MyTeamActivity1 screen = openMyTeam();
        RecyclerView list = screen.findViewById(R.id.rv);
        Screens.waitFor(() -> Screens.rows(list) == 2);

        // the headquarters' own members: the manager brought in no store but has an income
        Screens.answered("appPxuser/companyuser", () -> Screens.click(screen.findViewById(R.id.ll_member)));
        assertEquals("[王经理  经理, 手机：13900000143, 0, 美容院, 15.00, 仪器收益]", Screens.rowTexts(list, 0).toString());
        Screens.clickRow(list, 0, R.id.ll_beauty_shop_num);
        // With a store count of 0 the tap starts no activity.
        assertEquals(null, org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity());
        Screens.clickRow(list, 0, R.id.ll_instrument_income);
        Intent income = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(com.obnevio.module.view.activity.mine.ProfitActivity1.class.getName(), income.getComponent().getClassName());
        assertEquals(team.manager.userId, income.getStringExtra("userId"));
        // The default is true, so an absent team extra would fail this assert; only an extra
        // explicitly set to false passes.
        assertEquals(false, income.getBooleanExtra("team", true));
    }

    @Test
    public void aRegionPickedWhileMembersShowListsThatRegionsAgents() {
        long now = System.currentTimeMillis();
        TeamData.seed("13900000144", now - 7200_000, now - 3600_000);
        MyTeamActivity1 screen = openMyTeam();
        RecyclerView list = screen.findViewById(R.id.rv);
        Screens.waitFor(() -> Screens.rows(list) == 2);
        Screens.answered("appPxuser/companyuser", () -> Screens.click(screen.findViewById(R.id.ll_member)));
        Screens.waitFor(() -> Screens.rows(list) == 1);

        Screens.click(screen.findViewById(R.id.tv_address));
        // Advances the main looper by 150 ms so the dialog opened by the tap is showing before its
        // wheels are searched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        List<NumberPicker> wheels = new ArrayList<>();
        findWheels(Screens.dialog().getWindow().getDecorView(), wheels);
        // Index 0 is the province wheel and index 1 the city wheel, because findWheels collects
        // pickers in depth-first child order.
        pick(wheels.get(0), "广东省");
        pick(wheels.get(1), "深圳市");
        Screens.answered("appsysCompany/getcompany", () -> Screens.clickInDialog("确定"));
        Screens.waitFor(() -> Screens.text(screen, R.id.tv_address).equals("深圳市"));
        assertEquals("深圳代理", Screens.rowTexts(list, 0).get(0));
    }

    /**
     * Walks the view tree depth-first and adds every NumberPicker in child order. A picker's own
     * children are not searched.
     */
    private static void findWheels(View view, List<NumberPicker> wheels) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                findWheels(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }

    /** Turns the wheel to this value, telling its listener as a scroll would. */
    private static void pick(NumberPicker wheel, String value) {
        // The old value is taken before setValue so the listener receives the real
        // before-and-after pair.
        int old = wheel.getValue();
        // The value is set to the index of the displayed text; a text not in the list gives index
        // -1.
        wheel.setValue(Arrays.asList(wheel.getDisplayedValues()).indexOf(value));
        // The listener is held in a private field of NumberPicker and has no getter, so it is read
        // by reflection.
        NumberPicker.OnValueChangeListener listener = ReflectionHelpers.getField(wheel, "mOnValueChangeListener");
        if (listener != null) {
            listener.onValueChange(wheel, old, wheel.getValue());
        }
    }
}
