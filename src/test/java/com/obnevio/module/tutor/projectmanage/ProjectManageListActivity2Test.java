/*
 * Fills the add-project form opened from the product list, saves it through the insertdetail
 * request and checks the stored fields and the reloaded list. Helpers check entries in the
 * multi-select dialog and take a picture from the template gallery; the gallery's result goes back
 * to the form through Screens.returnResult. Categories and a template picture are seeded first,
 * because the form's pickers show them. The second test submits an empty form and checks the first
 * validation message and that no request went out.
 */
package com.obnevio.module.tutor.projectmanage;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.obnevio.module.tutor.addCategory.SelectCategoryActivity;
import com.obnevio.testing.Screens;
import com.obnevio.testing.WorkSupport;
import com.yiyanjia.dsdorg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import standin.BusinessServer;
import standin.Users;
import standin.WorkEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Products and projects of the store, added from the workbench's 产品管理. */
@RunWith(RobolectricTestRunner.class)
public class ProjectManageListActivity2Test {

    /** Checks the boxes with these texts in the multi-select dialog and confirms. */
    private static void pickInDialog(String... texts) {
        View root = Screens.dialog().getWindow().getDecorView();
        RecyclerView grid = root.findViewById(R.id.rv);
        for (String text : texts) {
            View box = null;
            // Searches the rows in order and stops at the first view carrying the text. If no row
            // has it, box stays null and the cast and setChecked call fail the test.
            for (int i = 0; box == null && i < Screens.rows(grid); i++) {
                box = Screens.withText(Screens.row(grid, i), text);
            }
            ((CheckBox) box).setChecked(true);
        }
        // Confirms the dialog only after every requested text has been checked.
        Screens.click(root.findViewById(R.id.Dlg_Yes));
    }

    /** The first picture of the template gallery, as the 选择模板 button returns it. */
    private static void pickTemplatePicture(ProjectManageChangeActivity form, int button) {
        Screens.click(form.findViewById(button));
        // The gallery opens as its own activity. Clicking row 0's root view picks the first
        // picture, and the title bar's right text confirms the pick.
        ProjectManageMobanActivity gallery = Screens.next(form, ProjectManageMobanActivity.class);
        RecyclerView pictures = gallery.findViewById(R.id.rv);
        Screens.waitForRows(pictures, 1);
        Screens.clickRow(pictures, 0, R.id.root);
        Screens.click(gallery.findViewById(R.id.tv_right_text));
        // Hands the gallery's result back to the form, as returning from it would.
        Screens.returnResult(form, gallery);
    }

    @Test
    public void addsAProjectThatTheListThenShows() {
        Users.User owner = WorkSupport.signInOwner("13820000011", "美丽人生");
        String store = WorkSupport.store(owner);
        // addCategory returns the new category's id, which becomes the parent of 深层清洁, giving the
        // picker a two-level path.
        String face = WorkEndpoints.addCategory(store, "面部护理", null);
        WorkEndpoints.addCategory(store, "深层清洁", face);
        WorkEndpoints.addPictureTemplate("http://images.example/moban/1.png");

        ProjectManageListActivity2 list = Screens.start(ProjectManageListActivity2.class);
        Screens.settle();
        Screens.click(list.findViewById(R.id.ll_right_img));
        Screens.clickInDialog("添加项目");
        ProjectManageChangeActivity form = Screens.next(list, ProjectManageChangeActivity.class);

        Screens.click(form.findViewById(R.id.tv_select_category));
        SelectCategoryActivity categories = Screens.next(form, SelectCategoryActivity.class);
        // Waits for the right-hand column to load, then confirms without tapping a row. The form
        // then shows 面部护理 > 深层清洁, the only seeded pair.
        Screens.waitForRows(categories.findViewById(R.id.rv_right), 1);
        Screens.click(categories.findViewById(R.id.tv_right_text));
        Screens.returnResult(form, categories);
        assertEquals("面部护理  >  深层清洁", ((TextView) form.findViewById(R.id.tv_select_category)).getText().toString());

        Screens.type(form, R.id.ed_1, "水光补水");
        Screens.click(form.findViewById(R.id.tv_projectType));
        // The project type is chosen in a popup; 单次卡 is stored as projectTypeid 1002, as asserted
        // below.
        WorkSupport.pickInPopup("单次卡");
        Screens.type(form, R.id.ed_2, "298");
        Screens.type(form, R.id.ed_3, "198");
        Screens.type(form, R.id.ed_4, "1");
        Screens.click(form.findViewById(R.id.tv_select_num));
        WorkSupport.pickInPopup("次");
        Screens.type(form, R.id.ed_5, "60");
        Screens.type(form, R.id.ed_useProduct, "玻尿酸原液");
        Screens.click(form.findViewById(R.id.rl_gx));
        // Efficacy and body part come from the same multi-select dialog, and the checked texts are
        // stored as productEfficacy and usePart.
        pickInDialog("清洁补水");
        Screens.click(form.findViewById(R.id.rl_bw));
        pickInDialog("面部");
        Screens.type(form, R.id.ed_7, "清洁-导入-敷膜");
        pickTemplatePicture(form, R.id.tv_select_photo);
        // Both photo buttons take the same first template picture, and productIcon holds that
        // picture's address.
        pickTemplatePicture(form, R.id.tv_select_photo2);

        // The save click runs inside Screens.answered for insertdetail, and the form is finishing
        // afterwards.
        Screens.answered("appproductdetail/insertdetail", () -> Screens.click(form.findViewById(R.id.tv_right_text)));
        assertTrue(form.isFinishing());

        Map<String, Object> saved = WorkEndpoints.projects(store).get(0);
        assertEquals("水光补水", saved.get("projectName"));
        assertEquals("1002", saved.get("projectTypeid"));
        assertEquals("清洁补水", saved.get("productEfficacy"));
        assertEquals("面部", saved.get("usePart"));
        assertEquals("http://images.example/moban/1.png", saved.get("productIcon"));

        // the list takes the broadcast the form sent and loads again: 全部 shows the project
        Screens.waitFor(() -> BusinessServer.answered("appproductdetail/getdetaillist") > 0);
        ViewPager pages = list.findViewById(R.id.my_viewpager);
        // Polls the visible texts until the project name appears after the getdetaillist reload.
        // The pager is still on page 0.
        Screens.waitFor(() -> {
            List<String> texts = Screens.visibleTexts(list);
            return texts.contains("水光补水");
        });
        assertEquals(0, pages.getCurrentItem());
    }

    @Test
    public void theFormNamesTheFirstMissingFieldAndSendsNothing() {
        WorkSupport.signInOwner("13820000012", "美丽人生");
        ProjectManageChangeActivity form = Screens.start(ProjectManageChangeActivity.class);
        // Takes the insertdetail answer count before the click; an unchanged count afterwards
        // proves the form sent nothing.
        int sent = BusinessServer.answered("appproductdetail/insertdetail");
        Screens.click(form.findViewById(R.id.tv_right_text));
        // The category is checked first, so an empty form stops at 请选择项目类别.
        assertEquals("请选择项目类别", Screens.latestToast());
        assertFalse(form.isFinishing());
        assertEquals(sent, BusinessServer.answered("appproductdetail/insertdetail"));
    }
}
