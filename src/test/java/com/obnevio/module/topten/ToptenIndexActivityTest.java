/*
 * Seeds instrument-use records for a team and for a company, opens the top-10 screen and checks
 * that each ranking page lists names by start count, highest first. The ranking pages are
 * fragments inside a ViewPager, and their views appear only after they load, so the page helper
 * finds one by the type in its arguments. Every read of loaded data goes through Screens.waitFor
 * first.
 */
package com.obnevio.module.topten;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obnevio.shared.util.AppSession;
import com.obnevio.testing.Screens;
import com.yiyanjia.dsdorg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.HomeEndpoints;

import static com.obnevio.testing.HomeSupport.signIn;
import static org.junit.Assert.assertEquals;

/** The top-10 rankings of instrument starts: agents of the team and salons of the company. */
@RunWith(RobolectricTestRunner.class)
public class ToptenIndexActivityTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Returns null until a ToptenPageFragment with the given ARG_TIMELINE_TYPE has a view, so
     * callers wait for it to be non-null. The seeded data shows that type 0 holds the TEAM94
     * records and type 1 holds the CO94 records.
     */
    private static View page(ToptenIndexActivity top, int type) {
        for (Fragment fragment : top.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ToptenPageFragment && fragment.getView() != null
                    && fragment.getArguments().getInt("ARG_TIMELINE_TYPE") == type) {
                return fragment.getView();
            }
        }
        return null;
    }

    @Test
    public void rankingsPutTheMostStartsFirst() {
        signIn("13800009401");
        AppSession.setCompanyId("CO94");
        AppSession.setAuthorizationTeamid("TEAM94");
        // Team records carry the team id in companyId, matching the session's TEAM94. The counts
        // 30 and 12 are the two largest, so 30 must rank first.
        HomeEndpoints.add(HomeEndpoints.INSTRUMENT_USE, "companyId", "TEAM94", "stroeName", "华东代理", "useCnt", 12);
        HomeEndpoints.add(HomeEndpoints.INSTRUMENT_USE, "companyId", "TEAM94", "stroeName", "华南代理", "useCnt", 30);
        // Adds 代理3, 代理4 and 代理5 with counts 3, 4 and 5, giving the team five entries in all.
        for (int cnt = 3; cnt <= 5; cnt++) {
            HomeEndpoints.add(HomeEndpoints.INSTRUMENT_USE, "companyId", "TEAM94", "stroeName", "代理" + cnt, "useCnt", cnt);
        }
        // The company's two records have counts 7 and 9, so 悦颜会所 with 9 must lead its page.
        HomeEndpoints.add(HomeEndpoints.INSTRUMENT_USE, "companyId", "CO94", "stroeName", "丽人美容院", "useCnt", 7);
        HomeEndpoints.add(HomeEndpoints.INSTRUMENT_USE, "companyId", "CO94", "stroeName", "悦颜会所", "useCnt", 9);
        ToptenIndexActivity top = Robolectric.buildActivity(ToptenIndexActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ToptenIndexActivity.class)).setup().get();
        // The title is fixed text. The total read next is 7 + 9 = 16 from the two CO94 records,
        // shown with the 元 suffix.
        assertEquals("TOP10", text(top.getWindow().getDecorView(), R.id.tv_title));
        // The company's starts in all.
        Screens.waitFor(() -> "16元".equals(text(top.getWindow().getDecorView(), R.id.tv_count)));

        // Waits for both the page view and its first header slot, because either may be missing
        // while the page loads.
        Screens.waitFor(() -> page(top, 0) != null && "华南代理".equals(text(page(top, 0), R.id.tv_top_name_1)));
        assertEquals("30", text(page(top, 0), R.id.tv_top_count_1));
        assertEquals("华东代理", text(page(top, 0), R.id.tv_top_name_2));
        // The list goes on from the fourth, the header holding the first three.
        RecyclerView list = page(top, 0).findViewById(R.id.rv);
        // Sorted by count, the team has 30, 12, 5, 4, 3. The header takes the first three, leaving
        // 代理4 at rank 4 and 代理3 at rank 5 as the list's two rows.
        Screens.waitForAtLeast(list, 2);
        assertEquals("4", text(Screens.row(list, 0), R.id.tv_index));
        assertEquals("代理4", text(Screens.row(list, 0), R.id.tv_name));
        assertEquals("5", text(Screens.row(list, 1), R.id.tv_index));

        ((ViewPager) top.findViewById(R.id.my_viewpager)).setCurrentItem(1, false);
        // After switching to page 1 without animation, the company ranking shows 悦颜会所 (9) ahead of
        // 丽人美容院 (7).
        Screens.waitFor(() -> page(top, 1) != null && "悦颜会所".equals(text(page(top, 1), R.id.tv_top_name_1)));
        // 返回 in the title bar closes the rankings.
        Screens.click(Screens.withText(top.getWindow().getDecorView(), "返回"));
        org.junit.Assert.assertTrue(top.isFinishing());
    }
}
