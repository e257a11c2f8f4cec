/*
 * Tests the store information form reached from the workbench. One test edits the fields, saves
 * them through appmycomm/update, and checks the server record and the workbench name after a
 * refresh. The other checks the form's field validation. openStoreInfo keeps the workbench screen
 * in a static field so a test can tap its refresh afterwards.
 */
package com.obnevio.module.newwork.comm;

import android.widget.EditText;
import android.widget.TextView;

import com.obnevio.module.MainActivity;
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

/** The store's information, edited from the workbench (工作 → 切换 → 企业信息). */
@RunWith(RobolectricTestRunner.class)
public class ChangeCommNameActivityTest {

    /**
     * Set by openStoreInfo on each call, so it holds the workbench opened most recently, and read
     * later when the test refreshes that workbench.
     */
    private static MainActivity main;

    /** The workbench as the owner opens it, then its settings and 企业信息. */
    private static ChangeCommNameActivity openStoreInfo() {
        main = WorkSupport.openWorkbench();
        Screens.click(main.findViewById(R.id.tv_top_change));
        BusinessInformationSettingActivity settings = Screens.next(main, BusinessInformationSettingActivity.class);
        Screens.click(settings.findViewById(R.id.rl_bussiness_base_info));
        return Screens.next(settings, ChangeCommNameActivity.class);
    }

    @Test
    public void theEditedStoreShowsOnTheWorkbenchAfterARefresh() {
        Users.User owner = WorkSupport.signInOwner("13820000031", "美丽人生");
        ChangeCommNameActivity form = openStoreInfo();
        // the form opens with what the workbench loaded
        assertEquals("美丽人生", ((EditText) form.findViewById(R.id.et_comm_name)).getText().toString());
        // The location field shows province, city and district as one string.
        assertEquals("广东省广州市天河区", ((TextView) form.findViewById(R.id.et_getLoacation)).getText().toString());

        Screens.type(form, R.id.et_comm_name, "美丽人生旗舰店");
        Screens.type(form, R.id.ed_storeSurare, "120");
        Screens.type(form, R.id.ed_staffCount, "8");
        Screens.type(form, R.id.ed_roomCount, "5");
        Screens.type(form, R.id.et_email, "shop@example.com");
        // The title bar's right text saves the form; the click runs inside answered for
        // appmycomm/update, so the server holds the change before the checks below.
        Screens.answered("appmycomm/update", () -> Screens.click(form.findViewById(R.id.tv_right_text)));
        assertTrue(form.isFinishing());
        assertEquals("修改成功", Screens.latestToast());

        Map<String, Object> store = WorkEndpoints.store(WorkSupport.store(owner));
        assertEquals("美丽人生旗舰店", store.get("commName"));
        // staffCount is stored as the text typed, "8", not as a number.
        assertEquals("8", store.get("staffCount"));
        assertEquals("shop@example.com", store.get("commEmail"));

        // The workbench shows the new name only after its refresh reloads the store through
        // appmycomm/getdetail.
        Screens.answered("appmycomm/getdetail", () -> Screens.click(main.findViewById(R.id.tv_refresh)));
        assertEquals("美丽人生旗舰店", ((TextView) main.findViewById(R.id.tv_comm_name)).getText().toString());
    }

    @Test
    public void theFormRefusesAnEmptyFieldAndABadEmailWithoutSending() {
        WorkSupport.signInOwner("13820000032", "美丽人生");
        ChangeCommNameActivity form = openStoreInfo();
        // The update count is read here and compared at the end, so three refused saves must send
        // nothing.
        int sent = BusinessServer.answered("appmycomm/update");
        Screens.type(form, R.id.et_comm_name, "");
        Screens.click(form.findViewById(R.id.tv_right_text));
        assertEquals("请输入门店名称", Screens.latestToast());

        Screens.type(form, R.id.et_comm_name, "美丽人生");
        Screens.type(form, R.id.ed_storeSurare, "120");
        Screens.type(form, R.id.ed_staffCount, "8");
        Screens.click(form.findViewById(R.id.tv_right_text));
        // Name, area and staff count are now filled, and the room count is reported while the
        // email is still empty, so rooms are checked before the email.
        assertEquals("请输入房间数量", Screens.latestToast());

        Screens.type(form, R.id.ed_roomCount, "5");
        Screens.type(form, R.id.et_email, "shop-at-example");
        Screens.click(form.findViewById(R.id.tv_right_text));
        // Once every other field is filled, shop-at-example is refused as an email and the form
        // stays open.
        assertEquals("请输入正确的邮箱", Screens.latestToast());
        assertFalse(form.isFinishing());
        assertEquals(sent, BusinessServer.answered("appmycomm/update"));
    }
}
