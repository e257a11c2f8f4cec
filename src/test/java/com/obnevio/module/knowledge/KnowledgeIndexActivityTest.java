/*
 * Tests KnowledgeIndexActivity as the brand home page opens it. The test seeds a brand, a store
 * course and two beauty tips, then walks the three ViewPager pages in order. On each page it waits
 * for the fragment's view and for at least one row. On the tips page it searches by a word in one
 * title, checks that only that tip remains, and opens it in TextWebviewActivity.
 */
package com.obnevio.module.knowledge;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.obnevio.module.knowledge.home.KnowledgeListFragment;
import com.obnevio.module.knowledge.home.KnowledgeListotherFragment;
import com.obnevio.module.knowledge.home.beautytips.BeautytipsFragment;
import com.obnevio.shared.widget.webview.TextWebviewActivity;
import com.obnevio.testing.Screens;
import com.yiyanjia.dsdorg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.HomeEndpoints;

import static com.obnevio.testing.Screens.click;
import static com.obnevio.testing.HomeSupport.clickRow;
import static com.obnevio.testing.Screens.rows;
import static com.obnevio.testing.HomeSupport.signIn;
import static com.obnevio.testing.Screens.started;
import static com.obnevio.testing.Screens.waitForAtLeast;
import static org.junit.Assert.assertEquals;

/** The knowledge index: brand knowledge, store courses, and beauty tips found by their words. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeIndexActivityTest {

    /**
     * Returns the view of the first fragment of the given type that has already created its view.
     * Pages not yet created give null, so callers wait until the result is non-null.
     */
    private static View page(KnowledgeIndexActivity index, Class<? extends Fragment> type) {
        for (Fragment fragment : index.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        return null;
    }

    @Test
    public void indexShowsBrandsCoursesAndFindsTips() {
        signIn("13800003301");
        HomeEndpoints.add(HomeEndpoints.BARND, "barndMargessId", "BM1", "bardName", "美肤宝学院");
        HomeEndpoints.add(HomeEndpoints.COURSE, "courseId", "C331", "typeId", "1401", "courseTitle", "会员营销",
                "collectTime", 0, "forwardTime", 0, "createDate", 1577836800000L);
        HomeEndpoints.add(HomeEndpoints.BEAUTY_TIP, "courseTitle", "冬季补水小窍门", "contentDesc", "<p>多喝水</p>",
                "createDate", 1577836800000L);
        HomeEndpoints.add(HomeEndpoints.BEAUTY_TIP, "courseTitle", "防晒要点", "contentDesc", "<p>涂防晒</p>",
                "createDate", 1577836800000L);
        // The brand home page opens the index with no extras.
        KnowledgeIndexActivity index = Robolectric.buildActivity(KnowledgeIndexActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), KnowledgeIndexActivity.class)).setup().get();
        ViewPager pager = index.findViewById(R.id.my_viewpager);
        // Pages in order: brand knowledge, store courses, beauty tips.
        assertEquals(3, pager.getAdapter().getCount());

        Screens.waitFor(() -> page(index, KnowledgeListFragment.class) != null);
        // Both of the first two pages use the knowledgeListView id, so each list is found through
        // its own fragment class, not through the activity.
        waitForAtLeast((RecyclerView) page(index, KnowledgeListFragment.class).findViewById(R.id.knowledgeListView), 1);

        pager.setCurrentItem(1, false);
        Screens.waitFor(() -> page(index, KnowledgeListotherFragment.class) != null);
        waitForAtLeast((RecyclerView) page(index, KnowledgeListotherFragment.class).findViewById(R.id.knowledgeListView), 1);

        pager.setCurrentItem(2, false);
        Screens.waitFor(() -> page(index, BeautytipsFragment.class) != null);
        View tips = page(index, BeautytipsFragment.class);
        RecyclerView tipList = tips.findViewById(R.id.rv);
        // Both seeded tips are listed before any search.
        Screens.waitFor(() -> rows(tipList) == 2);
        ((EditText) tips.findViewById(R.id.searchEt)).setText("补水");
        click(tips.findViewById(R.id.searchTv));
        Screens.waitFor(() -> rows(tipList) == 1);
        clickRow(tipList, 0, R.id.root);
        // The opened screen receives the tip's title as its title extra.
        Intent tip = started(index, TextWebviewActivity.class);
        assertEquals("冬季补水小窍门", tip.getStringExtra("title"));
    }
}
