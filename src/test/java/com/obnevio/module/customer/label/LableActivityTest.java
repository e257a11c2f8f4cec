/*
 * Tests customer labels from the customer file list. The first case creates a label, picks two of
 * three customers in the selection screen, and checks that exactly those stored customers carry
 * the label name. It then reopens the label and renames it for its members. The second case covers
 * refusing a blank name and a name already taken. client reads a customer back from
 * CustomerEndpoints by phone, because most checks are on stored data rather than on screen text.
 */
package com.obnevio.module.customer.label;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obnevio.module.customer.CustomerFileActivity;
import com.obnevio.module.customer.selectcustom.SelectCustomActivity;
import com.obnevio.testing.CustomerSupport;
import com.obnevio.testing.Screens;
import com.yiyanjia.dsdorg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import standin.CustomerEndpoints;
import standin.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Customer labels: a new label with its members, then its rename. */
@RunWith(RobolectricTestRunner.class)
public class LableActivityTest {

    /**
     * Scans the owner's store for the customer with this phone, and fails the test with the phone
     * as its message when none matches.
     */
    private static Map<String, Object> client(Users.User owner, String phone) {
        for (Map<String, Object> client : CustomerEndpoints.clientsOf(CustomerSupport.store(owner))) {
            if (phone.equals(client.get("clientPhone"))) {
                return client;
            }
        }
        throw new AssertionError(phone);
    }

    @Test
    public void aNewLabelTagsThePickedCustomersAndIsRenamed() {
        Users.User owner = CustomerSupport.signInOwner("13840000001");
        String store = CustomerSupport.store(owner);
        // The three customers are added in this order, and the picker is expected to list them
        // newest first.
        CustomerEndpoints.addCustomer(store, "林悦", "13941110001", "2", 0, owner.userId, owner.userName);
        CustomerEndpoints.addCustomer(store, "高雅", "13941110002", "2", 0, owner.userId, owner.userName);
        CustomerEndpoints.addCustomer(store, "罗兰", "13941110003", "2", 0, owner.userId, owner.userName);
        CustomerFileActivity list = Screens.start(CustomerFileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CustomerFileActivity.class).putExtra("type", 0));
        Screens.click(list.findViewById(R.id.ll_1));
        LableActivity labels = Screens.next(list, LableActivity.class);
        Screens.click(labels.findViewById(R.id.ll_add));
        AddLableActivity add = Screens.next(labels, AddLableActivity.class);
        Screens.click(add.findViewById(R.id.iv_add));
        SelectCustomActivity pick = Screens.next(add, SelectCustomActivity.class);
        RecyclerView rows = pick.findViewById(R.id.rv);
        // All three rows must be present before picking, because row indexes are used below.
        Screens.waitForAtLeast(rows, 3);
        // newest first: 罗兰, 高雅, 林悦
        Screens.clickRow(rows, 0, 0);
        // Rows 0 and 2 are the last and the first customers added, so the middle one is left out.
        Screens.clickRow(rows, 2, 0);
        // The done caption counts the picks, so two taps give "完成(2)".
        assertEquals("完成(2)", ((TextView) pick.findViewById(R.id.tv_right_text)).getText().toString());
        Screens.click(pick.findViewById(R.id.tv_right_text));
        Screens.returnResult(add, pick);
        // The add screen's member count reflects the two picks returned to it.
        assertEquals("成员人数(2)", ((TextView) add.findViewById(R.id.tv_count)).getText().toString());

        ((TextView) add.findViewById(R.id.et_lable_name)).setText("VIP");
        Screens.click(add.findViewById(R.id.tv_right_text));
        Screens.waitFor(add::isFinishing);
        assertEquals("VIP", client(owner, "13941110003").get("lableName"));
        assertEquals("VIP", client(owner, "13941110001").get("lableName"));
        // The skipped customer has no label name stored at all.
        assertEquals(null, client(owner, "13941110002").get("lableName"));

        Screens.returnResult(labels, add);
        RecyclerView labelRows = labels.findViewById(R.id.rv);
        Screens.waitForAtLeast(labelRows, 1);
        // Each label row shows its name followed by its member count in parentheses.
        assertTrue(Screens.visibleTexts(labels).contains("VIP(2)"));

        // the label opened again: its members load, and the new name goes to them too
        Screens.clickRow(labelRows, 0, 0);
        AddLableActivity edit = Screens.next(labels, AddLableActivity.class);
        assertEquals("管理标签", ((TextView) edit.findViewById(R.id.tv_title)).getText().toString());
        // The reopened label shows the manage title and loads both members into its list before
        // the rename is typed.
        Screens.waitForAtLeast(edit.findViewById(R.id.rv), 2);
        ((TextView) edit.findViewById(R.id.et_lable_name)).setText("金卡");
        Screens.click(edit.findViewById(R.id.tv_right_text));
        Screens.waitFor(edit::isFinishing);
        // The rename is written to the members' stored label name; one member is checked here.
        assertEquals("金卡", client(owner, "13941110001").get("lableName"));
        Screens.returnResult(labels, edit);
        // Polls because the label list reloads only after the result is returned to it.
        Screens.waitFor(() -> Screens.visibleTexts(labels).contains("金卡(2)"));
    }

    @Test
    public void anEmptyOrTakenNameIsRefused() {
        Users.User owner = CustomerSupport.signInOwner("13840000002");
        AddLableActivity add = Screens.start(AddLableActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddLableActivity.class));
        // Saving with an empty name is refused with a prompt.
        Screens.click(add.findViewById(R.id.tv_right_text));
        assertEquals("请输入标签名称", Screens.latestToast());

        ((TextView) add.findViewById(R.id.et_lable_name)).setText("新客");
        Screens.click(add.findViewById(R.id.tv_right_text));
        Screens.waitFor(add::isFinishing);
        // The first use of the name succeeds, and the screen closes with a success toast.
        assertEquals("标签创建成功", Screens.latestToast());

        AddLableActivity again = Screens.start(AddLableActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddLableActivity.class));
        ((TextView) again.findViewById(R.id.et_lable_name)).setText("新客");
        // The click on a second label with the same name is wrapped so the insert request's reply
        // is handled before the screen is checked; a taken name keeps the screen open.
        Screens.answered("applablegroup/insert", () -> Screens.click(again.findViewById(R.id.tv_right_text)));
        assertFalse(again.isFinishing());
    }
}
