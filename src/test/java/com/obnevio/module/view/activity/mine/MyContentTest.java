package com.obnevio.module.view.activity.mine;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.obnevio.testing.AccountSupport;
import com.obnevio.testing.Screens;
import com.yiyanjia.dsdorg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.HomeEndpoints;

import static org.junit.Assert.assertEquals;

/** Job 92: my published content (Mine → 我的资讯, 我的视频): its types as tabs, its courses in each. */
@RunWith(RobolectricTestRunner.class)
public class MyContentTest {

    @Test
    public void myInformationShowsItsTypesAndCourses() {
        AccountSupport.loggedIn("13988111101", "secret");
        HomeEndpoints.reset();
        HomeEndpoints.add(HomeEndpoints.COURSE_TYPE, "typeId", "t1", "typeName", "护肤");
        HomeEndpoints.add(HomeEndpoints.COURSE_TYPE, "typeId", "t2", "typeName", "美体");
        HomeEndpoints.add(HomeEndpoints.COURSE, "courseId", "c1", "typeId", "t1", "courseTitle", "夏季补水");
        MyInformationActivity activity = Robolectric.buildActivity(MyInformationActivity.class).setup().get();

        TabLayout tabs = (TabLayout) activity.findViewById(R.id.my_sliding_tabs);
        Screens.waitFor(() -> tabs.getTabCount() == 2);
        assertEquals("护肤", tabs.getTabAt(0).getText().toString());
        assertEquals("美体", tabs.getTabAt(1).getText().toString());

        ViewPager pages = (ViewPager) activity.findViewById(R.id.my_viewpager);
        RecyclerView list = (RecyclerView) pages.getChildAt(0).findViewById(R.id.rv);
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 1);
    }
}
