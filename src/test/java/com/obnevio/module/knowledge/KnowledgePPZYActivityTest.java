/*
 * Tests the brand education library in two steps. It starts at the brand list, then opens a
 * brand's KnowledgeContentActivity, whose first page lists video types and whose second lists
 * pictures. Tapping a video type opens Knowledge_videoActivity, and tapping a picture opens its
 * link in NewsList2Activity; the seeded picture's view count then rises by one. The second test
 * opens the video screen directly with a brand and video id. It expects only that brand's videos
 * for the type.
 */
package com.obnevio.module.knowledge;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.obnevio.module.knowledge.content.KnowledgeContenFragment;
import com.obnevio.module.knowledge.content.KnowledgeContentActivity;
import com.obnevio.module.knowledge.content.Knowledge_pictureFragment;
import com.obnevio.module.knowledge.content.Knowledge_videoActivity;
import com.obnevio.module.news.NewsList2Activity;
import com.obnevio.testing.CustomerSupport;
import com.obnevio.testing.Screens;
import com.yiyanjia.dsdorg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import standin.HomeEndpoints;

import static com.obnevio.testing.Screens.start;
import static com.obnevio.testing.HomeSupport.rowText;
import static com.obnevio.testing.HomeSupport.signIn;
import static com.obnevio.testing.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The brand education library: brands, their video types and pictures; a viewed picture is counted. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgePPZYActivityTest {

    /**
     * Like a lookup by type, but returns the fragment itself cast to that type, or null while no
     * matching fragment has a view.
     */
    private static <T extends Fragment> T page(KnowledgeContentActivity content, Class<T> type) {
        for (Fragment fragment : content.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    @Test
    public void brandContentListsVideoTypesAndPicturesAndCountsAView() {
        signIn("13800003201");
        HomeEndpoints.add(HomeEndpoints.BARND, "barndMargessId", "BM1", "bardName", "美肤宝学院", "barndDesc", "品牌教育",
                "barndLookCount", "10");
        HomeEndpoints.add(HomeEndpoints.VIDEO_TYPE, "barndMargessId", "BM1", "typeId", "VT1", "typeName", "操作视频");
        // add returns the seeded map itself, which is kept so lookCount can be read again after
        // the picture is viewed.
        Map<String, Object> picture = HomeEndpoints.add(HomeEndpoints.BOOK_IMG, "barndMargessId", "BM1", "bookImgId", "BI1",
                "titleName", "产品手册", "adduserName", "美肤宝", "likePath", "https://www.company.example/book1", "lookCount", "2");
        // 品牌教育 in My instruments opens the brand list with no extras.
        KnowledgePPZYActivity brands = Robolectric.buildActivity(KnowledgePPZYActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), KnowledgePPZYActivity.class)).setup().get();
        RecyclerView brandList = brands.findViewById(R.id.knowledgeListView);
        Screens.waitForAtLeast(brandList, 1);
        // Taps the brand list's first row at the text showing the brand name.
        CustomerSupport.tap(Screens.row(brandList, 0), "美肤宝学院");
        Intent library = started(brands, KnowledgeContentActivity.class);
        // The brand's barndMargessId is passed on as the typeId extra.
        assertEquals("BM1", library.getStringExtra("typeId"));
        KnowledgeContentActivity content = start(KnowledgeContentActivity.class, library);

        Screens.waitFor(() -> page(content, KnowledgeContenFragment.class) != null);
        RecyclerView videoTypes = page(content, KnowledgeContenFragment.class).getView().findViewById(R.id.rv);
        Screens.waitForAtLeast(videoTypes, 1);
        CustomerSupport.tap(Screens.row(videoTypes, 0), "操作视频");
        Intent videos = started(content, Knowledge_videoActivity.class);
        assertEquals("操作视频", videos.getStringExtra("title"));

        ((ViewPager) content.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        Screens.waitFor(() -> page(content, Knowledge_pictureFragment.class) != null);
        RecyclerView pictures = page(content, Knowledge_pictureFragment.class).getView().findViewById(R.id.pictureListView);
        assertEquals("产品手册", rowText(pictures, 0, R.id.titleTv));
        CustomerSupport.tap(Screens.row(pictures, 0), "产品手册");
        Intent detail = started(content, NewsList2Activity.class);
        assertEquals("https://www.company.example/book1", detail.getStringExtra("url"));
        // Viewing the picture raises the seeded count from 2 to 3. The update arrives after the
        // detail screen starts, so the test waits for it.
        Screens.waitFor(() -> "3".equals(picture.get("lookCount")));
    }

    @Test
    public void videoTypeListsThatBrandsVideos() {
        signIn("13800003202");
        // Two books share video id VT2 but belong to brands BM2 and BM3, so exactly one row shows
        // that the screen filters by brand as well as by type.
        HomeEndpoints.add(HomeEndpoints.BOOK, "barndMargessId", "BM2", "videoId", "VT2", "homeBookId", "HB1",
                "bookDesc", "洁面演示", "addUsername", "美肤宝", "lookCount", "5");
        HomeEndpoints.add(HomeEndpoints.BOOK, "barndMargessId", "BM3", "videoId", "VT2", "homeBookId", "HB2",
                "bookDesc", "他牌演示", "addUsername", "他牌", "lookCount", "1");
        // A video type tapped in the brand library opens the screen with these extras.
        Knowledge_videoActivity videos = start(Knowledge_videoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Knowledge_videoActivity.class)
                        .putExtra("title", "操作视频").putExtra("videoId", "VT2").putExtra("barndMargessId", "BM2"));
        ListView list = videos.findViewById(R.id.videoListView);
        // Requires exactly one child and a visible list, so the check can't pass on an empty or
        // hidden list.
        Screens.waitFor(() -> list.getChildCount() == 1 && list.isShown());
        assertNotNull(Screens.withText(list, "美肤宝"));
    }
}
