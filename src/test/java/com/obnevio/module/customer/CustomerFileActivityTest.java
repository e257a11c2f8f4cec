/*
 * Robolectric tests for the customer list screens. Each test signs in a store owner and seeds
 * customers into that owner's store. It then opens CustomerFileActivity or
 * EmployeeOfCustomerActivity with the extras a real caller uses and drives the RecyclerView
 * through Screens helpers. The tests check listing, search by part of a phone number, the detail
 * screen a row opens, and the result returned in select mode.
 */
package com.obnevio.module.customer;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.obnevio.module.bean.responsebean.CustomerFileListEntity;
import com.obnevio.module.customer.detail.DetailCustomerActivity;
import com.obnevio.testing.CustomerSupport;
import com.obnevio.testing.Screens;
import com.yiyanjia.dsdorg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.CustomerEndpoints;
import standin.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The customer list, its search and the pick of a customer for another screen. */
@RunWith(RobolectricTestRunner.class)
public class CustomerFileActivityTest {

    /** The list as the workbench's 顾客管理 opens it (type 0). */
    private static CustomerFileActivity open(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerFileActivity.class);
        // putExtras copies the caller's extras onto an intent that already targets
        // CustomerFileActivity, so callers pass only the flags they need.
        intent.putExtras(extras);
        return Screens.start(CustomerFileActivity.class, intent);
    }

    @Test
    public void listsTheStoresCustomersAndFindsOneByPhone() {
        Users.User owner = CustomerSupport.signInOwner("13810000001");
        CustomerEndpoints.addCustomer(CustomerSupport.store(owner), "王芳", "13911110001", "2", 0, owner.userId, "店长");
        CustomerEndpoints.addCustomer(CustomerSupport.store(owner), "李娜", "13911110002", "2", 0, owner.userId, "店长");
        CustomerFileActivity list = open(new Intent().putExtra("type", 0));
        RecyclerView rows = list.findViewById(R.id.rv);
        // Waits for both seeded rows, since the list loads from the server asynchronously.
        Screens.waitForAtLeast(rows, 2);
        assertTrue(Screens.visibleTexts(list).contains("王芳"));
        assertTrue(Screens.visibleTexts(list).contains("李娜"));
        CustomerSupport.waitForLastPage(rows);
        // After the last page arrives, the "加载中..." footer must be gone rather than left showing
        // under the rows.
        assertTrue(!Screens.visibleTexts(list).contains("加载中..."));

        EditText search = list.findViewById(R.id.searchEt);
        // "0002" matches only the second customer's phone, so a working search leaves exactly one
        // row.
        search.setText("0002");
        // The search runs from the keyboard's search action, not on every keystroke.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.waitFor(() -> Screens.rows(rows) == 1);
        // Waits again so the single remaining row is bound before its texts are read.
        Screens.waitForAtLeast(rows, 1);
        assertTrue(Screens.visibleTexts(list).contains("李娜"));
        assertTrue(!Screens.visibleTexts(list).contains("王芳"));

        CustomerSupport.tap(Screens.row(rows, 0), "李娜");
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(DetailCustomerActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the tapped row's bean under "item", so its name must be the
        // searched customer's.
        assertEquals("李娜", ((CustomerFileListEntity.DataBean) detail.getSerializableExtra("item")).getClientName());
    }

    @Test
    public void anEmployeesCustomersShowWithoutTheLoadingState() {
        Users.User owner = CustomerSupport.signInOwner("13810000004");
        String store = CustomerSupport.store(owner);
        CustomerEndpoints.addCustomer(store, "孙丽", "13911110004", "2", 0, owner.userId, "店长");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EmployeeOfCustomerActivity.class)
                .putExtra("userId", owner.userId).putExtra("commercialcode", store);
        EmployeeOfCustomerActivity list = Screens.start(EmployeeOfCustomerActivity.class, intent);
        CustomerSupport.waitForLastPage(list.findViewById(R.id.rv));
        // Checked after the last page, where the loading footer must already be removed.
        assertTrue(!Screens.visibleTexts(list).contains("加载中..."));
    }

    @Test
    public void selectModeReturnsThePickedCustomer() {
        Users.User owner = CustomerSupport.signInOwner("13810000002");
        String id = CustomerEndpoints.addCustomer(CustomerSupport.store(owner), "赵敏", "13911110003", "2", 0, owner.userId, "店长");
        // as the booking screen opens it to pick the guest
        CustomerFileActivity list = open(new Intent().putExtra("selectguess", true));
        RecyclerView rows = list.findViewById(R.id.rv);
        Screens.waitForAtLeast(rows, 1);
        CustomerSupport.tap(Screens.row(rows, 0), "赵敏");
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        // The returned bean under "client" must carry the id the server assigned when the customer
        // was added.
        assertEquals(id, ((CustomerFileListEntity.DataBean) shadowOf(list).getResultIntent()
                .getSerializableExtra("client")).getClientId());
    }

    @Test
    public void theTitleBarsBackControlClosesTheList() {
        CustomerSupport.signInOwner("13810000003");
        CustomerFileActivity list = open(new Intent().putExtra("type", 0));
        // Finds the control by its "返回" text anywhere in the window, not by view id.
        CustomerSupport.tap(list.getWindow().getDecorView(), "返回");
        assertTrue(list.isFinishing());
    }
}
