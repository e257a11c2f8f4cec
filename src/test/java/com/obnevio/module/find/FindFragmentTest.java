/*
 * Checks the discover tab of MainActivity under Robolectric in two ways. The first test signs in,
 * seeds one goods, one course and one news item through HomeEndpoints, and opens the tab. It then
 * moves the tab's ViewPager page by page until each seeded title is on screen. The second test
 * opens the tab as a visitor and expects both the message icon and the scan icon to start
 * LoginActivity. In both tests the seeding and sign-in happen before openMain, so the tab's first
 * loads already find that state.
 */
package com.obnevio.module.find;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.obnevio.module.MainActivity;
import com.obnevio.module.view.activity.LoginActivity;
import com.obnevio.testing.Screens;
import com.yiyanjia.dsdorg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import standin.HomeEndpoints;

import static com.obnevio.testing.Screens.click;
import static com.obnevio.testing.HomeSupport.openMain;
import static com.obnevio.testing.HomeSupport.signIn;
import static com.obnevio.testing.Screens.started;
import static com.obnevio.testing.HomeSupport.visitor;
import static org.junit.Assert.assertEquals;

/** The discover tab (FindFragment, tab 1 of MainActivity) with its goods, courses and news pages. */
@RunWith(RobolectricTestRunner.class)
public class FindFragmentTest {

    @Test
    public void discoverTabShowsGoodsCoursesAndNews() {
        signIn("13800002701");
        // The goods entry carries its price inside a nested productModels list, so a one-element
        // list holding this map is passed below.
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("exclusivePrice", "199");
        HomeEndpoints.add(HomeEndpoints.GOODS, "homeshopId", "G27", "shopName", "发现好品：洁面仪", "soldCnt", 12,
                "productModels", Arrays.asList(model), "bannerImg", Arrays.asList("https://images.example/g27.png"));
        HomeEndpoints.add(HomeEndpoints.COURSE, "courseId", "C27", "courseTitle", "发现课程：肩颈护理", "companyName", "美学院",
                "createDate", 1577836800000L);
        HomeEndpoints.add(HomeEndpoints.NEWS, "blogId", "N27", "typeId", "1", "courseTitle", "发现资讯：行业大会",
                "contentDesc", "<p>大会内容</p>", "companyName", "行业协会", "createDate", 1577836800000L);
        MainActivity main = openMain();
        main.selectTab(MainActivity.TAB_FIND);

        // The goods page is page 0, so this title appearing shows the fragment has loaded before
        // the test reaches into its view.
        Screens.waitFor(() -> Screens.visibleTexts(main).contains("发现好品：洁面仪"));
        View tab = com.obnevio.testing.HomeSupport.<FindFragment>tab(main, MainActivity.TAB_FIND).getView();
        ViewPager pager = tab.findViewById(R.id.vp);
        // Three pages in this order: goods at 0, courses at 1, news at 2. The setCurrentItem calls
        // below depend on that order.
        assertEquals(3, pager.getAdapter().getCount());
        // Passing false switches pages without the scroll animation, and the wait that follows
        // lets the new page finish loading.
        pager.setCurrentItem(1, false);
        Screens.waitFor(() -> Screens.visibleTexts(main).contains("发现课程：肩颈护理"));
        pager.setCurrentItem(2, false);
        Screens.waitFor(() -> Screens.visibleTexts(main).contains("发现资讯：行业大会"));
    }

    @Test
    public void visitorIsSentToLoginForMessagesAndScan() {
        visitor();
        MainActivity main = openMain();
        main.selectTab(MainActivity.TAB_FIND);
        View tab = com.obnevio.testing.HomeSupport.<FindFragment>tab(main, MainActivity.TAB_FIND).getView();
        click(tab.findViewById(R.id.iv_message));
        started(main, LoginActivity.class);
        // Each icon is checked right after its own click, so the second check belongs to the scan
        // icon alone.
        click(tab.findViewById(R.id.iv_scan));
        started(main, LoginActivity.class);
    }
}
