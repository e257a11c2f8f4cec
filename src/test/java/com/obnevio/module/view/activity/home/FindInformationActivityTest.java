/*
 * Drives the industry-news screen reached from the home tab's tool row 5 through openNews. Tests
 * seed news types and news items in HomeEndpoints, and page finds each tab's
 * FindInformationFragment by its ARG_TYPE_ID argument. The tests check that each type lists only
 * its own news and that a row opens TextWebviewActivity with its title and HTML. They also check
 * that reaching the bottom twice loads the next page once, and that a type with no news shows the
 * empty placeholder.
 */
package com.obnevio.module.view.activity.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.obnevio.module.MainActivity;
import com.obnevio.module.view.fragment.home.FindInformationFragment;
import com.obnevio.shared.widget.webview.TextWebviewActivity;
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

/** Industry news (行业资讯 on the home tab), a tab per news type. */
@RunWith(RobolectricTestRunner.class)
public class FindInformationActivityTest {

    /**
     * Only fragments whose view exists count, so a tab that hasn't been created yet yields null;
     * callers poll with waitFor until it is non-null.
     */
    private static FindInformationFragment page(FindInformationActivity news, String typeId) {
        for (Fragment fragment : news.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FindInformationFragment && fragment.getView() != null
                    && typeId.equals(fragment.getArguments().getString("ARG_TYPE_ID"))) {
                return (FindInformationFragment) fragment;
            }
        }
        return null;
    }

    /**
     * Position 5 of the home tab's rv_tools row opens the news screen; next returns the activity
     * of that class started from main.
     */
    private static FindInformationActivity openNews() {
        MainActivity main = openMain();
        clickRow((RecyclerView) main.findViewById(R.id.rv_tools), 5, R.id.root);
        return next(main, FindInformationActivity.class);
    }

    @Test
    public void eachNewsTypeListsItsNewsAndOpensAnArticle() {
        signIn("13800002201");
        HomeEndpoints.add(HomeEndpoints.NEWS_TYPE, "typeId", "NT1", "typeName", "行业动态");
        HomeEndpoints.add(HomeEndpoints.NEWS_TYPE, "typeId", "NT2", "typeName", "美业新闻");
        HomeEndpoints.add(HomeEndpoints.NEWS, "blogId", "NB1", "typeId", "NT1", "courseTitle", "行业大会召开",
                "contentDesc", "<p>会议内容</p>", "blogSource", "行业协会", "createDate", "1577836800000");
        HomeEndpoints.add(HomeEndpoints.NEWS, "blogId", "NB2", "typeId", "NT2", "courseTitle", "新品发布",
                "contentDesc", "<p>新品</p>", "blogSource", "美业报", "createDate", "1577836800000");
        FindInformationActivity news = openNews();
        ViewPager pager = news.findViewById(R.id.my_viewpager);
        // One tab per seeded type, so two.
        Screens.waitFor(() -> pager.getAdapter().getCount() == 2);
        Screens.waitFor(() -> page(news, "NT1") != null);
        RecyclerView first = page(news, "NT1").getView().findViewById(R.id.rv);
        waitForAtLeast(first, 1);
        assertEquals(1, first.getAdapter().getItemCount());
        // The tapped row passes its courseTitle and contentDesc to the article screen unchanged,
        // HTML included.
        clickRow(first, 0, R.id.root);
        Intent article = started(news, TextWebviewActivity.class);
        assertEquals("行业大会召开", article.getStringExtra("title"));
        assertEquals("<p>会议内容</p>", article.getStringExtra("content"));

        // Passing false switches pages without the smooth-scroll animation; the test then polls
        // until NT2's fragment has a view.
        pager.setCurrentItem(1, false);
        Screens.waitFor(() -> page(news, "NT2") != null);
        RecyclerView second = page(news, "NT2").getView().findViewById(R.id.rv);
        waitForAtLeast(second, 1);
        assertEquals(1, second.getAdapter().getItemCount());
    }

    @Test
    public void reachingTheBottomTwiceBeforeTheNextPageArrivesLoadsItOnce() {
        signIn("13800002203");
        HomeEndpoints.add(HomeEndpoints.NEWS_TYPE, "typeId", "NT5", "typeName", "行业动态");
        // Twelve items of one type: the first load shows ten (checked below), which leaves two for
        // the second page.
        for (int i = 1; i <= 12; i++) {
            HomeEndpoints.add(HomeEndpoints.NEWS, "blogId", "NB5" + i, "typeId", "NT5", "courseTitle", "资讯" + i,
                    "contentDesc", "<p>内容</p>", "blogSource", "行业协会", "createDate", "1577836800000");
        }
        FindInformationActivity news = openNews();
        Screens.waitFor(() -> page(news, "NT5") != null);
        RecyclerView list = page(news, "NT5").getView().findViewById(R.id.rv);
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 10);
        // The list's scroll view reports the bottom twice before the second page is in.
        android.support.v4.widget.NestedScrollView scroll = page(news, "NT5").getView().findViewById(R.id.sl_root);
        reachBottom(scroll);
        reachBottom(scroll);
        // After two bottom reports, settle lets any further load finish. Exactly 12 then shows the
        // two-item second page was appended once; a repeated load would give 14.
        Screens.waitFor(() -> list.getAdapter().getItemCount() >= 12);
        Screens.settle();
        assertEquals(12, list.getAdapter().getItemCount());
    }

    /**
     * Calls the scroll view's private mOnScrollChangeListener by reflection, with scrollY set to
     * the offset at which the view is fully scrolled down. For example, with a child 1500 px tall
     * in an 800 px view, scrollY is 700. Reflection failures become an AssertionError so the test
     * fails at once.
     */
    private static void reachBottom(android.support.v4.widget.NestedScrollView scroll) {
        try {
            java.lang.reflect.Field field = android.support.v4.widget.NestedScrollView.class.getDeclaredField("mOnScrollChangeListener");
            field.setAccessible(true);
            int bottom = scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight();
            ((android.support.v4.widget.NestedScrollView.OnScrollChangeListener) field.get(scroll))
                    .onScrollChange(scroll, 0, bottom, 0, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aTypeWithoutNewsShowsAnEmptyList() {
        signIn("13800002202");
        HomeEndpoints.add(HomeEndpoints.NEWS_TYPE, "typeId", "NT3", "typeName", "暂无资讯");
        FindInformationActivity news = openNews();
        Screens.waitFor(() -> page(news, "NT3") != null);
        RecyclerView list = page(news, "NT3").getView().findViewById(R.id.rv);
        // With no news, the adapter still holds one row: the placeholder that shows 暂无数据.
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 1);
        Screens.waitFor(() -> Screens.visibleTexts(news).contains("暂无数据"));
    }
}
