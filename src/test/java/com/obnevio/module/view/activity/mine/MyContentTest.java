/*
 * Robolectric tests for the Mine content screens, each signing in through AccountSupport first.
 * The information test resets HomeEndpoints, seeds two course types and one course, then expects
 * one tab per type in order and the course on the first page. The chance tests open
 * MyChanceActivity from the Mine tab or directly. They check its 工作 and 项目 custom tabs, each
 * page's own three-tab strip with 10dp between tabs, and that selecting a tab shows its own list
 * fragment while hiding the first.
 */
package com.obnevio.module.view.activity.mine;

import android.content.res.Resources;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnevio.module.MainActivity;
import com.obnevio.module.view.fragment.mine.MyChance_workItemFragment;
import com.obnevio.testing.AccountSupport;
import com.obnevio.testing.Screens;
import com.yiyanjia.dsdorg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.HomeEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** My published content (Mine → 我的资讯, 我的视频): its types as tabs, its courses in each. */
@RunWith(RobolectricTestRunner.class)
public class MyContentTest {

    @Test
    public void myInformationShowsItsTypesAndCourses() {
        AccountSupport.loggedIn("13988111101", "secret");
        // Reset runs before seeding, so the two types added next are what the tab count of 2 below
        // expects.
        HomeEndpoints.reset();
        HomeEndpoints.add(HomeEndpoints.COURSE_TYPE, "typeId", "t1", "typeName", "护肤");
        HomeEndpoints.add(HomeEndpoints.COURSE_TYPE, "typeId", "t2", "typeName", "美体");
        HomeEndpoints.add(HomeEndpoints.COURSE, "courseId", "c1", "typeId", "t1", "courseTitle", "夏季补水");
        MyInformationActivity activity = Robolectric.buildActivity(MyInformationActivity.class).setup().get();

        TabLayout tabs = (TabLayout) activity.findViewById(R.id.my_sliding_tabs);
        // Tabs appear once the types load, so their count is polled rather than read once.
        Screens.waitFor(() -> tabs.getTabCount() == 2);
        assertEquals("护肤", tabs.getTabAt(0).getText().toString());
        assertEquals("美体", tabs.getTabAt(1).getText().toString());

        ViewPager pages = (ViewPager) activity.findViewById(R.id.my_viewpager);
        // The pager's first child view holds a list that must reach one item, course c1 of type
        // t1.
        RecyclerView list = (RecyclerView) pages.getChildAt(0).findViewById(R.id.rv);
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void myChancesOpenFromMineWithWorkAndProjectTabs() {
        AccountSupport.loggedIn("13988111102", "secret");
        AccountSupport.grantPermissions();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.click(main.findViewById(R.id.rb_mine));
        // The Mine fragment is found by the tag tab plus MainActivity.TAB_MINE after rb_mine
        // switched to it; cl_chance in its view opens the chance screen.
        Screens.click(main.getSupportFragmentManager().findFragmentByTag("tab" + MainActivity.TAB_MINE)
                .getView().findViewById(R.id.cl_chance));
        MyChanceActivity chance = Screens.next(main, MyChanceActivity.class);

        TabLayout tabs = (TabLayout) chance.findViewById(R.id.my_sliding_tabs);
        assertEquals(2, tabs.getTabCount());
        // These tabs use custom views, so their text is read from tab_item_name instead of the tab
        // itself.
        assertEquals("工作", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tab_item_name)).getText().toString());
        assertEquals("项目", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tab_item_name)).getText().toString());
        // each page's own tabs, spaced 10dp apart by the page
        int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, Resources.getSystem().getDisplayMetrics());
        for (int id : new int[] {R.id.tl_item, R.id.tl_item_2}) {
            TabLayout page = (TabLayout) chance.findViewById(id);
            // A TabLayout's first child is the strip holding one view per tab, so strip children
            // line up with tab indices.
            ViewGroup strip = (ViewGroup) page.getChildAt(0);
            // Waits until the first tab view has no left padding, and only then checks the tab
            // count and the third tab's margin.
            Screens.waitFor(() -> strip.getChildAt(0).getPaddingLeft() == 0);
            assertEquals(3, page.getTabCount());
            assertEquals("全部", page.getTabAt(0).getText().toString());
            assertEquals("我关注的", page.getTabAt(2).getText().toString());
            View tab = strip.getChildAt(2);
            assertEquals(spacing, ((LinearLayout.LayoutParams) tab.getLayoutParams()).leftMargin);
        }
    }

    @Test
    public void aChanceTabShowsItsOwnList() {
        AccountSupport.loggedIn("13988111103", "secret");
        MyChanceActivity chance = Robolectric.buildActivity(MyChanceActivity.class).setup().get();
        TabLayout tabs = (TabLayout) chance.findViewById(R.id.tl_item);
        // tl_item gets its three tabs after the screen starts, so the count is polled.
        Screens.waitFor(() -> tabs.getTabCount() == 3);
        List<Fragment> lists = new ArrayList<>();
        // Gathers every MyChance_workItemFragment in the activity's manager in getFragments order;
        // three are expected, one per tl_item tab.
        for (Fragment fragment : chance.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyChance_workItemFragment) {
                lists.add(fragment);
            }
        }
        assertEquals(3, lists.size());
        // 我发布的
        tabs.getTabAt(1).select();
        // settle lets the pending fragment show and hide run before isHidden is read.
        Screens.settle();
        // After tab 1 is selected, list 0 is hidden and list 1 is shown, so switching tabs hides
        // fragments instead of replacing them.
        assertTrue(lists.get(0).isHidden());
        assertFalse(lists.get(1).isHidden());
    }
}
