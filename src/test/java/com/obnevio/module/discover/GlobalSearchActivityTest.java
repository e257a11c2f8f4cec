/*
 * Tests the goods search opened from MainActivity's search bar. The cases cover matching by name
 * substring, blank and unmatched words, words changed while a search runs, an ampersand inside the
 * words, and goods with an empty model list. Each case seeds goods through HomeSupport.addGoods
 * and types into the search field. It then reads the result caption through result, which treats a
 * hidden caption as an empty string.
 */
package com.obnevio.module.discover;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obnevio.module.MainActivity;
import com.obnevio.module.mall.detail.goods.GoodsShowActivity2;
import com.obnevio.testing.Screens;
import com.yiyanjia.dsdorg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.obnevio.testing.HomeSupport.addGoods;
import static com.obnevio.testing.Screens.click;
import static com.obnevio.testing.HomeSupport.clickRow;
import static com.obnevio.testing.Screens.next;
import static com.obnevio.testing.HomeSupport.openMain;
import static com.obnevio.testing.HomeSupport.signIn;
import static com.obnevio.testing.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The goods search, opened from the home tab's search bar. */
@RunWith(RobolectricTestRunner.class)
public class GlobalSearchActivityTest {

    private static GlobalSearchActivity openSearch() {
        MainActivity main = openMain();
        click(main.findViewById(R.id.rl_search));
        return next(main, GlobalSearchActivity.class);
    }

    private static String result(GlobalSearchActivity search) {
        TextView result = search.findViewById(R.id.tv_search_result);
        // Returning "" for a hidden caption lets the startsWith checks treat "no caption shown" as
        // "no search made".
        return result.getVisibility() == View.VISIBLE ? result.getText().toString() : "";
    }

    @Test
    public void searchListsTheGoodsWhoseNameHoldsTheWords() {
        signIn("13800001701");
        addGoods("G171", "洁面仪");
        addGoods("G172", "氨基酸洁面乳");
        addGoods("G173", "美容床");
        GlobalSearchActivity search = openSearch();
        ((EditText) search.findViewById(R.id.et_search)).setText("洁面");
        // Two of the three seeded names contain the words, so the caption counts 2.
        Screens.waitFor(() -> "共搜到2条结果".equals(result(search)));
        RecyclerView list = search.findViewById(R.id.rv);
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 1 is expected to be the second goods added, and its shopId extra must carry that
        // goods' id.
        clickRow(list, 1, R.id.root);
        Intent goods = started(search, GoodsShowActivity2.class);
        assertEquals("G172", goods.getStringExtra("shopId"));
    }

    @Test
    public void blankWordsDoNotSearchAndNoMatchShowsNone() {
        signIn("13800001702");
        addGoods("G174", "洁面仪");
        GlobalSearchActivity search = openSearch();
        EditText words = search.findViewById(R.id.et_search);
        // Spaces alone must not start a search, so no count may appear in the caption.
        words.setText("   ");
        Screens.waitFor(() -> true);
        assertFalse(result(search).startsWith("共搜到"));
        words.setText("口罩");
        // Words with no match still show the caption, with a count of zero and an empty list.
        Screens.waitFor(() -> "共搜到0条结果".equals(result(search)));
        assertTrue(((RecyclerView) search.findViewById(R.id.rv)).getAdapter().getItemCount() == 0);
    }

    @Test
    public void wordsTypedOnWhileASearchRunsListOnlyTheirGoods() {
        signIn("13800001705");
        addGoods("G178", "洁面仪");
        addGoods("G179", "美容床");
        GlobalSearchActivity search = openSearch();
        EditText words = search.findViewById(R.id.et_search);
        words.setText("美");
        // The text is replaced before any result is checked; only the later words' single match
        // may be counted in the end.
        words.setText("洁面");
        Screens.waitFor(() -> result(search).startsWith("共搜到"));
        // Lets any later reply for the first words arrive, so the final check catches a stale
        // result overwriting the newer one.
        Screens.settle();
        assertEquals("共搜到1条结果", result(search));
    }

    @Test
    public void wordsWithAnAmpersandAreSearchedWhole() {
        signIn("13800001703");
        addGoods("G175", "面膜&精华");
        addGoods("G176", "面膜");
        GlobalSearchActivity search = openSearch();
        ((EditText) search.findViewById(R.id.et_search)).setText("面膜&精华");
        // The ampersand must stay part of the words: only the goods whose name holds the whole
        // string matches, not the plain one.
        Screens.waitFor(() -> "共搜到1条结果".equals(result(search)));
    }

    @Test
    public void goodsWithoutAModelAreListed() {
        signIn("13800001704");
        // The extra key and value give these goods an empty productModels list.
        addGoods("G177", "洁面仪", "productModels", new java.util.ArrayList<>());
        GlobalSearchActivity search = openSearch();
        ((EditText) search.findViewById(R.id.et_search)).setText("洁面");
        Screens.waitFor(() -> "共搜到1条结果".equals(result(search)));
        RecyclerView list = search.findViewById(R.id.rv);
        Screens.waitForAtLeast(list, 1);
        // A row without a model still shows the goods name.
        assertEquals("洁面仪", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_product_name)).getText().toString());
    }
}
