/*
 * Drives the attendance rule screens under Robolectric and checks both what they show and what the
 * server recorded. A shared helper walks from store settings through group creation to the rules
 * screen. The first test then adds a shift, picks work days and a check-in place on that screen.
 * The other two tests start the group and shift forms directly, and check that bad input gives a
 * toast and sends no shift request. Time dialogs are filled by pickTime, which finds the dialog's
 * NumberPicker wheels by walking its view tree.
 */
package com.obnevio.module.newwork.comm;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.obnevio.module.location.LocationSettingActivity;
import com.obnevio.module.location.SearchLocationActivity;
import com.obnevio.module.newwork.affairs.employee.EmployeeManagementActivity;
import com.obnevio.testing.Screens;
import com.obnevio.testing.WorkSupport;
import com.yiyanjia.dsdorg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.BusinessServer;
import standin.Users;
import standin.WorkEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Attendance rules from the store settings (打卡规则): a group and its members, a shift
 * with its hours, the work days and the check-in place. The rules screen's own confirm does
 * nothing in the code, so the shift and the work days are what reach the server.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendanceSettingActivityTest {

    /** 设置 → 打卡规则 → 创建考勤组, with a name and one member, then 下一步. */
    private static AttendanceRuleSettingActivity createGroup() {
        // Each screen is reached by clicking on the one before and then passing that screen and
        // the expected class to Screens.next, so the steps must run in this order.
        BusinessInformationSettingActivity settings = Screens.start(BusinessInformationSettingActivity.class);
        Screens.click(settings.findViewById(R.id.rl_attendance_rule));
        AttendanceSettingActivity attendance = Screens.next(settings, AttendanceSettingActivity.class);
        Screens.click(attendance.findViewById(R.id.tv_create_attendance_group));
        CreateAttendanceGroupActivity group = Screens.next(attendance, CreateAttendanceGroupActivity.class);

        // iv_add opens the employee list, which needs an employee on the server (the test seeds
        // one) because waitForRows waits until at least one row shows.
        Screens.click(group.findViewById(R.id.iv_add));
        EmployeeManagementActivity employees = Screens.next(group, EmployeeManagementActivity.class);
        RecyclerView rows = employees.findViewById(R.id.rv);
        Screens.waitForRows(rows, 1);
        Screens.clickRow(rows, 0, R.id.tv_call);
        // returnResult hands the employee screen's result back to the group form, which then
        // counts the picked members: one tapped row gives 已经添加1人.
        Screens.returnResult(group, employees);
        assertEquals("已经添加1人", ((TextView) group.findViewById(R.id.tv_add_number)).getText().toString());

        ((EditText) group.findViewById(R.id.et_attendance_group_name)).setText("前台组");
        // Both a name and a member are set before 下一步; the validation test shows that a missing
        // one keeps the form open with a toast.
        Screens.click(group.findViewById(R.id.btn_next));
        return Screens.next(group, AttendanceRuleSettingActivity.class);
    }

    /** Sets the hour and minute wheels of the time dialog and confirms. */
    private static void pickTime(int hour, int minute) {
        // Wheels are gathered in view-tree order, so index 0 is used as the hour and index 1 as
        // the minute; a dialog with fewer than two pickers makes get throw
        // IndexOutOfBoundsException.
        List<NumberPicker> wheels = new ArrayList<>();
        collectWheels(Screens.dialog().getWindow().getDecorView(), wheels);
        wheels.get(0).setValue(hour);
        wheels.get(1).setValue(minute);
        Screens.clickInDialog("确定");
    }

    /**
     * Depth-first walk: a NumberPicker is collected without looking inside it, any other ViewGroup
     * has its children visited in order, and plain views are skipped.
     */
    private static void collectWheels(View view, List<NumberPicker> wheels) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectWheels(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }

    @Test
    public void setsUpAGroupWithAShiftWorkDaysAndAPlace() {
        // The employee and the place are seeded before createGroup, because the member picker and
        // the location search read them from the server.
        Users.User owner = WorkSupport.signInOwner("13820000101", "美丽人生");
        String store = WorkSupport.store(owner);
        WorkEndpoints.addEmployee(store, "李美美", "13920000101", "DUTY_MRS", "美容师");
        WorkEndpoints.addPlace("体育西路地铁站", "广州市天河区体育西路", "广东省", "广州市", 23.13, 113.32);
        AttendanceRuleSettingActivity rules = createGroup();

        // 考勤时间 → 新增班次: 09:00-18:00
        Screens.click(rules.findViewById(R.id.rl_attendance_time));
        AttendanceClassSystemSettingActivity shifts = Screens.next(rules, AttendanceClassSystemSettingActivity.class);
        Screens.click(shifts.findViewById(R.id.tv_add_class_system));
        AddAttendanceClassSystemActivity shift = Screens.next(shifts, AddAttendanceClassSystemActivity.class);
        ((EditText) shift.findViewById(R.id.et_class_name)).setText("早班");
        RecyclerView periods = shift.findViewById(R.id.rv_class_setting);
        // Row 0 of the period list holds the first start and end times; each tap opens the time
        // dialog that pickTime then fills.
        Screens.click(Screens.row(periods, 0).findViewById(R.id.tv_start_work_time));
        pickTime(9, 0);
        Screens.click(Screens.row(periods, 0).findViewById(R.id.tv_endwork_time));
        pickTime(18, 0);
        // The click runs inside Screens.answered for the appshiftss/ists request, so the save has
        // reached the server before the saved shift is read back.
        Screens.answered("appshiftss/ists", () -> Screens.click(shift.findViewById(R.id.btn_confirm)));
        assertTrue(shift.isFinishing());
        // The store's first saved shift must have the typed name, and its workPeriod text must
        // include the 09:00 start picked above.
        Map<String, Object> saved = WorkEndpoints.shifts(store).get(0);
        assertEquals("早班", saved.get("shiftsName"));
        assertTrue(((String) saved.get("workPeriod")).contains("09:00"));

        Screens.returnResult(shifts, shift);
        RecyclerView shiftRows = shifts.findViewById(R.id.rv);
        Screens.waitForRows(shiftRows, 1);
        ((CheckBox) Screens.row(shiftRows, 0).findViewById(R.id.cb)).setChecked(true);
        Screens.settle();
        Screens.click(shifts.findViewById(R.id.btn_confirm));
        Screens.returnResult(rules, shifts);
        // The rules screen shows the chosen shift as its name, four spaces, then start-end, giving
        // 早班    09:00-18:00; the message argument prints all visible texts if the check fails.
        assertTrue(Screens.visibleTexts(rules).toString(), Screens.visibleTexts(rules).toString().contains("早班    09:00-18:00"));

        // 考勤日期: Monday and Wednesday
        Screens.click(rules.findViewById(R.id.rl_attendance_date));
        AttendanceDateActivity days = Screens.next(rules, AttendanceDateActivity.class);
        RecyclerView dayRows = days.findViewById(R.id.rv);
        // Seven rows are awaited, one per weekday; going by the assertions below, row 0 is 周一 and
        // row 2 is 周三.
        Screens.waitForRows(dayRows, 7);
        ((CheckBox) Screens.row(dayRows, 0).findViewById(R.id.cb)).setChecked(true);
        ((CheckBox) Screens.row(dayRows, 2).findViewById(R.id.cb)).setChecked(true);
        Screens.answered("appswt/iswt", () -> Screens.click(days.findViewById(R.id.btn_confirm)));
        assertTrue(days.isFinishing());
        // The server keeps the chosen days as a quoted, braced, comma-joined string, while the
        // rules screen joins the same days with 、.
        assertEquals("\"{周一,周三}\"", WorkEndpoints.workDates(store).get(0).get("timeSetting"));
        Screens.returnResult(rules, days);
        assertEquals("周一、周三", ((TextView) rules.findViewById(R.id.tv_class_date)).getText().toString());

        // 打卡地点: searched on the map
        Screens.click(rules.findViewById(R.id.rl_location));
        LocationSettingActivity place = Screens.next(rules, LocationSettingActivity.class);
        Screens.click(place.findViewById(R.id.et_search));
        SearchLocationActivity search = Screens.next(place, SearchLocationActivity.class);
        EditText keyword = search.findViewById(R.id.et_search);
        // Typing the keyword starts the v1/suggestion search, so setText runs inside answered for
        // that request.
        Screens.answered("v1/suggestion", () -> keyword.setText("体育西"));
        RecyclerView places = search.findViewById(R.id.rv);
        Screens.waitForRows(places, 1);
        assertTrue(Screens.rowTexts(places, 0).contains("体育西路地铁站"));
        // Once the result row is shown, the loading text must be gone.
        assertFalse(Screens.visibleTexts(search).contains("加载中..."));
        Screens.clickRow(places, 0, 0);
        Screens.returnResult(place, search);
        // the title bar's 返回 hands the place back to the rules
        Screens.click(Screens.withText(place.getWindow().getDecorView(), "返回"));
        assertTrue(place.isFinishing());
        Screens.returnResult(rules, place);
        // Province and city are shown joined, 广东省 then 广州市, while the detail field keeps the full
        // address seeded above.
        assertEquals("广东省广州市", Screens.text(rules, R.id.tv_provice));
        assertEquals("广州市天河区体育西路", Screens.text(rules, R.id.tv_detail_loaction));
    }

    @Test
    public void aGroupNeedsANameAndMembersAndAShiftSensibleHours() {
        Users.User owner = WorkSupport.signInOwner("13820000102", "美丽人生");
        WorkEndpoints.addEmployee(WorkSupport.store(owner), "王小丽", "13920000102", "DUTY_MRS", "美容师");
        CreateAttendanceGroupActivity group = Screens.start(CreateAttendanceGroupActivity.class);
        // With no name, the form stops at the name check; once the name is set, the missing member
        // is reported, so the name is checked before the members.
        Screens.click(group.findViewById(R.id.btn_next));
        assertEquals("请输入考勤组名称", Screens.latestToast());
        ((EditText) group.findViewById(R.id.et_attendance_group_name)).setText("前台组");
        Screens.click(group.findViewById(R.id.btn_next));
        assertEquals("请添加参与考勤的人员", Screens.latestToast());

        AddAttendanceClassSystemActivity shift = Screens.start(AddAttendanceClassSystemActivity.class);
        ((EditText) shift.findViewById(R.id.et_class_name)).setText("晚班");
        RecyclerView periods = shift.findViewById(R.id.rv_class_setting);
        Screens.click(Screens.row(periods, 0).findViewById(R.id.tv_start_work_time));
        // A start of 18:00 and an end of 09:00 puts the end before the start, and the form refuses
        // it with a toast.
        pickTime(18, 0);
        Screens.click(Screens.row(periods, 0).findViewById(R.id.tv_endwork_time));
        pickTime(9, 0);
        // The answered count for appshiftss/ists is read before the click and compared after it,
        // so an equal count means no shift was sent.
        int sent = BusinessServer.answered("appshiftss/ists");
        Screens.click(shift.findViewById(R.id.btn_confirm));
        assertEquals("请检查时间的合法性", Screens.latestToast());
        assertEquals(sent, BusinessServer.answered("appshiftss/ists"));
    }

    @Test
    public void aShiftWithAnEmptyTimeIsNotSent() {
        WorkSupport.signInOwner("13820000103", "美丽人生");
        AddAttendanceClassSystemActivity shift = Screens.start(AddAttendanceClassSystemActivity.class);
        ((EditText) shift.findViewById(R.id.et_class_name)).setText("早班");
        RecyclerView periods = shift.findViewById(R.id.rv_class_setting);
        Screens.click(Screens.row(periods, 0).findViewById(R.id.tv_start_work_time));
        // Only the start time is picked and the end time stays empty.
        pickTime(9, 0);
        int sent = BusinessServer.answered("appshiftss/ists");
        Screens.click(shift.findViewById(R.id.btn_confirm));
        // settle gives any request the click might start a chance to run before the count is
        // compared.
        Screens.settle();
        assertEquals(sent, BusinessServer.answered("appshiftss/ists"));
    }
}
