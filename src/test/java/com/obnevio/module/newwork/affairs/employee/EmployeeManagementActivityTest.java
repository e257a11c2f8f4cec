/*
 * Drives the employee screens from the list. newEmployee fills the add form, the header's
 * right-hand text saves it, and the result is checked both in the list and in what WorkEndpoints
 * stored. The tests cover a successful add, a phone refused on the screen before any request is
 * sent, the same phone refused by the server once it is taken, a cropped avatar whose upload
 * address is saved, and the server's refusal text with the loading text absent afterwards. Each
 * test signs in its own owner and registers the DUTY_MRS role before the list opens, so the role
 * popup has 美容师 to pick.
 */
package com.obnevio.module.newwork.affairs.employee;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.obnevio.testing.DevicePictures;
import com.obnevio.testing.Screens;
import com.obnevio.testing.WorkSupport;
import com.yiyanjia.dsdorg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Map;

import standin.BusinessServer;
import standin.Users;
import standin.WorkEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The store's employees, listed and added from the workbench's 员工管理. */
@RunWith(RobolectricTestRunner.class)
public class EmployeeManagementActivityTest {

    /** 员工管理 → ╋, the new employee's form, filled in with a name, birthday, phone, department and role. */
    private static ManageEmployeeActivity newEmployee(EmployeeManagementActivity list, String name, String phone) {
        Screens.click(list.findViewById(R.id.tv_right_text));
        ManageEmployeeActivity form = Screens.next(list, ManageEmployeeActivity.class);
        // Settles so the form has finished loading before its fields are filled.
        Screens.settle();
        ((EditText) form.findViewById(R.id.nickname_edit)).setText(name);
        Screens.click(form.findViewById(R.id.et_birthday));
        // Confirming the birthday dialog keeps whatever date it shows.
        Screens.clickInDialog("确定");
        ((EditText) form.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) form.findViewById(R.id.ed_dept)).setText("美容部");
        Screens.click(form.findViewById(R.id.rl_zhicheng));
        // The role is picked by name, and the saved record then carries both the code DUTY_MRS and
        // the name.
        WorkSupport.pickInPopup("美容师");
        return form;
    }

    @Test
    public void addsAnEmployeeThatTheListShows() {
        Users.User owner = WorkSupport.signInOwner("13820000041", "美丽人生");
        WorkEndpoints.addRole("DUTY_MRS", "美容师");
        EmployeeManagementActivity list = Screens.start(EmployeeManagementActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv);
        ManageEmployeeActivity form = newEmployee(list, "李美美", "13920000041");
        // On the form, the same right-hand header view that opened it from the list saves the
        // employee.
        Screens.answered("appcommgroved/insert", () -> Screens.click(form.findViewById(R.id.tv_right_text)));
        assertTrue(form.isFinishing());
        assertEquals("添加成功", Screens.latestToast());

        // The store had no employees before, so the new one is at index 0.
        Map<String, Object> saved = WorkEndpoints.employees(WorkSupport.store(owner)).get(0);
        assertEquals("李美美", saved.get("clerkName"));
        assertEquals("DUTY_MRS", saved.get("commRoleId"));
        assertEquals("美容师", saved.get("groveDuty"));

        // The form's result goes back to the list, which then reloads to one row.
        Screens.returnResult(list, form);
        Screens.waitForRows(rows, 1);
        assertTrue(Screens.rowTexts(rows, 0).contains("李美美"));
        assertTrue(Screens.rowTexts(rows, 0).contains("13920000041"));

        Screens.clickRow(rows, 0, R.id.root);
        EmployeeDetailActivity detail = Screens.next(list, EmployeeDetailActivity.class);
        assertTrue(Screens.visibleTexts(detail).contains("李美美"));
    }

    @Test
    public void aWrongPhoneIsRefusedOnTheScreenAndATakenOneByTheServer() {
        WorkSupport.signInOwner("13820000042", "美丽人生");
        WorkEndpoints.addRole("DUTY_MRS", "美容师");
        EmployeeManagementActivity list = Screens.start(EmployeeManagementActivity.class);
        // 1392000 has only 7 digits, so the screen refuses it and the insert count stays
        // unchanged.
        ManageEmployeeActivity form = newEmployee(list, "王小丽", "1392000");
        int sent = BusinessServer.answered("appcommgroved/insert");
        Screens.click(form.findViewById(R.id.tv_right_text));
        assertEquals("请输入正确的手机号码", Screens.latestToast());
        assertEquals(sent, BusinessServer.answered("appcommgroved/insert"));

        ((EditText) form.findViewById(R.id.et_phone)).setText("13920000042");
        Screens.answered("appcommgroved/insert", () -> Screens.click(form.findViewById(R.id.tv_right_text)));
        // The corrected phone was saved once above, so this second form with the same phone
        // reaches the server and is refused, and the form stays open.
        ManageEmployeeActivity second = newEmployee(list, "王丽", "13920000042");
        Screens.answered("appcommgroved/insert", () -> Screens.click(second.findViewById(R.id.tv_right_text)));
        assertFalse(second.isFinishing());
    }

    @Test
    public void anEmployeeSavedWithACroppedAvatarCarriesItsUrl() throws IOException {
        Users.User owner = WorkSupport.signInOwner("13820000043", "美丽人生");
        WorkEndpoints.addRole("DUTY_MRS", "美容师");
        EmployeeManagementActivity list = Screens.start(EmployeeManagementActivity.class);
        ManageEmployeeActivity form = newEmployee(list, "赵小美", "13920000043");
        DevicePictures.pickAndCropAvatar(form, form.findViewById(R.id.person_head));
        Screens.click(form.findViewById(R.id.tv_right_text));
        // Finishing is waited for here rather than asserted right after the click.
        Screens.waitFor(form::isFinishing);
        // The address is built from the store id and the employee's phone, as <phone>.jpg under
        // commGroved.
        assertEquals("http://files.oss.example/commGroved/" + WorkSupport.store(owner) + "/13920000043.jpg",
                WorkEndpoints.employees(WorkSupport.store(owner)).get(0).get("clerkIcon"));
    }

    @Test
    public void aRefusedSaveShowsTheServersReasonAndTheFormStopsLoading() {
        Users.User owner = WorkSupport.signInOwner("13820000044", "美丽人生");
        WorkEndpoints.addRole("DUTY_MRS", "美容师");
        // An employee with the same phone is seeded, so the insert below is refused by the server.
        WorkEndpoints.addEmployee(WorkSupport.store(owner), "王丽", "13920000044", "DUTY_MRS", "美容师");
        EmployeeManagementActivity list = Screens.start(EmployeeManagementActivity.class);
        ManageEmployeeActivity form = newEmployee(list, "王小丽", "13920000044");
        // The loading text is checked before and after saving, so loading left showing by the
        // refusal would fail the last assert.
        assertFalse(Screens.visibleTexts(form).contains("加载中..."));
        Screens.answered("appcommgroved/insert", () -> Screens.click(form.findViewById(R.id.tv_right_text)));
        assertEquals("该手机号已是本店员工", Screens.latestToast());
        assertFalse(Screens.visibleTexts(form).contains("加载中..."));
    }
}
