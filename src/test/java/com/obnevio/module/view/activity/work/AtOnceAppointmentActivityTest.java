/*
 * Books a customer through the 立即预约 form of the appointment list. Each helper opens a picker,
 * takes its first entry and hands the result back to the form with Screens.returnResult. The picks
 * must come in order: customer, project, then teacher and time, then pay method, because each
 * picker needs the field before it. The first test checks what the form shows, the confirm screen
 * and the appointment the server keeps. The second checks the form's refusals, then the server
 * refusing a second booking of the same teacher and time.
 */
package com.obnevio.module.view.activity.work;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnevio.module.customer.selectcustom.SelectCustomActivity;
import com.obnevio.module.view.activity.mine.AppointmentSureActivity;
import com.obnevio.testing.Screens;
import com.obnevio.testing.WorkSupport;
import com.yiyanjia.dsdorg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import standin.CustomerEndpoints;
import standin.Users;
import standin.WorkEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Booking a customer (预约管理 → 立即预约): customer, project, teacher and time, pay method. */
@RunWith(RobolectricTestRunner.class)
public class AtOnceAppointmentActivityTest {

    /** 预约管理 → 立即预约. */
    private static AtOnceAppointmentActivity openBooking() {
        // tv_sure on the appointment list opens the booking form.
        AppointmentListActivity list = Screens.start(AppointmentListActivity.class);
        Screens.click(list.findViewById(R.id.tv_sure));
        return Screens.next(list, AtOnceAppointmentActivity.class);
    }

    private static void pickCustomer(AtOnceAppointmentActivity booking) {
        // ll_2 is the customer field. The picker lists the store's customers, and row 0 is the
        // only customer each test adds.
        Screens.click(booking.findViewById(R.id.ll_2));
        SelectCustomActivity customers = Screens.next(booking, SelectCustomActivity.class);
        RecyclerView rows = customers.findViewById(R.id.rv);
        Screens.waitForRows(rows, 1);
        Screens.clickRow(rows, 0, 0);
        Screens.returnResult(booking, customers);
    }

    private static void pickProject(AtOnceAppointmentActivity booking) {
        Screens.click(booking.findViewById(R.id.ll_5));
        SelectProjectActivity projects = Screens.next(booking, SelectProjectActivity.class);
        // settle lets the picker's pager create its pages before page 0 is read.
        Screens.settle();
        ViewPager pages = projects.findViewById(R.id.my_viewpager);
        // Page 0 of the pager holds the store's own projects.
        RecyclerView storeProjects = (RecyclerView) ((ViewGroup) pages.getChildAt(0)).findViewById(R.id.rv);
        Screens.waitForRows(storeProjects, 1);
        Screens.clickRow(storeProjects, 0, R.id.root);
        // tv_right_text confirms the picked row before the result goes back to the form.
        Screens.click(projects.findViewById(R.id.tv_right_text));
        Screens.returnResult(booking, projects);
    }

    /** The teacher list arrives, then the time dialog: the 10:00 slot of the first day. */
    private static void pickSlot(AtOnceAppointmentActivity booking) {
        // Clicking ll_7 requests the teacher list (selgrovelist), and the time dialog follows that
        // answer, so the click sits inside answered and settle runs afterwards.
        Screens.answered("appcommgroved/selgrovelist", () -> Screens.click(booking.findViewById(R.id.ll_7)));
        Screens.settle();
        View root = Screens.dialog().getWindow().getDecorView();
        ViewPager days = root.findViewById(R.id.my_viewpager);
        // Page 0 of the dialog's pager is the first day, and its slot list is read from there.
        RecyclerView slots = (RecyclerView) ((ViewGroup) days.getChildAt(0)).findViewById(R.id.rv);
        Screens.click(Screens.row(slots, 20).findViewById(R.id.root));
        // tv_select closes the dialog and fills the teacher and time fields of the form.
        Screens.click(root.findViewById(R.id.tv_select));
    }

    @Test
    public void booksTheCustomerWithATeacherAndTheServerKeepsIt() {
        Users.User owner = WorkSupport.signInOwner("13820000081", "美丽人生");
        String store = WorkSupport.store(owner);
        CustomerEndpoints.addCustomer(store, "王芳", "13911120001", "2", 0, owner.userId, "店长");
        WorkEndpoints.addProject(store, "水光补水", 198, "单次卡", "60");
        String teacher = WorkEndpoints.addEmployee(store, "李美美", "13920000081", "DUTY_MRS", "美容师");

        AtOnceAppointmentActivity booking = openBooking();
        pickCustomer(booking);
        assertEquals("王芳", ((TextView) booking.findViewById(R.id.tv_customer)).getText().toString());
        pickProject(booking);
        // The duration "60" given to addProject shows here as the total time.
        assertEquals("共  60分钟", ((TextView) booking.findViewById(R.id.tv_times)).getText().toString());
        pickSlot(booking);
        assertEquals("李美美", ((TextView) booking.findViewById(R.id.tv_tec_name)).getText().toString());
        // The slot starts at 10:00, and the 60-minute project makes it end at 11:00.
        assertTrue(((TextView) booking.findViewById(R.id.tv_tec_time)).getText().toString().endsWith("10:00-11:00"));
        Screens.click(booking.findViewById(R.id.ll_8));
        // In the pay dialog, cl_4 is the choice that shows as 现金支付.
        Screens.click(Screens.dialog().getWindow().getDecorView().findViewById(R.id.cl_4));
        assertEquals("现金支付", ((TextView) booking.findViewById(R.id.tv_pay_type)).getText().toString());

        Screens.click(booking.findViewById(R.id.tv_next));
        AppointmentSureActivity sure = Screens.next(booking, AppointmentSureActivity.class);
        assertTrue(Screens.visibleTexts(sure).contains("水光补水"));
        // tv_sure sends insertmake. On success the confirm screen finishes and shows the toast
        // 预约成功.
        Screens.answered("appclientmake/insertmake", () -> Screens.click(sure.findViewById(R.id.tv_sure)));
        assertTrue(sure.isFinishing());
        assertEquals("预约成功", Screens.latestToast());
        // Handing the confirm screen's result back closes the booking form too.
        Screens.returnResult(booking, sure);
        assertTrue(booking.isFinishing());

        Map<String, Object> made = WorkEndpoints.appointments(store).get(0);
        assertEquals("王芳", made.get("clientName"));
        assertEquals(teacher, made.get("makeTeacherid"));
        assertEquals("0", made.get("state"));
        // The cash choice reaches the server as payType "1004", and the project price 198 as
        // "198.00" with two decimals.
        assertEquals("1004", made.get("payType"));
        assertEquals("198.00", made.get("dealMoney"));
        assertTrue(((String) made.get("markProject")).contains("水光补水"));
    }

    @Test
    public void theFormAsksForTheCustomerFirstAndATakenSlotIsRefused() {
        Users.User owner = WorkSupport.signInOwner("13820000082", "美丽人生");
        String store = WorkSupport.store(owner);
        CustomerEndpoints.addCustomer(store, "李娜", "13911120002", "2", 0, owner.userId, "店长");
        WorkEndpoints.addProject(store, "肩颈调理", 98, "单次卡", "30");
        WorkEndpoints.addEmployee(store, "赵敏", "13920000082", "DUTY_MRS", "美容师");

        AtOnceAppointmentActivity booking = openBooking();
        Screens.click(booking.findViewById(R.id.ll_5));
        // Each picker refuses to open until the field before it is filled: the project needs a
        // customer, and teacher and time need a project.
        assertEquals("请先选择预约客户", Screens.latestToast());
        Screens.click(booking.findViewById(R.id.ll_7));
        assertEquals("请先选择服务项目", Screens.latestToast());
        Screens.click(booking.findViewById(R.id.tv_next));
        assertEquals("请选择客户", Screens.latestToast());

        pickCustomer(booking);
        pickProject(booking);
        pickSlot(booking);
        Screens.click(booking.findViewById(R.id.tv_next));
        // With customer, project and slot filled, next still stops until a pay method is chosen.
        assertEquals("请选择支付方式", Screens.latestToast());
        Screens.click(booking.findViewById(R.id.ll_8));
        Screens.click(Screens.dialog().getWindow().getDecorView().findViewById(R.id.cl_4));
        Screens.click(booking.findViewById(R.id.tv_next));
        AppointmentSureActivity sure = Screens.next(booking, AppointmentSureActivity.class);
        // No result is handed back here, so the form stays open with the same customer, project,
        // teacher and slot for the second try.
        Screens.answered("appclientmake/insertmake", () -> Screens.click(sure.findViewById(R.id.tv_sure)));

        // the same teacher and time once more: the server refuses the taken slot
        Screens.click(booking.findViewById(R.id.tv_next));
        AppointmentSureActivity again = Screens.next(booking, AppointmentSureActivity.class);
        Screens.answered("appclientmake/insertmake", () -> Screens.click(again.findViewById(R.id.tv_sure)));
        assertEquals("该技师此时段已有预约", Screens.latestToast());
        // Only the first booking was stored.
        assertEquals(1, WorkEndpoints.appointments(store).size());
    }
}
