/*
 * Covers the purchase record of one card and the use record of a sold card. Cards are published,
 * sold and used through CardSupport and CardEndpoints first. The record screen is reached either
 * from the management list's record button or directly with the project id. Search runs on the
 * keyboard's search action, not on each keystroke, so each case sets the text and then fires that
 * action.
 */
package com.obnevio.module.managementcard.record;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.obnevio.module.managementcard.ManagementCardActivity;
import com.obnevio.testing.CardSupport;
import com.obnevio.testing.Screens;
import com.yiyanjia.dsdorg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import standin.CardEndpoints;
import standin.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A card's sales (card management → 购买记录), searched by name or phone, and a sold card's uses. */
@RunWith(RobolectricTestRunner.class)
public class CardRecordActivityTest {

    @Test
    public void listsACardsBuyersAndTheUsesOfTheOneFound() {
        Users.User owner = CardSupport.signIn("13820000041");
        // Priced 198 with 10 uses; the rows show this as "198元10次".
        Map<String, Object> neck = CardSupport.publish(owner, "肩颈护理", "肩颈仪", "LCK", "198", "10", "0");
        CardEndpoints.addCard(owner, neck, "K1", "王芳", "13911160001");
        CardEndpoints.addCard(owner, neck, "K2", "李娜", "13911160002");
        // K1 is used once and K2 twice, so K2's use record has two rows.
        CardEndpoints.useCard(owner.userId, "K1", "LCK", "肩颈仪");
        CardEndpoints.useCard(owner.userId, "K2", "LCK", "肩颈仪");
        CardEndpoints.useCard(owner.userId, "K2", "LCK", "肩颈仪");

        ManagementCardActivity management = Screens.start(ManagementCardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ManagementCardActivity.class));
        Screens.waitForAtLeast(management.findViewById(R.id.rv), 1);
        // The record button of the only card opens its buyers.
        Screens.clickRow(management.findViewById(R.id.rv), 0, R.id.tv_record);
        CardRecordActivity sales = Screens.next(management, CardRecordActivity.class);
        RecyclerView buyers = sales.findViewById(R.id.rv);
        Screens.waitForAtLeast(buyers, 2);
        List<String> texts = Screens.visibleTexts(sales);
        assertTrue(texts.contains("王芳"));
        assertTrue(texts.contains("13911160002"));
        assertTrue(texts.contains("198元10次"));

        // search by a piece of the phone: only 李娜 is left, and her card's uses open
        EditText search = sales.findViewById(R.id.et_select);
        search.setText("60002");
        // Only the search action filters; setting the text alone changes no rows.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.waitForAtLeast(buyers, 1);
        // "60002" is part of only the second buyer's phone, so one row is left.
        assertEquals(1, Screens.rows(buyers));
        assertFalse(Screens.visibleTexts(sales).contains("王芳"));
        Screens.clickRow(buyers, 0, R.id.tv_useRecord);
        CardUseRecordActivity uses = Screens.next(sales, CardUseRecordActivity.class);
        // The header pairs the card's name with its price and uses.
        assertEquals("肩颈护理(198元10次)", Screens.text(uses, R.id.tv_top_name));
        Screens.waitForAtLeast(uses.findViewById(R.id.rv), 2);
        List<String> useTexts = Screens.visibleTexts(uses);
        // After each of K2's two uses the remaining count drops from 10: 10 − 1 = 9, then 10 − 2 =
        // 8.
        assertTrue(useTexts.contains("剩余8次"));
        assertTrue(useTexts.contains("剩余9次"));
    }

    @Test
    public void aSearchMatchesNamesAndABlankOneChangesNothing() {
        Users.User owner = CardSupport.signIn("13820000042");
        Map<String, Object> face = CardSupport.publish(owner, "面部护理", "面部仪", "LCK", "99", "5", "0");
        CardEndpoints.addCard(owner, face, "K1", "王芳", "13911160003");
        CardEndpoints.addCard(owner, face, "K2", "李娜", "13911160004");
        // The project id goes in the "id" extra, which opens the records of that card without the
        // management screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CardRecordActivity.class)
                .putExtra("id", (String) face.get("projectId"));
        CardRecordActivity sales = Screens.start(CardRecordActivity.class, intent);
        RecyclerView buyers = sales.findViewById(R.id.rv);
        Screens.waitForAtLeast(buyers, 2);
        EditText search = sales.findViewById(R.id.et_select);
        // A blank search still lists both buyers.
        search.setText("");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(2, Screens.rows(buyers));
        search.setText("王");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // "王" matches one buyer's name, so the search covers names as well as phones.
        assertEquals(1, Screens.rows(buyers));
        search.setText("张");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A search that matches no one leaves the list empty, not unchanged.
        assertEquals(0, Screens.rows(buyers));
        // a blank search after a name shows every buyer again
        search.setText("");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Blank after a filtered search brings back the full list rather than keeping the last
        // result.
        assertEquals(2, Screens.rows(buyers));
    }
}
