/*
 * Drives the store settings' category screens to create a top category and a sub category, then
 * checks them on screen and in the categories WorkEndpoints holds for the owner's store.
 * openCategories reaches the list through the settings row. save types a name and taps the title
 * bar's right text inside Screens.answered for apppt/ir. The second test checks that an empty name
 * is refused with no request sent and that a duplicate name is refused by the server.
 */
package com.obnevio.module.tutor.addCategory;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.obnevio.module.newwork.comm.BusinessInformationSettingActivity;
import com.obnevio.testing.CustomerSupport;
import com.obnevio.testing.Screens;
import com.obnevio.testing.WorkSupport;
import com.yiyanjia.dsdorg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import standin.BusinessServer;
import standin.Users;
import standin.WorkEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Project categories, a top category and a sub category, from the store settings. */
@RunWith(RobolectricTestRunner.class)
public class CategoryListActivityTest {

    /** 设置 → 项目目录管理, the top categories. */
    private static CategoryListActivity openCategories() {
        BusinessInformationSettingActivity settings = Screens.start(BusinessInformationSettingActivity.class);
        Screens.click(settings.findViewById(R.id.rl_add_project_category));
        return Screens.next(settings, CategoryListActivity.class);
    }

    private static void save(AddCategoryActivity add, String name) {
        ((EditText) add.findViewById(R.id.et_name)).setText(name);
        // The click runs inside Screens.answered with apppt/ir, the same path the tests count with
        // BusinessServer.answered.
        Screens.answered("apppt/ir", () -> Screens.click(add.findViewById(R.id.tv_right_text)));
    }

    @Test
    public void addsATopCategoryAndASubCategoryUnderIt() {
        Users.User owner = WorkSupport.signInOwner("13820000001", "美丽人生");
        CategoryListActivity top = openCategories();
        RecyclerView rows = top.findViewById(R.id.rv);

        Screens.click(top.findViewById(R.id.tv_add));
        AddCategoryActivity add = Screens.next(top, AddCategoryActivity.class);
        save(add, "面部护理");
        assertTrue(add.isFinishing());
        assertEquals("添加成功", Screens.latestToast());
        // Returning the add screen's result to the list is wrapped in the apppt/gp answer, after
        // which the new category appears as row 0.
        Screens.answered("apppt/gp", () -> Screens.returnResult(top, add));
        Screens.waitForRows(rows, 1);
        assertEquals("面部护理", Screens.rowTexts(rows, 0).get(0));

        // the sub categories of 面部护理, then a new one under it
        CustomerSupport.tap(Screens.row(rows, 0), "面部护理");
        // Tapping a top category opens a second CategoryListActivity for its sub categories; both
        // that screen and its add form show the parent's name.
        CategoryListActivity sub = Screens.next(top, CategoryListActivity.class);
        assertTrue(Screens.visibleTexts(sub).contains("面部护理"));
        Screens.click(sub.findViewById(R.id.tv_add));
        AddCategoryActivity addSub = Screens.next(sub, AddCategoryActivity.class);
        assertTrue(Screens.visibleTexts(addSub).contains("面部护理"));
        save(addSub, "深层清洁");
        assertTrue(addSub.isFinishing());

        // Categories are read back in the order they were saved: index 0 is the top category and
        // index 1 the sub category.
        Map<String, Object> parent = WorkEndpoints.categories(WorkSupport.store(owner)).get(0);
        Map<String, Object> child = WorkEndpoints.categories(WorkSupport.store(owner)).get(1);
        assertEquals("1", parent.get("typeLevel"));
        assertEquals("深层清洁", child.get("typeName"));
        assertEquals("2", child.get("typeLevel"));
        // The levels are linked by the child's superId equalling the parent's typeId, with
        // typeLevel "1" for the top category and "2" for the sub category.
        assertEquals(parent.get("typeId"), child.get("superId"));
    }

    @Test
    public void anEmptyNameIsRefusedOnTheScreenAndATakenOneByTheServer() {
        Users.User owner = WorkSupport.signInOwner("13820000002", "美丽人生");
        CategoryListActivity top = openCategories();
        Screens.click(top.findViewById(R.id.tv_add));
        AddCategoryActivity add = Screens.next(top, AddCategoryActivity.class);
        // Takes the apppt/ir answer count before the empty save, so equal counts afterwards prove
        // the screen refused it without sending a request.
        int sent = BusinessServer.answered("apppt/ir");
        Screens.click(add.findViewById(R.id.tv_right_text));
        assertEquals("请输入类别名称", Screens.latestToast());
        assertEquals(sent, BusinessServer.answered("apppt/ir"));

        // The first 身体护理 saves. The second add with the same name gets 类别名称已存在, stays open, and
        // the store still holds exactly one category.
        save(add, "身体护理");
        Screens.click(top.findViewById(R.id.tv_add));
        AddCategoryActivity again = Screens.next(top, AddCategoryActivity.class);
        save(again, "身体护理");
        assertEquals("类别名称已存在", Screens.latestToast());
        assertFalse(again.isFinishing());
        assertEquals(1, WorkEndpoints.categories(WorkSupport.store(owner)).size());
    }
}
