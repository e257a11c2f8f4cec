/*
 * Hands picked customers of a store over to one of its employees, and checks which role sees that
 * action. addEmployee first registers the employee on the server by posting the JSON the employee
 * form sends. The test then picks customers in SelectCustomActivity, chooses the employee in
 * EmployeeManagementActivity, confirms the dialog and reads each customer's addUserid back from
 * the server. The second test only checks which rows BatchManageActivity shows for the DUTY_YG
 * role.
 */
package com.obnevio.module.view.activity.work;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.obnevio.module.customer.selectcustom.SelectCustomActivity;
import com.obnevio.module.newwork.affairs.employee.EmployeeManagementActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.testing.CustomerSupport;
import com.obnevio.testing.Screens;
import com.yiyanjia.dsdorg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import standin.CustomerEndpoints;
import standin.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Picked customers handed over to an employee of the store. */
@RunWith(RobolectricTestRunner.class)
public class BatchManageActivityTest {

    /** An employee of the store, as the employee form adds one (appcommgroved/insert). */
    private static void addEmployee(String store, String name, String phone) throws Exception {
        // Posts clerkName, clerkPhone and commercialCode as a UTF-8 JSON body, built by joining
        // strings.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://api.example/ayzk/appcommgroved/insert")
                .openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        // The body is written and its stream closed before getResponseCode, which reads the reply
        // status; any status other than 200 fails the test.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("{\"clerkName\":\"" + name + "\",\"clerkPhone\":\"" + phone + "\",\"commercialCode\":\""
                    + store + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
    }

    @Test
    public void pickedCustomersAreAssignedToTheChosenEmployee() throws Exception {
        Users.User owner = CustomerSupport.signInOwner("13810300001");
        String store = CustomerSupport.store(owner);
        Users.User clerk = Users.register("13810300002", "secret2");
        // The employee is added with the registered clerk's phone, and the assignment is checked
        // below against that clerk's userId.
        addEmployee(store, "小王", clerk.phone);
        String first = CustomerEndpoints.addCustomer(store, "苏晴", "13913010001", "2", 0, owner.userId, owner.userName);
        String second = CustomerEndpoints.addCustomer(store, "叶青", "13913010002", "2", 0, owner.userId, owner.userName);
        CustomerEndpoints.addCustomer(store, "白露", "13913010003", "2", 0, owner.userId, owner.userName);

        BatchManageActivity manage = Screens.start(BatchManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BatchManageActivity.class));
        Screens.click(manage.findViewById(R.id.ll_fp_cust));
        SelectCustomActivity pick = Screens.next(manage, SelectCustomActivity.class);
        // Committing before any pick is refused with 请选择客户.
        Screens.click(pick.findViewById(R.id.tv_commit));
        assertEquals("请选择客户", Screens.latestToast());
        RecyclerView rows = pick.findViewById(R.id.rv);
        Screens.waitForAtLeast(rows, 3);
        // newest first: 白露, 叶青, 苏晴
        Screens.clickRow(rows, 1, 0);
        Screens.clickRow(rows, 2, 0);
        assertEquals("已选2", ((TextView) pick.findViewById(R.id.tv_select_count)).getText().toString());
        Screens.click(pick.findViewById(R.id.tv_commit));
        EmployeeManagementActivity employees = Screens.next(pick, EmployeeManagementActivity.class);
        RecyclerView employeeRows = employees.findViewById(R.id.rv);
        Screens.waitForAtLeast(employeeRows, 1);
        Screens.clickRow(employeeRows, 0, R.id.root);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The confirmation names the number of picked customers and the chosen employee.
        assertEquals("是否将以上选中的客户(2位)分配给员工(小王)",
                ((MaterialDialog) dialog).getContentView().getText().toString());
        Screens.click(((MaterialDialog) dialog).getActionButton(DialogAction.POSITIVE));
        Screens.waitFor(employees::isFinishing);
        assertEquals("分配成功", Screens.latestToast());

        for (Map<String, Object> client : CustomerEndpoints.clientsOf(store)) {
            boolean assigned = first.equals(client.get("clientId")) || second.equals(client.get("clientId"));
            // Only the two picked customers move to the clerk; 白露 keeps the owner as its
            // addUserid.
            assertEquals(assigned ? clerk.userId : owner.userId, client.get("addUserid"));
        }
        Screens.returnResult(pick, employees);
        // Coming back from the employee screen clears the selection.
        assertEquals("已选0", ((TextView) pick.findViewById(R.id.tv_select_count)).getText().toString());
    }

    @Test
    public void onlyTheStoresManagersSeeTheAssignment() {
        CustomerSupport.signInOwner("13810300003");
        // The role is set after sign-in and before the screen starts, so the screen opens as
        // DUTY_YG.
        AppSession.setCommRoleId("DUTY_YG");
        BatchManageActivity manage = Screens.start(BatchManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BatchManageActivity.class));
        // For this role the assignment row ll_fp is hidden, while the contact import row stays
        // shown.
        assertTrue(!manage.findViewById(R.id.ll_fp).isShown());
        assertTrue(manage.findViewById(R.id.ll_txl_import).isShown());
    }
}
