/*
 * Robolectric tests for shipping addresses: the list screen, the add or edit screen it starts for
 * a result, and the per-user address records in MallEndpoints. openList grants location
 * permissions and builds the list with an empty intent, storing it in list, so every other helper
 * needs it called first. open and openRow click a control, peek the intent the list started and
 * build AddressAddActivity from it. save fills the form, taps operation and waits for the editor
 * to finish; returnTo then hands the editor's result back to the list, taking the queued intent.
 * The tests cover add, default switching, edit and delete, deleting the only address from its
 * editor, and the form's field checks in order.
 */
package com.obnevio.module.view.activity.mine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import com.obnevio.testing.HomeSupport;
import com.obnevio.testing.MallSupport;
import com.obnevio.testing.Screens;
import com.yiyanjia.dsdorg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import standin.MallEndpoints;
import standin.Users;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Shipping addresses (AddressListActivity as the Mine tab's 地址管理 opens it, AddressAddActivity). */
@RunWith(RobolectricTestRunner.class)
public class AddressListActivityTest {

    /**
     * Set by openList; every helper reads it, so none of them work before openList has run.
     */
    private AddressListActivity list;

    /** The address list as the Mine tab's 地址管理 opens it (no extras); location is allowed. */
    private void openList() {
        // Both location permissions are granted before the list is built, so the screen starts
        // with them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION");
        list = Robolectric.buildActivity(AddressListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddressListActivity.class)).setup().get();
    }

    private RecyclerView rows() {
        return list.findViewById(R.id.rv);
    }

    /**
     * Reads a text view in the row at an adapter position; findViewHolderForAdapterPosition gives
     * null for an unbound row, so callers wait for rows first.
     */
    private String row(int position, int id) {
        return ((TextView) rows().findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** The add or edit screen started from the list, filled in and saved; the list gets its result. */
    private void save(AddressAddActivity edit, String name, String phone, String region, String detail) {
        ((EditText) edit.findViewById(R.id.contacts_edit)).setText(name);
        ((EditText) edit.findViewById(R.id.phone_edit)).setText(phone);
        ((TextView) edit.findViewById(R.id.et_region)).setText(region);
        ((EditText) edit.findViewById(R.id.detail_edit)).setText(detail);
        // operation is the save control; waiting on isFinishing confirms the form passed its
        // checks and the editor closed.
        Screens.click(edit.findViewById(R.id.operation));
        Screens.waitFor(edit::isFinishing);
        // The editor was built on its own, so its result must be delivered to the list by hand.
        returnTo(edit);
    }

    private void returnTo(AddressAddActivity edit) {
        // get removes the intent that open or openRow only peeked, and receiveResult uses it to
        // match the list's request code, so each save needs exactly one earlier open.
        Intent started = shadowOf(list).getNextStartedActivityForResult().intent;
        shadowOf(list).receiveResult(started, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
    }

    private AddressAddActivity open(int id) {
        Screens.click(list.findViewById(id));
        // peek leaves the intent queued so returnTo can take it later with its request code.
        Intent next = shadowOf(list).peekNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(AddressAddActivity.class, next).setup().get();
    }

    private AddressAddActivity openRow(int position, int id) {
        HomeSupport.clickRow(rows(), position, id);
        Intent next = shadowOf(list).peekNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(AddressAddActivity.class, next).setup().get();
    }

    @Test
    public void addEditSetDefaultAndDelete() {
        Users.User user = MallSupport.signIn("13900000091");
        openList();
        // add two addresses
        save(open(R.id.add_address), "张三", "13900000091", "广东省深圳市南山区", "科技园1号");
        MallSupport.waitForRows(rows(), 1);
        AddressAddActivity second = open(R.id.add_address);
        ((CheckBox) second.findViewById(R.id.default_check)).setChecked(false);
        save(second, "李四", "13900000092", "北京市海淀区", "中关村2号");
        MallSupport.waitForRows(rows(), 2);
        assertEquals("李四", row(1, R.id.tv_name));
        // tv_detail joins region and detail with no separator: 北京市海淀区 plus 中关村2号.
        assertEquals("北京市海淀区中关村2号", row(1, R.id.tv_detail));
        List<Map<String, Object>> saved = MallEndpoints.addressesOf(user);
        assertEquals("1", saved.get(0).get("state"));
        assertEquals("0", saved.get(1).get("state"));
        // the second becomes the default
        HomeSupport.clickRow(rows(), 1, R.id.tv_state);
        // The first address dropping to state 0 in the next check shows only one address stays
        // default.
        Screens.waitFor(() -> "1".equals(MallEndpoints.addressesOf(user).get(1).get("state")));
        assertEquals("0", MallEndpoints.addressesOf(user).get(0).get("state"));
        // edit the first one's street
        AddressAddActivity edit = openRow(0, R.id.ll_edt);
        // The edit screen opens prefilled with the row's values.
        assertEquals("张三", ((EditText) edit.findViewById(R.id.contacts_edit)).getText().toString());
        save(edit, "张三", "13900000091", "广东省深圳市南山区", "科技园8号");
        Screens.waitFor(() -> "广东省深圳市南山区科技园8号".equals(row(0, R.id.tv_detail)));
        // delete it
        HomeSupport.clickRow(rows(), 0, R.id.ll_del);
        ((MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getActionButton(DialogAction.POSITIVE).performClick();
        // The server is polled first, then the adapter, as the list shows one row only after the
        // delete is stored.
        Screens.waitFor(() -> MallEndpoints.addressesOf(user).size() == 1);
        Screens.waitFor(() -> rows().getAdapter().getItemCount() == 1);
        // The remaining address, 李四, has moved up to position 0.
        assertEquals("李四", row(0, R.id.tv_name));
    }

    @Test
    public void theOnlyAddressDeletedFromItsEditScreenLeavesTheList() {
        Users.User user = MallSupport.signIn("13900000094");
        // The address is stored before the list opens, so the list shows it on start.
        MallEndpoints.addAddress(user, "张三", "13900000094", "北京市海淀区", "中关村2号");
        openList();
        MallSupport.waitForRows(rows(), 1);
        AddressAddActivity edit = openRow(0, R.id.ll_edt);
        // tv_del, hidden on a new address, deletes from the edit screen and finishes it.
        Screens.click(edit.findViewById(R.id.tv_del));
        Screens.waitFor(edit::isFinishing);
        Screens.answered("appcommLocation/listLocation", () -> returnTo(edit));
        assertEquals(0, MallEndpoints.addressesOf(user).size());
        // No row is left shown once the only stored address is gone.
        assertEquals(0, Screens.rows(rows()));
    }

    @Test
    public void missingOrWrongFieldsAreRefused() {
        Users.User user = MallSupport.signIn("13900000093");
        openList();
        AddressAddActivity add = open(R.id.add_address);
        // a new address: nothing prefilled, no delete, the save control says what it does
        assertEquals("", Screens.text(add, R.id.et_region));
        assertEquals(View.GONE, add.findViewById(R.id.tv_del).getVisibility());
        assertEquals("保存", Screens.text(add, R.id.operation));
        // Each tap reports the first missing or wrong field in form order: name, phone, phone
        // format, region, then detail.
        Screens.click(add.findViewById(R.id.operation));
        assertEquals("请输入收货人姓名", Screens.latestToast());
        ((EditText) add.findViewById(R.id.contacts_edit)).setText("张三");
        Screens.click(add.findViewById(R.id.operation));
        assertEquals("请输入手机号码", Screens.latestToast());
        ((EditText) add.findViewById(R.id.phone_edit)).setText("12345");
        Screens.click(add.findViewById(R.id.operation));
        assertEquals("请输入正确的手机号码", Screens.latestToast());
        ((EditText) add.findViewById(R.id.phone_edit)).setText("13900000093");
        Screens.click(add.findViewById(R.id.operation));
        assertEquals("请输入省市区", Screens.latestToast());
        ((EditText) add.findViewById(R.id.et_region)).setText("北京市海淀区");
        Screens.click(add.findViewById(R.id.operation));
        assertEquals("请输入详细地址", Screens.latestToast());
        // None of the refused taps reached the server; nothing is stored until all five fields
        // pass.
        assertEquals(0, MallEndpoints.addressesOf(user).size());
        ((EditText) add.findViewById(R.id.detail_edit)).setText("中关村2号");
        Screens.click(add.findViewById(R.id.operation));
        Screens.waitFor(() -> MallEndpoints.addressesOf(user).size() == 1);
        // region is stored as typed, separate from the detail text.
        assertEquals("北京市海淀区", MallEndpoints.addressesOf(user).get(0).get("region"));
    }
}
