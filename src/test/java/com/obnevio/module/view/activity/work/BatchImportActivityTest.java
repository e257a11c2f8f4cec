/*
 * Reads the phone's contacts, installed per test through DeviceContacts, in two contact screens.
 * BatchImportActivity in this package sends the picked contacts to the server as new customers.
 * The one in the newwork.batchimport package returns a single contact to the member form. Saved
 * customers are read back from the server with CustomerEndpoints.clientsOf. The tests cover a
 * batch reached from the customer file, a pick for the member form, a pick after a search, and a
 * commit with nothing picked.
 */
package com.obnevio.module.view.activity.work;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obnevio.module.customer.CustomerFileActivity;
import com.obnevio.testing.CustomerSupport;
import com.obnevio.testing.DeviceContacts;
import com.obnevio.testing.Screens;
import com.yiyanjia.dsdorg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import standin.CustomerEndpoints;
import standin.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Customers imported from the phone's contacts, in a batch or one into the member form. */
@RunWith(RobolectricTestRunner.class)
public class BatchImportActivityTest {

    @Test
    public void pickedContactsBecomeCustomers() {
        Users.User owner = CustomerSupport.signInOwner("13830000001");
        // The second contact has two numbers. Picking rows 0 and 2 saves 冯霞 with her second number
        // and 郑洁, as the checks below show.
        DeviceContacts.install(new String[]{"郑洁", "13931110001"}, new String[]{"冯霞", "13931110002", "13931110003"});
        CustomerFileActivity list = Screens.start(CustomerFileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CustomerFileActivity.class).putExtra("type", 0));
        Screens.click(list.findViewById(R.id.ll_2));
        BatchManageActivity manage = Screens.next(list, BatchManageActivity.class);
        Screens.click(manage.findViewById(R.id.ll_txl_import));
        BatchImportActivity contacts = Screens.next(manage, BatchImportActivity.class);
        RecyclerView rows = contacts.findViewById(R.id.rv);
        // Waiting for the loading text to go first means the row counts below are of the contacts
        // read, not of a list that is still empty.
        Screens.waitFor(() -> !Screens.visibleTexts(contacts).contains("加载中..."));
        Screens.waitForAtLeast(rows, 3);
        Screens.clickRow(rows, 0, R.id.root);
        Screens.clickRow(rows, 2, R.id.root);
        // The counter follows the picks: two rows give 已选2.
        assertEquals("已选2", ((TextView) contacts.findViewById(R.id.tv_select_count)).getText().toString());
        Screens.click(contacts.findViewById(R.id.tv_commit));
        // The finish is waited for, not asserted at once, and the toast then counts the two saved
        // customers.
        Screens.waitFor(contacts::isFinishing);
        assertEquals("成功导入2位顾客", Screens.latestToast());

        List<Map<String, Object>> saved = CustomerEndpoints.clientsOf(CustomerSupport.store(owner));
        assertEquals(2, saved.size());
        assertEquals("冯霞", saved.get(0).get("clientName"));
        assertEquals("13931110003", saved.get(0).get("clientPhone"));
        assertEquals("郑洁", saved.get(1).get("clientName"));
        // the batch screen closes too, and the list reloads
        Screens.returnResult(manage, contacts);
        assertTrue(manage.isFinishing());
        Screens.returnResult(list, manage);
        // After both results are handed back, the customer file list holds at least the two
        // imported customers.
        Screens.waitForAtLeast(list.findViewById(R.id.rv), 2);
    }

    @Test
    public void aContactPickedForTheMemberFormFillsNameAndPhone() {
        CustomerSupport.signInOwner("13830000002");
        DeviceContacts.install(new String[]{"张燕", "13931110004"}, new String[]{"Amy", "13931110005"});
        AddCustomerActivity form = Screens.start(AddCustomerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddCustomerActivity.class));
        Screens.click(form.findViewById(R.id.improt_contact));
        // This is the other contacts screen, from the newwork.batchimport package, which the
        // member form's import button starts.
        com.obnevio.module.newwork.batchimport.BatchImportActivity book = Screens.next(form,
                com.obnevio.module.newwork.batchimport.BatchImportActivity.class);
        RecyclerView rows = book.findViewById(R.id.rv);
        // the contacts are read on a worker thread; the list shows them when all are read
        Screens.waitFor(() -> !Screens.visibleTexts(book).contains("加载中..."));
        Screens.waitForAtLeast(rows, 2);
        // grouped by the first letter of the name: A (Amy) before Z (张燕)
        List<String> texts = Screens.visibleTexts(book);
        assertTrue(texts.indexOf("Amy") < texts.indexOf("张燕"));
        assertTrue(texts.contains("A") && texts.contains("Z"));
        Screens.clickRow(rows, 1, R.id.root);
        // Picking a row finishes this screen at once; its result fills the form with 张燕's name and
        // number.
        assertTrue(book.isFinishing());
        Screens.returnResult(form, book);
        assertEquals("张燕", ((TextView) form.findViewById(R.id.nickname_edit)).getText().toString());
        assertEquals("13931110004", ((TextView) form.findViewById(R.id.et_phone)).getText().toString());
    }

    @Test
    public void aContactPickedFromTheSearchIsImportedWithItsWholeNumber() {
        Users.User owner = CustomerSupport.signInOwner("13830000004");
        // Both numbers are stored with spaces or dashes.
        DeviceContacts.install(new String[]{"郑洁", "139 3111 0008"}, new String[]{"冯霞", "139-3111-0009"});
        BatchImportActivity contacts = Screens.start(BatchImportActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BatchImportActivity.class));
        RecyclerView rows = contacts.findViewById(R.id.rv);
        Screens.waitForAtLeast(rows, 2);
        // Typing 冯 into the search leaves one row, 冯霞.
        Screens.type(contacts, R.id.searchEt, "冯");
        Screens.waitForRows(rows, 1);
        Screens.clickRow(rows, 0, R.id.root);
        Screens.click(contacts.findViewById(R.id.tv_commit));
        Screens.waitFor(contacts::isFinishing);
        List<Map<String, Object>> saved = CustomerEndpoints.clientsOf(CustomerSupport.store(owner));
        assertEquals(1, saved.size());
        assertEquals("冯霞", saved.get(0).get("clientName"));
        // The dashes are gone from the saved number: 139-3111-0009 becomes 13931110009.
        assertEquals("13931110009", saved.get(0).get("clientPhone"));
    }

    @Test
    public void committingNoContactIsRefusedByTheServer() {
        Users.User owner = CustomerSupport.signInOwner("13830000003");
        DeviceContacts.install(new String[]{"何丽", "13931110006"});
        BatchImportActivity contacts = Screens.start(BatchImportActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BatchImportActivity.class));
        Screens.waitForAtLeast(contacts.findViewById(R.id.rv), 1);
        // A commit with nothing picked still sends insertbatch. The screen stays open afterwards
        // and the store has no customers.
        Screens.answered("appcommClient/insertbatch", () -> Screens.click(contacts.findViewById(R.id.tv_commit)));
        assertFalse(contacts.isFinishing());
        assertTrue(CustomerEndpoints.clientsOf(CustomerSupport.store(owner)).isEmpty());
    }
}
