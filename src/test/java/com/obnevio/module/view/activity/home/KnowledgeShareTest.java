/*
 * Robolectric tests drive two home-tab course screens using course types and courses added to
 * HomeEndpoints before any screen opens. Each test signs in, seeds records, and opens the screen,
 * either through row 2 of the home tool grid or directly with an empty intent. It then waits until
 * page finds the pager's fragment with a view, and waits for list rows before clicking them. The
 * skill test checks that a row click starts the course detail with the seeded courseId. The
 * knowledge test checks that a like raises the kept course record's collectTime from 4 to 5 and
 * that the row text follows.
 */
package com.obnevio.module.view.activity.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.obnevio.module.MainActivity;
import com.obnevio.module.knowledge.home.classup.KonwledgeOtherDetailActivity;
import com.obnevio.module.view.fragment.home.FindKnowledgeFragment;
import com.obnevio.module.view.fragment.home.VideoShareFragment_2;
import com.obnevio.testing.Screens;
import com.yiyanjia.dsdorg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import standin.HomeEndpoints;

import static com.obnevio.testing.HomeSupport.clickRow;
import static com.obnevio.testing.Screens.next;
import static com.obnevio.testing.HomeSupport.openMain;
import static com.obnevio.testing.Screens.rows;
import static com.obnevio.testing.HomeSupport.signIn;
import static com.obnevio.testing.Screens.started;
import static com.obnevio.testing.Screens.waitForAtLeast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Find knowledge (courses by type, like) and skill sharing (技能共享 on the home tab). */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeShareTest {

    /**
     * Returns the first attached fragment of the given type whose view has been created, or null,
     * so callers can poll it with Screens.waitFor until the pager has built that page; a fragment
     * without a view would make the later getView().findViewById call throw a
     * NullPointerException.
     */
    private static <T extends Fragment> T page(android.support.v4.app.FragmentActivity screen, Class<T> type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    @Test
    public void skillSharingListsTheSkillCourses() {
        signIn("13800002402");
        // Two types with typeLevel 2 are seeded, yet the pager count checked below must be 1, so
        // the number of pages does not follow the number of seeded types.
        HomeEndpoints.add(HomeEndpoints.COURSE_TYPE, "typeId", "1202", "typeName", "手法", "baseTypeid", "1020", "typeLevel", "2");
        HomeEndpoints.add(HomeEndpoints.COURSE_TYPE, "typeId", "1101", "typeName", "水光仪", "baseTypeid", "1009", "typeLevel", "2");
        // Only course C242 is seeded, so row 0 of the list must be this course; collectTime and
        // forwardTime are given as numbers.
        HomeEndpoints.add(HomeEndpoints.COURSE, "courseId", "C242", "typeId", "1202", "courseTitle", "肩颈按摩手法",
                "collectTime", 0, "forwardTime", 0, "createDate", "1577836800000");
        MainActivity main = openMain();
        // Row 2 of the home tool grid (rv_tools) is the entry that leads to
        // TechniqueShareActivity; the click lands on the row's root view.
        clickRow((RecyclerView) main.findViewById(R.id.rv_tools), 2, R.id.root);
        TechniqueShareActivity skills = next(main, TechniqueShareActivity.class);
        // The pager attaches its fragment after the screen starts, so the test waits until page
        // finds it with a view before reading its list.
        Screens.waitFor(() -> page(skills, VideoShareFragment_2.class) != null);
        ViewPager pager = skills.findViewById(R.id.my_viewpager);
        assertEquals(1, pager.getAdapter().getCount());
        RecyclerView courses = page(skills, VideoShareFragment_2.class).getView().findViewById(R.id.rv);
        // Waits until at least one row is bound so clickRow has a row at position 0.
        waitForAtLeast(courses, 1);
        clickRow(courses, 0, R.id.root);
        // started reads the intent the skill screen launched; its courseId extra must equal the
        // seeded C242.
        assertEquals("C242", started(skills, KonwledgeOtherDetailActivity.class).getStringExtra("courseId"));
    }

    @Test
    public void findKnowledgeListsCoursesByTypeAndCountsALike() {
        signIn("13800002301");
        HomeEndpoints.add(HomeEndpoints.COURSE_TYPE, "typeId", "1301", "typeName", "护肤知识");
        HomeEndpoints.add(HomeEndpoints.COURSE_TYPE, "typeId", "1302", "typeName", "经营知识");
        // The returned map is kept because the like must update this same record: collectTime 4
        // becomes 5 while forwardTime stays 1.
        Map<String, Object> course = HomeEndpoints.add(HomeEndpoints.COURSE, "courseId", "C231", "typeId", "1301",
                "courseTitle", "夏季补水", "collectTime", 4, "forwardTime", 1, "createDate", "1577836800000");
        HomeEndpoints.add(HomeEndpoints.COURSE, "courseId", "C232", "typeId", "1302", "courseTitle", "会员营销",
                "collectTime", 0, "forwardTime", 0, "createDate", "1577836800000");
        // 找知识 on the home screen opens the screen with no extras.
        FindKnowledgeActivity knowledge = Robolectric.buildActivity(FindKnowledgeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FindKnowledgeActivity.class)).setup().get();
        Screens.waitFor(() -> page(knowledge, FindKnowledgeFragment.class) != null);
        RecyclerView courses = page(knowledge, FindKnowledgeFragment.class).getView().findViewById(R.id.rv);
        waitForAtLeast(courses, 1);
        // Exactly one row shows the first page is filtered by typeId: C232, under type 1302, is
        // not mixed in.
        assertEquals(1, rows(courses));
        // The click targets the like control ll_like inside row 0, not the row itself.
        clickRow(courses, 0, R.id.ll_like);
        // The stored count is polled first (4 + 1 = 5), and only then the row text.
        Screens.waitFor(() -> Integer.valueOf(5).equals(course.get("collectTime")));
        // the row counts the like, and only the like
        Screens.waitFor(() -> Screens.rowTexts(courses, 0).contains("收藏(5)"));
        assertTrue(Screens.rowTexts(courses, 0).contains("分享(1)"));
    }
}
