/*
 * Tests the store's public preview and its tutor pages. preview opens the page for a store id and
 * waits for the store data. The first test checks the store header, filters projects by card type
 * and starts a dial. The second lists only this store's tutors, searches them by name and opens
 * one tutor's page. It then steps through the add-tutor form up to its project picker.
 */
package com.obnevio.module.newwork.shoppreview;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;
import android.view.inputmethod.EditorInfo;

import com.obnevio.module.tutor.TutorHomepageActivity;
import com.obnevio.module.tutor.TutorListActivity;
import com.obnevio.module.tutor.addtutor.AddTuorFieldActivity;
import com.obnevio.module.tutor.addtutor.AddTutorBasicActivity;
import com.obnevio.module.tutor.addtutor.AddTutorServiceActivity;
import com.obnevio.module.tutor.addtutor.SelectServiceActivity;
import com.obnevio.testing.Screens;
import com.obnevio.testing.WorkSupport;
import com.yiyanjia.dsdorg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.Users;
import standin.WorkEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The store's public page as the workbench's 预览 opens it, and its tutors. */
@RunWith(RobolectricTestRunner.class)
public class ShopPreviewActivityTest {

    /**
     * The store id goes in the id extra. The start runs inside answered for appmycomm/gcl so the
     * store data has loaded before the page is returned, and the array lets the lambda hand the
     * screen out.
     */
    private static ShopPreviewActivity preview(String store) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopPreviewActivity.class).putExtra("id", store);
        ShopPreviewActivity[] screen = new ShopPreviewActivity[1];
        Screens.answered("appmycomm/gcl", () -> screen[0] = Screens.start(ShopPreviewActivity.class, intent));
        return screen[0];
    }

    @Test
    public void showsTheStoreItsProjectsByCardTypeAndCallsIt() {
        Users.User owner = WorkSupport.signInOwner("13820000051", "美丽人生");
        String store = WorkSupport.store(owner);
        WorkEndpoints.addProject(store, "水光补水", 198, "单次卡", "60");
        WorkEndpoints.addProject(store, "肩颈调理十次", 1280, "疗程卡", "45");
        ShopPreviewActivity page = preview(store);

        assertEquals("美丽人生", ((TextView) page.findViewById(R.id.tv_comm_name)).getText().toString());
        // The owner's name follows 负责人 after two spaces.
        assertEquals("负责人  张店长", ((TextView) page.findViewById(R.id.tv_fzr_count)).getText().toString());
        assertEquals("2", ((TextView) page.findViewById(R.id.tv_coun2)).getText().toString());
        RecyclerView projects = page.findViewById(R.id.rv_project);
        Screens.waitForRows(projects, 2);

        // the 疗程卡 chip keeps that card type only
        RecyclerView types = page.findViewById(R.id.rv_type);
        // Tapping the 疗程卡 chip filters the project list to that card type, so it drops from two
        // rows to one.
        Screens.click(Screens.withText(types, "疗程卡"));
        Screens.waitForRows(projects, 1);
        assertTrue(Screens.rowTexts(projects, 0).contains("肩颈调理十次"));

        Screens.click(page.findViewById(R.id.tv_commit));
        // The call button asks first in a dialog; 呼叫 then starts an ACTION_DIAL intent for the
        // owner's phone.
        Screens.clickInDialog("呼叫");
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13820000051", dial.getDataString());
    }

    @Test
    public void listsTheStoresTutorsByNameAndOpensOnesPage() {
        Users.User owner = WorkSupport.signInOwner("13820000052", "美丽人生");
        String store = WorkSupport.store(owner);
        WorkEndpoints.addTutor(store, "1001", "周老师", "13930000001", "高级美容导师", "擅长皮肤管理");
        WorkEndpoints.addTutor(store, "1001", "吴老师", "13930000002", "美容导师", "擅长身体护理");
        // This tutor belongs to another store id, so the list still holds two rows and shows only
        // this store's tutors.
        WorkEndpoints.addTutor("C-other", "1001", "郑老师", "13930000003", "美容导师", "");
        ShopPreviewActivity page = preview(store);

        Screens.click(page.findViewById(R.id.ll_teacher));
        TutorListActivity[] list = new TutorListActivity[1];
        Screens.answered("apphomeTeacher/getdetail", () -> list[0] = Screens.next(page, TutorListActivity.class));
        RecyclerView tutors = list[0].findViewById(R.id.recyclerView);
        Screens.waitForRows(tutors, 2);

        EditText search = list[0].findViewById(R.id.searchEt);
        search.setText("吴");
        // The search runs on the keyboard's search action, which sends apphomeTeacher/getdetail
        // again with the keyword.
        Screens.answered("apphomeTeacher/getdetail", () -> search.onEditorAction(EditorInfo.IME_ACTION_SEARCH));
        Screens.waitForRows(tutors, 1);
        assertTrue(Screens.rowTexts(tutors, 0).contains("吴老师"));

        Screens.clickRow(tutors, 0, R.id.root);
        TutorHomepageActivity home = Screens.next(list[0], TutorHomepageActivity.class);
        assertTrue(Screens.visibleTexts(home).contains("吴老师"));

        // 添加导师: the steps of the form (kept on the phone only), down to its service picker
        Screens.click(list[0].findViewById(R.id.tv_right_text));
        AddTutorBasicActivity basic = Screens.next(list[0], AddTutorBasicActivity.class);
        // Each step's right-hand title button opens the next step; the last one leads to the
        // project picker titled 选择项目.
        Screens.click(basic.findViewById(R.id.tv_right_text));
        AddTuorFieldActivity field = Screens.next(basic, AddTuorFieldActivity.class);
        Screens.click(field.findViewById(R.id.tv_right_text));
        AddTutorServiceActivity service = Screens.next(field, AddTutorServiceActivity.class);
        Screens.click(service.findViewById(R.id.include_add));
        SelectServiceActivity picker = Screens.next(service, SelectServiceActivity.class);
        assertEquals("选择项目", ((TextView) picker.findViewById(R.id.tv_title)).getText().toString());
    }
}
