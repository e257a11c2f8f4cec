/*
 * Tests the discover fragment hosted in a bare FragmentActivity. It seeds a course and a beauty
 * tip in HomeEndpoints, waits for the course title and a single tip row, taps like, and opens the
 * top-ten ranking. The like check reads the seeded course map itself, so the stored count must
 * rise from 1 to 2.
 */
package com.obnevio.module.discover;

import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.obnevio.module.topten.ToptenIndexActivity;
import com.obnevio.testing.Screens;
import com.yiyanjia.dsdorg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import standin.HomeEndpoints;

import static com.obnevio.testing.Screens.click;
import static com.obnevio.testing.Screens.rows;
import static com.obnevio.testing.HomeSupport.signIn;
import static com.obnevio.testing.Screens.started;
import static org.junit.Assert.assertEquals;

/** The discover page (DiscoverFragment, known from its binding): today's course and its like, tips, and the top-10 entry. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverFragmentTest {

    @Test
    public void discoverShowsTodaysCourseCountsALikeAndOpensTheTopTen() {
        signIn("13800002702");
        // HomeEndpoints.add takes alternating keys and values and returns the stored map, which
        // the like check reads later.
        Map<String, Object> course = HomeEndpoints.add(HomeEndpoints.COURSE, "courseId", "C270", "courseTitle", "今日课程：手部护理",
                "collectTime", 1, "createDate", 1577836800000L);
        HomeEndpoints.add(HomeEndpoints.BEAUTY_TIP, "courseTitle", "护手小窍门", "contentDesc", "<p>涂护手霜</p>");
        // A bare FragmentActivity hosts the fragment, so no app screen's own setup runs around it.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DiscoverFragment discover = new DiscoverFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, discover).commitNow();
        Screens.waitFor(() -> "今日课程：手部护理".equals(((TextView) discover.getView().findViewById(R.id.tv_name)).getText().toString()));
        Screens.waitFor(() -> rows(discover.getView().findViewById(R.id.rv_tips)) == 1);

        click(discover.getView().findViewById(R.id.tv_like));
        // Polls until the stored collect count goes from the seeded 1 to 2.
        Screens.waitFor(() -> Integer.valueOf(2).equals(course.get("collectTime")));

        // The ranking entry is found by its visible text, and tapping it must start
        // ToptenIndexActivity.
        click(Screens.withText(discover.getView(), "排行榜"));
        started(host, ToptenIndexActivity.class);
        assertEquals("发现", ((TextView) discover.getView().findViewById(R.id.tv_title)).getText().toString());
    }
}
