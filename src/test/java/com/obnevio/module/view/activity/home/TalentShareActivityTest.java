/*
 * A Robolectric test for talent sharing, seeded with two talent types and one teacher per type in
 * HomeEndpoints. It opens the screen from row 3 of the home tool grid, waits until the pager has
 * two pages, and uses page to find each page's fragment once its view exists. The first page must
 * list only the TT1 teacher and open TutorHomepageActivity2 with that teacher's entity; after
 * switching to page 1, the second page must show the TT2 teacher.
 */
package com.obnevio.module.view.activity.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.obnevio.module.MainActivity;
import com.obnevio.module.bean.FindTalenterHomeListEntity;
import com.obnevio.module.tutor.TutorHomepageActivity2;
import com.obnevio.module.view.fragment.home.TalentShareFragment;
import com.obnevio.module.view.fragment.home.TalentShareFragment_2;
import com.obnevio.testing.Screens;
import com.yiyanjia.dsdorg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.HomeEndpoints;

import static com.obnevio.testing.HomeSupport.clickRow;
import static com.obnevio.testing.Screens.next;
import static com.obnevio.testing.HomeSupport.openMain;
import static com.obnevio.testing.HomeSupport.signIn;
import static com.obnevio.testing.Screens.started;
import static com.obnevio.testing.Screens.waitForAtLeast;
import static org.junit.Assert.assertEquals;

/** Talent sharing (人才共享 on the home tab): teachers by talent type, each opening a profile. */
@RunWith(RobolectricTestRunner.class)
public class TalentShareActivityTest {

    /**
     * Returns the first fragment of the given type with a created view, or null;
     * TalentShareFragment and TalentShareFragment_2 are distinct classes, so each pager page is
     * found by its own type.
     */
    private static <T extends Fragment> T page(TalentShareActivity talent, Class<T> type) {
        for (Fragment fragment : talent.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    @Test
    public void teachersListByTypeAndOpenTheirProfile() {
        signIn("13800002501");
        HomeEndpoints.add(HomeEndpoints.TALENT_TYPE, "typeId", "TT1", "typeName", "美容师");
        HomeEndpoints.add(HomeEndpoints.TALENT_TYPE, "typeId", "TT2", "typeName", "化妆师");
        HomeEndpoints.add(HomeEndpoints.TEACHER, "typeId", "TT1", "teacherName", "王老师", "teacherLevel", "高级",
                "teacherPhone", "13900000001", "dataId", "D1");
        HomeEndpoints.add(HomeEndpoints.TEACHER, "typeId", "TT2", "teacherName", "李老师", "teacherLevel", "中级",
                "teacherPhone", "13900000002", "dataId", "D2");
        MainActivity main = openMain();
        clickRow((RecyclerView) main.findViewById(R.id.rv_tools), 3, R.id.root);
        TalentShareActivity talent = next(main, TalentShareActivity.class);
        ViewPager pager = talent.findViewById(R.id.my_viewpager);
        // Both conditions are checked because the adapter can still be null before the screen sets
        // it, and getCount on it would then throw.
        Screens.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);

        Screens.waitFor(() -> page(talent, TalentShareFragment.class) != null);
        RecyclerView first = page(talent, TalentShareFragment.class).getView().findViewById(R.id.rv);
        waitForAtLeast(first, 1);
        // One item proves the first page holds only type TT1's teacher, not both.
        assertEquals(1, first.getAdapter().getItemCount());
        clickRow(first, 0, R.id.root);
        Intent profile = started(talent, TutorHomepageActivity2.class);
        // The profile receives the whole row entity as a Serializable extra named entity; cast to
        // FindTalenterHomeListEntity.DataBean, its teacherName must be the TT1 teacher.
        assertEquals("王老师", ((FindTalenterHomeListEntity.DataBean) profile.getSerializableExtra("entity")).getTeacherName());

        // The second page's fragment is looked up only after the switch, since it may be created
        // then.
        pager.setCurrentItem(1, false);
        Screens.waitFor(() -> page(talent, TalentShareFragment_2.class) != null);
        RecyclerView second = page(talent, TalentShareFragment_2.class).getView().findViewById(R.id.rv);
        waitForAtLeast(second, 1);
        // The TT2 teacher's name is polled because the second list loads after the page appears.
        Screens.waitFor(() -> Screens.visibleTexts(talent).contains("李老师"));
    }
}
