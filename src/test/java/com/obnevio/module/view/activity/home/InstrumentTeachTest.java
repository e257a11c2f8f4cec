/*
 * Seeds a course-type tree, one course and its catalog in HomeEndpoints, then opens instrument
 * teaching from the home tab's tool row 0. page finds the tab's VideoShareFragment_2 and rowText
 * reads a view in row 0 of its list. The test checks that the course is listed and that one like
 * raises both the stored collectTime and the row's label. It also checks that the row opens
 * KonwledgeOtherDetailActivity with the courseId, whose share button brings up
 * ShareSelectorDialog.
 */
package com.obnevio.module.view.activity.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obnevio.module.MainActivity;
import com.obnevio.module.knowledge.home.classup.KonwledgeOtherDetailActivity;
import com.obnevio.module.view.fragment.home.VideoShareFragment_2;
import com.obnevio.shared.util.ShareSelectorDialog;
import com.obnevio.testing.Screens;
import com.yiyanjia.dsdorg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import standin.HomeEndpoints;

import static com.obnevio.testing.Screens.click;
import static com.obnevio.testing.HomeSupport.clickRow;
import static com.obnevio.testing.Screens.next;
import static com.obnevio.testing.Screens.start;
import static com.obnevio.testing.HomeSupport.openMain;
import static com.obnevio.testing.HomeSupport.signIn;
import static com.obnevio.testing.Screens.started;
import static com.obnevio.testing.Screens.waitForAtLeast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Instrument teaching (仪器教学 on the home tab), liking a course, and the course detail. */
@RunWith(RobolectricTestRunner.class)
public class InstrumentTeachTest {

    /**
     * Returns the first VideoShareFragment_2 that has a view, or null until one exists; callers
     * poll it.
     */
    private static VideoShareFragment_2 page(InstrumentTeachActivity teach) {
        for (Fragment fragment : teach.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof VideoShareFragment_2 && fragment.getView() != null) {
                return (VideoShareFragment_2) fragment;
            }
        }
        return null;
    }

    /**
     * Reads only row 0, so the caller must first wait for at least one row to be laid out.
     */
    private static String rowText(RecyclerView list, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void teachingListsCoursesOfItsTypesCountsALikeAndOpensTheDetail() {
        signIn("13800002401");
        HomeEndpoints.add(HomeEndpoints.COURSE_TYPE, "typeId", "1009", "typeName", "仪器教学", "typeLevel", "1");
        HomeEndpoints.add(HomeEndpoints.COURSE_TYPE, "typeId", "1101", "typeName", "水光仪", "baseTypeid", "1009", "typeLevel", "2");
        // This level-2 type's baseTypeid is 1020 rather than the seeded 1009, so the only tab
        // expected is 水光仪 (1101).
        HomeEndpoints.add(HomeEndpoints.COURSE_TYPE, "typeId", "1201", "typeName", "按摩", "baseTypeid", "1020", "typeLevel", "2");
        // The returned map is kept so the test can watch collectTime change on the endpoint side
        // after the like; it starts at 2.
        Map<String, Object> course = HomeEndpoints.add(HomeEndpoints.COURSE, "courseId", "C241", "typeId", "1101",
                "courseTitle", "水光仪上手", "companyName", "美学院", "collectTime", 2, "forwardTime", 0,
                "createDate", "1577836800000", "courseDescription", "<p>课程介绍</p>");
        HomeEndpoints.add(HomeEndpoints.CATALOG, "courseId", "C241", "courseNumber", "1", "courseTitle", "第一课：准备",
                "videoPath", "https://files.example/v1.mp4");
        MainActivity main = openMain();
        clickRow((RecyclerView) main.findViewById(R.id.rv_tools), 0, R.id.root);
        InstrumentTeachActivity teach = next(main, InstrumentTeachActivity.class);
        ViewPager pager = teach.findViewById(R.id.vp);
        // Only the instrument types of the second level are tabs.
        Screens.waitFor(() -> pager.getAdapter().getCount() == 1);
        Screens.waitFor(() -> page(teach) != null);
        RecyclerView courses = page(teach).getView().findViewById(R.id.rv);
        waitForAtLeast(courses, 1);
        assertEquals("水光仪上手", rowText(courses, R.id.titleTv));

        clickRow(courses, 0, R.id.ll_like);
        // A like raises collectTime from 2 to 3. Comparing with Integer.valueOf(3) expects an
        // Integer to be stored, not the string "3".
        Screens.waitFor(() -> Integer.valueOf(3).equals(course.get("collectTime")));
        Screens.waitFor(() -> {
            waitForAtLeast(courses, 1);
            // The row's label must follow the stored count, reading 收藏(3).
            return "收藏(3)".equals(rowText(courses, R.id.tv_like_count));
        });

        clickRow(courses, 0, R.id.root);
        Intent detail = started(teach, KonwledgeOtherDetailActivity.class);
        assertEquals("C241", detail.getStringExtra("courseId"));
        KonwledgeOtherDetailActivity lesson = start(KonwledgeOtherDetailActivity.class, detail);
        // The detail title shows the first catalog entry's title, 第一课：准备, not the course title.
        Screens.waitFor(() -> "第一课：准备".equals(((TextView) lesson.findViewById(R.id.tv_title)).getText().toString()));
        click(lesson.findViewById(R.id.ll_right_share));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareSelectorDialog);
    }
}
