/*
 * Covers AddCustomerActivity, the member file form. In create mode it is started with no extras or
 * from CustomerFileActivity's right header icon. In edit mode it takes edit=true and a
 * CustomerFileListEntity.DataBean as item. Each test signs in a store owner with its own phone,
 * fills name, phone and address (plus birthday or avatar in some tests), then taps save. It checks
 * toasts, whether the form finished, and the client records CustomerEndpoints keeps for the
 * owner's store. Local checks run before any request, so a refused form leaves the store empty,
 * while a duplicate phone is refused by the server.
 */
package com.obnevio.module.view.activity.work;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obnevio.module.bean.responsebean.CustomerFileListEntity;
import com.obnevio.module.customer.CustomerFileActivity;
import com.obnevio.testing.CustomerSupport;
import com.obnevio.testing.DevicePictures;
import com.obnevio.testing.Screens;
import com.yiyanjia.dsdorg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import standin.CustomerEndpoints;
import standin.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A new member file from the customer list, and the edit of one from its detail. */
@RunWith(RobolectricTestRunner.class)
public class AddCustomerActivityTest {

    @Test
    public void newMemberFileIsSavedAndListed() {
        Users.User owner = CustomerSupport.signInOwner("13820000001");
        CustomerFileActivity list = Screens.start(CustomerFileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CustomerFileActivity.class).putExtra("type", 0));
        Screens.click(list.findViewById(R.id.ll_right_img));
        AddCustomerActivity form = Screens.next(list, AddCustomerActivity.class);
        assertEquals("新建会员档案", ((TextView) form.findViewById(R.id.tv_title)).getText().toString());
        Screens.type(form, R.id.nickname_edit, "陈静");
        ((TextView) form.findViewById(R.id.et_birthday)).setText("1990年05月03日");
        Screens.type(form, R.id.et_phone, "13921110001");
        Screens.type(form, R.id.et_addr, "幸福路8号");
        Screens.click(form.findViewById(R.id.saveTv));
        // Saving waits for the server, so the form finishes only after the insert is answered.
        Screens.waitFor(form::isFinishing);
        assertEquals("保存成功", Screens.latestToast());

        List<Map<String, Object>> saved = CustomerEndpoints.clientsOf(CustomerSupport.store(owner));
        assertEquals(1, saved.size());
        assertEquals("陈静", saved.get(0).get("clientName"));
        // No sex was chosen, so "2" is the value the form sends by default.
        assertEquals("2", saved.get(0).get("sex"));
        // The record is tied to the signed-in owner through addUserid.
        assertEquals(owner.userId, saved.get(0).get("addUserid"));

        // Returning the form's result makes the list load again; the phone is then visible in the
        // first row.
        Screens.returnResult(list, form);
        RecyclerView rows = list.findViewById(R.id.rv);
        Screens.waitForAtLeast(rows, 1);
        assertTrue(Screens.visibleTexts(list).contains("13921110001"));
    }

    @Test
    public void editFromTheDetailChangesTheFile() {
        Users.User owner = CustomerSupport.signInOwner("13820000002");
        // The seeded record's id goes into the DataBean, so the edit targets this record rather
        // than creating a new one.
        String id = CustomerEndpoints.addCustomer(CustomerSupport.store(owner), "周婷", "13921110002", "2",
                631123200000L, owner.userId, owner.userName);
        CustomerFileListEntity.DataBean item = new CustomerFileListEntity.DataBean();
        item.setClientId(id);
        item.setClientName("周婷");
        item.setClientPhone("13921110002");
        item.setSex("2");
        // The same birthday value as the seeded record, so only phone and address change.
        item.setClientDay(631123200000L);
        // as DetailCustomerActivity opens it from the profile header
        AddCustomerActivity form = Screens.start(AddCustomerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddCustomerActivity.class)
                        .putExtra("edit", true).putExtra("item", item));
        // Edit mode fills the fields from the item passed in the intent.
        assertEquals("周婷", ((TextView) form.findViewById(R.id.nickname_edit)).getText().toString());
        Screens.type(form, R.id.et_phone, "13921110003");
        Screens.type(form, R.id.et_addr, "长安街1号");
        Screens.click(form.findViewById(R.id.saveTv));
        Screens.waitFor(form::isFinishing);
        // RESULT_OK is what tells the opening screen the file changed.
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // A single record, edited in place: get(0) is the seeded file with the new phone and
        // address.
        Map<String, Object> saved = CustomerEndpoints.clientsOf(CustomerSupport.store(owner)).get(0);
        assertEquals("13921110003", saved.get("clientPhone"));
        assertEquals("长安街1号", saved.get("clientAdd"));
    }

    @Test
    public void missingOrWrongFieldsAreRefusedBeforeAnyRequest() {
        Users.User owner = CustomerSupport.signInOwner("13820000003");
        AddCustomerActivity form = Screens.start(AddCustomerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddCustomerActivity.class));
        Screens.click(form.findViewById(R.id.saveTv));
        // The order of checks is name, empty phone, phone length (7 digits is refused), then
        // address.
        assertEquals("请输入顾客姓名", Screens.latestToast());
        Screens.type(form, R.id.nickname_edit, "孙莉");
        Screens.click(form.findViewById(R.id.saveTv));
        assertEquals("请输入客户手机号码", Screens.latestToast());
        Screens.type(form, R.id.et_phone, "1392111");
        Screens.click(form.findViewById(R.id.saveTv));
        assertEquals("请输入正确的手机号码", Screens.latestToast());
        Screens.type(form, R.id.et_phone, "13921110004");
        Screens.click(form.findViewById(R.id.saveTv));
        assertEquals("请输入顾客地址", Screens.latestToast());
        // Every refusal is local, so the form stays open and nothing reaches the store.
        assertFalse(form.isFinishing());
        assertTrue(CustomerEndpoints.clientsOf(CustomerSupport.store(owner)).isEmpty());
    }

    @Test
    public void aPhoneTheStoreAlreadyHasIsRefusedByTheServer() {
        Users.User owner = CustomerSupport.signInOwner("13820000004");
        // Seeds a file with the phone the form is about to use.
        CustomerEndpoints.addCustomer(CustomerSupport.store(owner), "吴倩", "13921110005", "2", 0, owner.userId, owner.userName);
        AddCustomerActivity form = Screens.start(AddCustomerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddCustomerActivity.class));
        Screens.type(form, R.id.nickname_edit, "吴倩倩");
        Screens.type(form, R.id.et_phone, "13921110005");
        Screens.type(form, R.id.et_addr, "幸福路9号");
        // The form passes every local check, so the insert is sent and the server's refusal keeps
        // the form open with still one record.
        Screens.answered("appcommClient/insert", () -> Screens.click(form.findViewById(R.id.saveTv)));
        assertFalse(form.isFinishing());
        assertEquals(1, CustomerEndpoints.clientsOf(CustomerSupport.store(owner)).size());
    }

    @Test
    public void aCroppedAvatarIsSavedWithTheFile() throws IOException {
        Users.User owner = CustomerSupport.signInOwner("13820000005");
        AddCustomerActivity form = Screens.start(AddCustomerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddCustomerActivity.class));
        // The avatar is picked and cropped first; it is uploaded and stored with the file when
        // save is tapped.
        DevicePictures.pickAndCropAvatar(form, form.findViewById(R.id.person_head));
        Screens.type(form, R.id.nickname_edit, "郑洁");
        Screens.type(form, R.id.et_phone, "13921110006");
        Screens.type(form, R.id.et_addr, "幸福路10号");
        Screens.click(form.findViewById(R.id.saveTv));
        Screens.waitFor(form::isFinishing);
        // The stored icon path ends in client followed by the customer's phone and .jpg.
        assertEquals("http://files.oss.example/commClient/client13921110006.jpg",
                CustomerEndpoints.clientsOf(CustomerSupport.store(owner)).get(0).get("clientIcon"));
    }
}
